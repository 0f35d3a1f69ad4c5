/*
 * Wraps the enable-location layout, a root ConstraintLayout with two MaterialButtons, two
 * TextViews and an ImageView, each exposed as a public final field. inflate builds the view tree
 * from R.layout.fragment_enable_location and passes it to bind. bind resolves the five children in
 * a fixed order and either returns a fully populated binding or throws, so a caller never sees a
 * partly filled instance.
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

import com.google.android.material.button.MaterialButton;
import com.welrenia.kaprukamobile.R;

public final class FragmentEnableLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enableLocationButtion;

  @NonNull
  public final MaterialButton locationSkipBtn;

  @NonNull
  public final TextView slidedescription;

  @NonNull
  public final ImageView slideimg;

  @NonNull
  public final TextView slidetitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each field is
   * non-null.
   */
  private FragmentEnableLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enableLocationButtion, @NonNull MaterialButton locationSkipBtn,
      @NonNull TextView slidedescription, @NonNull ImageView slideimg,
      @NonNull TextView slidetitle) {
    this.rootView = rootView;
    this.enableLocationButtion = enableLocationButtion;
    this.locationSkipBtn = locationSkipBtn;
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
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enable_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if both buttons are
    // found but slidedescription is not, the block is left with id equal to R.id.slidedescription,
    // and the two buttons already found are dropped.
    missingId: {
      id = R.id.enableLocationButtion;
      MaterialButton enableLocationButtion = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButtion == null) {
        break missingId;
      }

      id = R.id.location_skip_btn;
      MaterialButton locationSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationSkipBtn == null) {
        break missingId;
      }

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

      // The root is cast without a check, so bind on a view whose root is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new FragmentEnableLocationBinding((ConstraintLayout) rootView, enableLocationButtion,
          locationSkipBtn, slidedescription, slideimg, slidetitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
