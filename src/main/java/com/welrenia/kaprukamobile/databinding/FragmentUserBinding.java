/*
 * Binds the fragment_user layout, whose root is a ScrollView, to seventeen required child views:
 * nine text views, two MaterialButtons, four LinearLayouts and two image views. inflate creates
 * the tree and passes its root to bind. bind looks each id up in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. Only when all seventeen are found
 * does it build the holder, so callers can use every field without null checks. The holder is
 * immutable, and getRoot returns the ScrollView for placing the tree in a container.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrenia.kaprukamobile.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings in this package,
   * so getRoot hands callers ScrollView methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LastNameValue;

  @NonNull
  public final TextView PhoneValue;

  @NonNull
  public final TextView ProfileEmailValue;

  @NonNull
  public final TextView UserProfileText;

  @NonNull
  public final TextView appV;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnManageAccount;

  @NonNull
  public final LinearLayout lnappVersion;

  @NonNull
  public final LinearLayout lnemptyUser;

  @NonNull
  public final LinearLayout lnmessageDetails;

  @NonNull
  public final LinearLayout lnuserData;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView profileValueText;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView warningMessage;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * argument order must match the call in bind: many parameters share the TextView type, so a swap
   * would still compile but wire fields to the wrong views.
   */
  private FragmentUserBinding(@NonNull ScrollView rootView, @NonNull TextView LastNameValue,
      @NonNull TextView PhoneValue, @NonNull TextView ProfileEmailValue,
      @NonNull TextView UserProfileText, @NonNull TextView appV,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnManageAccount,
      @NonNull LinearLayout lnappVersion, @NonNull LinearLayout lnemptyUser,
      @NonNull LinearLayout lnmessageDetails, @NonNull LinearLayout lnuserData,
      @NonNull ImageView messageIcon, @NonNull ImageView profileIcon,
      @NonNull TextView profileValueText, @NonNull TextView userMessage, @NonNull TextView version,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.LastNameValue = LastNameValue;
    this.PhoneValue = PhoneValue;
    this.ProfileEmailValue = ProfileEmailValue;
    this.UserProfileText = UserProfileText;
    this.appV = appV;
    this.btnLogin = btnLogin;
    this.btnManageAccount = btnManageAccount;
    this.lnappVersion = lnappVersion;
    this.lnemptyUser = lnemptyUser;
    this.lnmessageDetails = lnmessageDetails;
    this.lnuserData = lnuserData;
    this.messageIcon = messageIcon;
    this.profileIcon = profileIcon;
    this.profileValueText = profileValueText;
    this.userMessage = userMessage;
    this.version = version;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and the tree is left
   * unattached.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ScrollView root rather than the parent, which bind needs;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow the field order, and the first null breaks out, so a layout missing both
    // version and warning_message reports only version.
    missingId: {
      id = R.id.LastNameValue;
      TextView LastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (LastNameValue == null) {
        break missingId;
      }

      id = R.id.PhoneValue;
      TextView PhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (PhoneValue == null) {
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

      // The error message uses the resource entry name, so a missing view here shows app_v, not
      // the field name appV.
      id = R.id.app_v;
      TextView appV = ViewBindings.findChildViewById(rootView, id);
      if (appV == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast on assignment, so a view with this id that
      // is not a MaterialButton throws ClassCastException here rather than the missing-view
      // exception.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_manage_account;
      MaterialButton btnManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnManageAccount == null) {
        break missingId;
      }

      id = R.id.lnapp_version;
      LinearLayout lnappVersion = ViewBindings.findChildViewById(rootView, id);
      if (lnappVersion == null) {
        break missingId;
      }

      id = R.id.lnempty_user;
      LinearLayout lnemptyUser = ViewBindings.findChildViewById(rootView, id);
      if (lnemptyUser == null) {
        break missingId;
      }

      id = R.id.lnmessage_details;
      LinearLayout lnmessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnmessageDetails == null) {
        break missingId;
      }

      id = R.id.lnuser_data;
      LinearLayout lnuserData = ViewBindings.findChildViewById(rootView, id);
      if (lnuserData == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_value_text;
      TextView profileValueText = ViewBindings.findChildViewById(rootView, id);
      if (profileValueText == null) {
        break missingId;
      }

      id = R.id.user_message;
      TextView userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; the arguments mirror the constructor
      // order exactly.
      return new FragmentUserBinding((ScrollView) rootView, LastNameValue, PhoneValue,
          ProfileEmailValue, UserProfileText, appV, btnLogin, btnManageAccount, lnappVersion,
          lnemptyUser, lnmessageDetails, lnuserData, messageIcon, profileIcon, profileValueText,
          userMessage, version, warningMessage);
    }
    // Resolves the id of the first missing view to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
