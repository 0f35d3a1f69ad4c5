/*
 * Wraps the sub_menu_listing_adapter layout, a ConstraintLayout root with one required TextView,
 * so callers get that text view as a field. Both inflate overloads build the tree and pass it to
 * bind. bind looks up the text view and throws a NullPointerException naming its id when it is
 * absent.
 */
package com.briretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretor.R;

public final class SubMenuListingAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subMenuItemText;

  private SubMenuListingAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subMenuItemText) {
    this.rootView = rootView;
    this.subMenuItemText = subMenuItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubMenuListingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubMenuListingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind. When attachToParent is true,
    // parent must be non-null or addView fails on null.
    View root = inflater.inflate(R.layout.sub_menu_listing_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMenuListingAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one required view, a break can only leave id at R.id.sub_menu_item_text, so the
    // error always names that view.
    missingId: {
      id = R.id.sub_menu_item_text;
      TextView subMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (subMenuItemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SubMenuListingAdapterBinding((ConstraintLayout) rootView, subMenuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
