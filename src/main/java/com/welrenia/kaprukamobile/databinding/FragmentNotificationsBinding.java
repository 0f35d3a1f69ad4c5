/*
 * Binds fragment_notifications: a back image, a ListView, an empty-state LinearLayout, an icon and
 * a shop button, all under a LinearLayout root. The list and the empty-state layout are separate
 * fields, so a caller can show one and hide the other. Because bind requires every child to exist,
 * both must be present in the layout at once. inflate produces the view and always passes it
 * through bind.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.welrenia.kaprukamobile.R;

/**
 * Binding for fragment_notifications: the list, and the empty state with its shop button.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView BackButton;

  @NonNull
  public final ListView NotificationListView;

  @NonNull
  public final LinearLayout emptyNotificationLayout;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final MaterialButton shopNowBtn;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView BackButton, @NonNull ListView NotificationListView, @NonNull LinearLayout emptyNotificationLayout, @NonNull ImageView notificationIcon, @NonNull MaterialButton shopNowBtn) {
    this.rootView = rootView;
    this.BackButton = BackButton;
    this.NotificationListView = NotificationListView;
    this.emptyNotificationLayout = emptyNotificationLayout;
    this.notificationIcon = notificationIcon;
    this.shopNowBtn = shopNowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached; a caller that needs it in parent passes
    // true so the check below adds it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order BackButton, NotificationListView, empty_notification_layout,
    // notification_icon, shop_now_btn; the first null breaks out and later ones are not attempted.
    missingId: {
      id = R.id.BackButton;
      ImageView BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

      id = R.id.NotificationListView;
      ListView NotificationListView = ViewBindings.findChildViewById(rootView, id);
      if (NotificationListView == null) {
        break missingId;
      }

      // The id and the field differ in case style, so search the layout for
      // empty_notification_layout, not emptyNotificationLayout.
      id = R.id.empty_notification_layout;
      LinearLayout emptyNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.shop_now_btn;
      MaterialButton shopNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopNowBtn == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, BackButton, NotificationListView, emptyNotificationLayout, notificationIcon, shopNowBtn);
    }
    // The exception type is NullPointerException even though the cause is a layout mismatch, so
    // crash reports show it as an NPE carrying the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
