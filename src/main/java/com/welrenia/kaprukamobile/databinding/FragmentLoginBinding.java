/*
 * Binds the login layout, whose root is a ScrollView, to eight typed child references: a
 * TextInputLayout, two TextViews, a MaterialButton, a LinearLayout, two ImageViews and a plain
 * View. inflate builds R.layout.fragment_login and hands it to bind. bind resolves each id in a
 * fixed sequence and returns the binding only when all eight are present; otherwise it throws,
 * naming the first missing id.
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
import com.google.android.material.textfield.TextInputLayout;
import com.welrenia.kaprukamobile.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout EdtxEmailLogin;

  @NonNull
  public final TextView btnForgotAccount;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ImageView googleImageView;

  @NonNull
  public final LinearLayout googleSingInLayout;

  @NonNull
  public final TextView googleText;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View googleView;

  @NonNull
  public final ImageView welreniaLogo;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout EdtxEmailLogin, @NonNull TextView btnForgotAccount,
      @NonNull MaterialButton buttonLogin, @NonNull ImageView googleImageView,
      @NonNull LinearLayout googleSingInLayout, @NonNull TextView googleText,
      @NonNull View googleView, @NonNull ImageView welreniaLogo) {
    this.rootView = rootView;
    this.EdtxEmailLogin = EdtxEmailLogin;
    this.btnForgotAccount = btnForgotAccount;
    this.buttonLogin = buttonLogin;
    this.googleImageView = googleImageView;
    this.googleSingInLayout = googleSingInLayout;
    this.googleText = googleText;
    this.googleView = googleView;
    this.welreniaLogo = welreniaLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups follow, each storing its id in id before searching. For example, if
    // google_text is missing, the first five succeed, the sixth breaks out, and the exception
    // names google_text.
    missingId: {
      id = R.id.EdtxEmailLogin;
      TextInputLayout EdtxEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (EdtxEmailLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot_account;
      TextView btnForgotAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotAccount == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.google_imageView;
      ImageView googleImageView = ViewBindings.findChildViewById(rootView, id);
      if (googleImageView == null) {
        break missingId;
      }

      id = R.id.google_singIn_layout;
      LinearLayout googleSingInLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSingInLayout == null) {
        break missingId;
      }

      id = R.id.google_text;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.google_view;
      View googleView = ViewBindings.findChildViewById(rootView, id);
      if (googleView == null) {
        break missingId;
      }

      id = R.id.welrenia_logo;
      ImageView welreniaLogo = ViewBindings.findChildViewById(rootView, id);
      if (welreniaLogo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ScrollView. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentLoginBinding((ScrollView) rootView, EdtxEmailLogin, btnForgotAccount,
          buttonLogin, googleImageView, googleSingInLayout, googleText, googleView, welreniaLogo);
    }
    // Builds the message from the resource name of the failed id, which has the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
