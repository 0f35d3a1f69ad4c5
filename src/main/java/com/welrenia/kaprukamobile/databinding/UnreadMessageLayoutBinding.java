/*
 * Gives typed access to the unread-message layout, whose root is a FrameLayout holding the text
 * view tvUnreadChats. Both inflate methods end in bind, and bind also accepts a view that is
 * already inflated.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

public final class UnreadMessageLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView tvUnreadChats;

  private UnreadMessageLayoutBinding(FrameLayout rootView,
      AppCompatTextView tvUnreadChats) {
    this.rootView = rootView;
    this.tvUnreadChats = tvUnreadChats;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnreadMessageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnreadMessageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching, so that the parent still supplies layout
    // parameters. The view is then added to the parent by hand.
    View root = inflater.inflate(R.layout.unread_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnreadMessageLayoutBinding bind(View rootView) {
    int id;
    // If the lookup fails, the labeled block falls through to one shared error path, and id still
    // holds the failed id for the message.
    missingId: {
      id = R.id.tvUnreadChats;
      AppCompatTextView tvUnreadChats = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadChats == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new UnreadMessageLayoutBinding((FrameLayout) rootView, tvUnreadChats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
