/*
 * Binds the no-internet layout: inflate builds it and passes the root to bind, which finds a retry
 * button, an icon and two text views below the root and keeps them with it in an immutable holder.
 * If any of the four is absent, bind throws and names the first missing one in check order, so a
 * returned binding always has all four set.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

public final class FragmentNoInterNetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button RetryEnableNotificationButton;

  @NonNull
  public final ImageView noInternetIcon;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final TextView noInternetTitle;

  /**
   * Reached only from bind, after all four lookups returned non-null views.
   */
  private FragmentNoInterNetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button RetryEnableNotificationButton, @NonNull ImageView noInternetIcon,
      @NonNull TextView noInternetText, @NonNull TextView noInternetTitle) {
    this.rootView = rootView;
    this.RetryEnableNotificationButton = RetryEnableNotificationButton;
    this.noInternetIcon = noInternetIcon;
    this.noInternetText = noInternetText;
    this.noInternetTitle = noInternetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object passed to bind, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentNoInterNetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoInterNetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is non-null. This call never attaches the view;
    // that is left to the addView step under the flag.
    View root = inflater.inflate(R.layout.fragment_no__inter_net_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoInterNetConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Retry_EnableNotificationButton;
      // findChildViewById is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment rather than reaching the null check.
      Button RetryEnableNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (RetryEnableNotificationButton == null) {
        break missingId;
      }

      id = R.id.no_internet_icon;
      ImageView noInternetIcon = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_text;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.no_internet_title;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      return new FragmentNoInterNetConnectionBinding((ConstraintLayout) rootView,
          RetryEnableNotificationButton, noInternetIcon, noInternetText, noInternetTitle);
    }
    // Only reached by a break, when id holds the first missing view; getResourceName turns it into
    // a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
