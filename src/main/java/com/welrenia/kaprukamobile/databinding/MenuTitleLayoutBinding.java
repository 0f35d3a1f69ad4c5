/*
 * Binds the menu_title_layout layout to five required child views: two image views, two text views
 * and a plain View with id vertical_line. inflate creates the tree and passes its root to bind.
 * bind looks the ids up in order, stops at the first missing one and throws with its resource
 * name. Only a full set yields the immutable holder, whose getRoot returns the ConstraintLayout
 * root for placing the tree in a container.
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

public final class MenuTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView catogoryImage;

  @NonNull
  public final TextView itemMenuTitleText;

  @NonNull
  public final TextView menuHeader;

  /**
   * Typed as View, so any view class satisfies the id vertical_line and only its presence is
   * checked, never its type.
   */
  @NonNull
  public final View verticalLine;

  private MenuTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView catogoryImage, @NonNull TextView itemMenuTitleText,
      @NonNull TextView menuHeader, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.catogoryImage = catogoryImage;
    this.itemMenuTitleText = itemMenuTitleText;
    this.menuHeader = menuHeader;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // arrow is searched first, so a layout missing it reports arrow even if every other id is
      // absent as well.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.catogory_image;
      ImageView catogoryImage = ViewBindings.findChildViewById(rootView, id);
      if (catogoryImage == null) {
        break missingId;
      }

      id = R.id.item_menu_title_text;
      TextView itemMenuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitleText == null) {
        break missingId;
      }

      id = R.id.menu_header;
      TextView menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      // Because the target type is View, the assignment cannot throw ClassCastException. If
      // vertical_line is the only missing id, the four earlier views were found but are discarded,
      // and the message names vertical_line.
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException after all five lookups succeed.
      return new MenuTitleLayoutBinding((ConstraintLayout) rootView, arrow, catogoryImage,
          itemMenuTitleText, menuHeader, verticalLine);
    }
    // Resolves the recorded id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
