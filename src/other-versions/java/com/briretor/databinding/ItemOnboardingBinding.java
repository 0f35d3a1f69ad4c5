/*
 * Binds the item_onboarding layout, a ConstraintLayout root holding two TextViews and one
 * ImageView, to typed fields. The inflate overloads create the view tree and hand it to bind. bind
 * looks up slidedescription, slideimg and slidetitle in that order and constructs the holder only
 * if all three are found. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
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
    // false keeps the returned view as the layout root instead of parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If slideimg is absent, the slidedescription lookup has already succeeded, id stays at
    // R.id.slideimg, and slidetitle is never searched.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // three lookups succeed.
      return new ItemOnboardingBinding((ConstraintLayout) rootView, slidedescription, slideimg,
          slidetitle);
    }
    // The numeric id is resolved to its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
