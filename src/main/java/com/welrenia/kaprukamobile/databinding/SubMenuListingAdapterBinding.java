/*
 * Binds the sub_menu_listing_adapter layout to its one required text view: inflate builds the tree
 * and hands the root to bind, which finds sub_menu_item_text by id and returns an immutable
 * holder, or throws naming that id if it is absent.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubMenuListingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; when attachToParent is true, parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.sub_menu_listing_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMenuListingAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so a root that itself carries this id does
      // not count and bind throws.
      id = R.id.sub_menu_item_text;
      TextView subMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (subMenuItemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new SubMenuListingAdapterBinding((ConstraintLayout) rootView, subMenuItemText);
    }
    // With a single lookup, this path always reports sub_menu_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
