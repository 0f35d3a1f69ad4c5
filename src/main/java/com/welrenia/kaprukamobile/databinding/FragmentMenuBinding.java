/*
 * Wraps the fragment_menu view tree in one object of typed references: inflate builds the tree and
 * passes its root to bind, which finds the logout button, header layout, message icon and
 * RecyclerView beneath it. bind either returns a binding with all four found or throws, so a
 * caller never holds a partly filled one.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

/**
 * Holds the views of fragment_menu; all four children are required.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so bind is the only way to create an instance and each field comes from a lookup that
   * succeeded.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView messageIcon,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.headerLayout = headerLayout;
    this.messageIcon = messageIcon;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: a non-null parent only supplies layout parameters, and the
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both header_layout and
      // messageIcon are absent, id still holds header_layout when the block is left, so that is
      // the name reported.
      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new FragmentMenuBinding((ConstraintLayout) rootView, buttonLogout, headerLayout,
          messageIcon, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
