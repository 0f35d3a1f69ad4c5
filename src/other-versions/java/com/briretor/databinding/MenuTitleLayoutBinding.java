/*
 * Binds the menu_title_layout, a ConstraintLayout root with an arrow ImageView and a title
 * TextView. Either inflate overload builds the tree and calls bind. bind finds both children by
 * id, arrow first, and returns the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.briretor.databinding;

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

import com.briretor.R;

public final class MenuTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemMenuTitleText;

  private MenuTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView itemMenuTitleText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemMenuTitleText = itemMenuTitleText;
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
    // Inflating with attach set to false returns the layout root itself. Attachment happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // When arrow is missing, id stays at R.id.arrow and the title text is never looked up. When
    // only the title text is missing, id ends at R.id.item_menu_title_text.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_menu_title_text;
      TextView itemMenuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitleText == null) {
        break missingId;
      }

      // Both children have been found by this point. The cast requires the root to be a
      // ConstraintLayout.
      return new MenuTitleLayoutBinding((ConstraintLayout) rootView, arrow, itemMenuTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
