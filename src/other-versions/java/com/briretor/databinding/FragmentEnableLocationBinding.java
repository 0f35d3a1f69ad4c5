/*
 * Binds the fragment_enable_location layout: inflate creates the tree, and bind fills five fields
 * with the two Material buttons, an image and two text views found below the ConstraintLayout
 * root. Both inflate overloads always end in bind, so every binding, however it is made, has
 * passed the same completeness check.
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

import com.google.android.material.button.MaterialButton;
import com.briretor.R;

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
   * Stores references only and checks none of them, relying on bind having rejected any missing
   * view.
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
    // Passes a null parent and false, so the root gets no parent layout parameters and is attached
    // nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enable_location, parent, false);
    // Runs after inflation so that, with the flag set, the root joins parent exactly once; a null
    // parent with the flag set throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.enableLocationButtion;
      // Fields typed MaterialButton need a MaterialButton in the layout; a plain Button under this
      // id would fail the implicit cast at assignment.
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

      return new FragmentEnableLocationBinding((ConstraintLayout) rootView, enableLocationButtion,
          locationSkipBtn, slidedescription, slideimg, slidetitle);
    }
    // Five lookups feed this one exit. If, say, only slideimg is absent, the first three succeed,
    // id becomes slideimg, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
