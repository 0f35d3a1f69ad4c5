/*
 * Binds the notification_card layout, a CardView root holding two TextViews, two ImageViews and a
 * RelativeLayout, to typed fields. Both inflate overloads create the view tree and delegate to
 * bind, which can also wrap a card inflated elsewhere. bind searches for the five ids in a fixed
 * order, body, close, icon, title, then relative. It builds the holder only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.briretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretor.R;

public final class NotificationCardBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card without a cast at the caller.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final ImageView notificationClose;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private NotificationCardBinding(@NonNull CardView rootView, @NonNull TextView notificationBody,
      @NonNull ImageView notificationClose, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTitle, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.notificationBody = notificationBody;
    this.notificationClose = notificationClose;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.relative = relative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card as the returned view while parent, if given, still supplies layout
    // params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If notification_icon is missing, body and close have already been found, id stays at
    // R.id.notification_icon, and title and relative are never searched.
    missingId: {
      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_close;
      ImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationClose == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.relative;
      // findChildViewById searches the whole subtree below the root, so every id can be found from
      // the card wherever its view sits in the hierarchy.
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, or this cast throws ClassCastException after
      // all five lookups succeed.
      return new NotificationCardBinding((CardView) rootView, notificationBody, notificationClose,
          notificationIcon, notificationTitle, relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
