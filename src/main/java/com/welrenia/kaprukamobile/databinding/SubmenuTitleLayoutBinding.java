/*
 * Binds the submenu_title_layout layout to a text view and an image view. inflate creates the tree
 * and passes its root to bind, which finds menu_item_text and then sub_category_image below the
 * root. bind builds an immutable holder only when both exist. A missing view makes bind throw with
 * its resource name instead of returning.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

public final class SubmenuTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuItemText;

  @NonNull
  public final ImageView subCategoryImage;

  private SubmenuTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuItemText, @NonNull ImageView subCategoryImage) {
    this.rootView = rootView;
    this.menuItemText = menuItemText;
    this.subCategoryImage = subCategoryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.submenu_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_item_text;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      // Reached only after menu_item_text was found; if this image is missing, id holds
      // R.id.sub_category_image at the break, so the message names it.
      id = R.id.sub_category_image;
      ImageView subCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout, even when
      // both children exist.
      return new SubmenuTitleLayoutBinding((ConstraintLayout) rootView, menuItemText,
          subCategoryImage);
    }
    // Converts the recorded id to its package:type/entry name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
