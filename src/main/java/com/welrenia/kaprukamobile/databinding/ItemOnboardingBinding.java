/*
 * Binds the item_onboarding layout, which holds two text views and an image view, to typed fields.
 * inflate builds the tree and passes its root to bind. bind finds the three children by id,
 * slidedescription first, and builds the holder only if all exist; otherwise it throws with the
 * first missing id. The three-argument inflate with attachToParent false gives the root the
 * parent's layout params without adding it to the parent.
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

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView slidedescription;

  @NonNull
  public final ImageView slideimg;

  @NonNull
  public final TextView slidetitle;

  private ItemOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView slidedescription, @NonNull ImageView slideimg,
      @NonNull TextView slidetitle) {
    this.rootView = rootView;
    this.slidedescription = slidedescription;
    this.slideimg = slideimg;
    this.slidetitle = slidetitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching happens
    // separately, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If slidedescription is found but slideimg is not, id is R.id.slideimg at the break and
      // slidetitle is never searched.
      id = R.id.slidedescription;
      TextView slidedescription = ViewBindings.findChildViewById(rootView, id);
      if (slidedescription == null) {
        break missingId;
      }

      id = R.id.slideimg;
      ImageView slideimg = ViewBindings.findChildViewById(rootView, id);
      if (slideimg == null) {
        break missingId;
      }

      id = R.id.slidetitle;
      TextView slidetitle = ViewBindings.findChildViewById(rootView, id);
      if (slidetitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemOnboardingBinding((ConstraintLayout) rootView, slidedescription, slideimg,
          slidetitle);
    }
    // The message carries the package:type/entry name of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
