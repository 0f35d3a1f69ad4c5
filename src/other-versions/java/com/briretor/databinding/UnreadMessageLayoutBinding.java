/*
 * Binds the unread_message_layout, a FrameLayout root holding one AppCompatTextView, and exposes
 * that text view as a field. The inflate overloads build the tree and delegate to bind. bind
 * either finds tvUnreadChats and returns the holder, or throws a NullPointerException naming that
 * id.
 */
package com.briretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretor.R;

public final class UnreadMessageLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvUnreadChats;

  private UnreadMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvUnreadChats) {
    this.rootView = rootView;
    this.tvUnreadChats = tvUnreadChats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnreadMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnreadMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than through inflate keeps the FrameLayout as the returned view.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unread_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnreadMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvUnreadChats;
      // A view with this id that is not an AppCompatTextView fails with ClassCastException rather
      // than the missing-view error.
      AppCompatTextView tvUnreadChats = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadChats == null) {
        break missingId;
      }

      // The given root must be a FrameLayout, or this cast throws ClassCastException.
      return new UnreadMessageLayoutBinding((FrameLayout) rootView, tvUnreadChats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
