/*
 * Holds typed references to the twelve child views of the fragment_user layout under a
 * ConstraintLayout root, so callers reach them as fields instead of repeating id lookups. Each
 * inflate overload builds the view tree and passes it to bind, which can also be called on a view
 * inflated elsewhere. bind looks up every required id in a fixed order and builds the holder only
 * when all are present. A missing view stops binding with a NullPointerException that names the
 * first absent id, so a layout edit that drops or renames an id fails here rather than later when
 * the field is used.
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

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LastNameValue;

  @NonNull
  public final TextView ProfileEmail;

  @NonNull
  public final TextView ProfileEmailValue;

  @NonNull
  public final TextView UserProfileText;

  @NonNull
  public final TextView appV;

  @NonNull
  public final MaterialButton btnManageAccount;

  @NonNull
  public final TextView profileFirstName;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView profileLastName;

  @NonNull
  public final TextView profileValueText;

  @NonNull
  public final TextView profileWelcomeText;

  @NonNull
  public final TextView version;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LastNameValue, @NonNull TextView ProfileEmail,
      @NonNull TextView ProfileEmailValue, @NonNull TextView UserProfileText,
      @NonNull TextView appV, @NonNull MaterialButton btnManageAccount,
      @NonNull TextView profileFirstName, @NonNull ImageView profileIcon,
      @NonNull TextView profileLastName, @NonNull TextView profileValueText,
      @NonNull TextView profileWelcomeText, @NonNull TextView version) {
    this.rootView = rootView;
    this.LastNameValue = LastNameValue;
    this.ProfileEmail = ProfileEmail;
    this.ProfileEmailValue = ProfileEmailValue;
    this.UserProfileText = UserProfileText;
    this.appV = appV;
    this.btnManageAccount = btnManageAccount;
    this.profileFirstName = profileFirstName;
    this.profileIcon = profileIcon;
    this.profileLastName = profileLastName;
    this.profileValueText = profileValueText;
    this.profileWelcomeText = profileWelcomeText;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the layout's root are not applied. Use the
   * three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. The view is then attached by hand below.
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id holds exactly
    // the view that was not found. For example, if profileIcon is absent, the seven earlier
    // lookups succeed and id is left at R.id.profileIcon. The message names that id, and the four
    // later views are never searched.
    missingId: {
      id = R.id.LastNameValue;
      // findChildViewById returns null when no view under the root carries the id, and that null
      // is the only failure bind checks for.
      TextView LastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (LastNameValue == null) {
        break missingId;
      }

      id = R.id.ProfileEmail;
      TextView ProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (ProfileEmail == null) {
        break missingId;
      }

      id = R.id.ProfileEmailValue;
      TextView ProfileEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (ProfileEmailValue == null) {
        break missingId;
      }

      id = R.id.UserProfileText;
      TextView UserProfileText = ViewBindings.findChildViewById(rootView, id);
      if (UserProfileText == null) {
        break missingId;
      }

      id = R.id.app_v;
      TextView appV = ViewBindings.findChildViewById(rootView, id);
      if (appV == null) {
        break missingId;
      }

      id = R.id.btn_manage_account;
      // The declared type must match the view in the layout. A view of another class with this id
      // fails with ClassCastException, not with the missing-view error.
      MaterialButton btnManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnManageAccount == null) {
        break missingId;
      }

      id = R.id.profileFirstName;
      TextView profileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileFirstName == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileLastName;
      TextView profileLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileLastName == null) {
        break missingId;
      }

      id = R.id.profile_value_text;
      TextView profileValueText = ViewBindings.findChildViewById(rootView, id);
      if (profileValueText == null) {
        break missingId;
      }

      id = R.id.profileWelcomeText;
      TextView profileWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (profileWelcomeText == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentUserBinding((ConstraintLayout) rootView, LastNameValue, ProfileEmail,
          ProfileEmailValue, UserProfileText, appV, btnManageAccount, profileFirstName, profileIcon,
          profileLastName, profileValueText, profileWelcomeText, version);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
