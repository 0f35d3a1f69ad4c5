/*
 * Binds the fragment_login layout, whose root is a ScrollView, to 26 typed references: labels, a
 * Lottie animation, two text input layouts with their edit texts, the login button, and three
 * ConstraintLayout rows with their images, text and plain View children. inflate builds the tree
 * and always finishes in bind, which searches below the root for each of the 26 ids in field
 * order. It builds the binding only when none is missing; any absent view ends binding with a
 * NullPointerException naming it, so a caller gets either every reference or none.
 */
package com.briretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.briretor.R;

/**
 * Every public field is final and non-null; code that needs a view from fragment_login reads it
 * here instead of searching the tree again.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView LastNameLabel;

  @NonNull
  public final LottieAnimationView LoginIcon;

  @NonNull
  public final TextView PasswordText;

  @NonNull
  public final TextView WelcomeText;

  @NonNull
  public final TextView afterGoogleLoginLayout;

  @NonNull
  public final TextView afterLoginText;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ConstraintLayout facebookLayout;

  @NonNull
  public final ImageView googleImageView;

  @NonNull
  public final ConstraintLayout googleSingInLayout;

  @NonNull
  public final TextView googleText;

  /**
   * Typed View, so any kind of view carrying the google_view id satisfies the lookup; the same
   * holds for skipView and view.
   */
  @NonNull
  public final View googleView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final ImageView skipImageView;

  @NonNull
  public final ConstraintLayout skipSingInLayout;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final View skipView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final EditText userNameEdittext;

  @NonNull
  public final View view;

  /**
   * Private; bind passes all 26 references in field order, so a change to the field list must
   * change this signature, the assignments and the call in bind together.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull TextView LastNameLabel,
      @NonNull LottieAnimationView LoginIcon, @NonNull TextView PasswordText,
      @NonNull TextView WelcomeText, @NonNull TextView afterGoogleLoginLayout,
      @NonNull TextView afterLoginText, @NonNull TextView btnForgotPassword,
      @NonNull TextView btnSignUp, @NonNull MaterialButton buttonLogin,
      @NonNull ConstraintLayout facebookLayout, @NonNull ImageView googleImageView,
      @NonNull ConstraintLayout googleSingInLayout, @NonNull TextView googleText,
      @NonNull View googleView, @NonNull ImageView imageView2, @NonNull EditText passwordEdittext,
      @NonNull TextView signInText, @NonNull ImageView skipImageView,
      @NonNull ConstraintLayout skipSingInLayout, @NonNull TextView skipText,
      @NonNull View skipView, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView textView5,
      @NonNull EditText userNameEdittext, @NonNull View view) {
    this.rootView = rootView;
    this.LastNameLabel = LastNameLabel;
    this.LoginIcon = LoginIcon;
    this.PasswordText = PasswordText;
    this.WelcomeText = WelcomeText;
    this.afterGoogleLoginLayout = afterGoogleLoginLayout;
    this.afterLoginText = afterLoginText;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignUp = btnSignUp;
    this.buttonLogin = buttonLogin;
    this.facebookLayout = facebookLayout;
    this.googleImageView = googleImageView;
    this.googleSingInLayout = googleSingInLayout;
    this.googleText = googleText;
    this.googleView = googleView;
    this.imageView2 = imageView2;
    this.passwordEdittext = passwordEdittext;
    this.signInText = signInText;
    this.skipImageView = skipImageView;
    this.skipSingInLayout = skipSingInLayout;
    this.skipText = skipText;
    this.skipView = skipView;
    this.textInputLayout = textInputLayout;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textView5 = textView5;
    this.userNameEdittext = userNameEdittext;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same ScrollView that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, and false stops the
    // inflater from adding the root, keeping attachment a separate step.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Happens after inflation and before bind, so the binding's root is already in parent;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.LastNameLabel;
      TextView LastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (LastNameLabel == null) {
        break missingId;
      }

      id = R.id.LoginIcon;
      // The view with LoginIcon's id must be a LottieAnimationView, or the generic assignment
      // throws ClassCastException before the null check is reached.
      LottieAnimationView LoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (LoginIcon == null) {
        break missingId;
      }

      id = R.id.Password_text;
      TextView PasswordText = ViewBindings.findChildViewById(rootView, id);
      if (PasswordText == null) {
        break missingId;
      }

      id = R.id.WelcomeText;
      TextView WelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (WelcomeText == null) {
        break missingId;
      }

      id = R.id.after_google_login_layout;
      TextView afterGoogleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterGoogleLoginLayout == null) {
        break missingId;
      }

      id = R.id.after_login_text;
      TextView afterLoginText = ViewBindings.findChildViewById(rootView, id);
      if (afterLoginText == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_signUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      // Fields typed MaterialButton or TextInputLayout likewise need those classes or their
      // subclasses in the layout.
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.facebook_layout;
      ConstraintLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.google_imageView;
      ImageView googleImageView = ViewBindings.findChildViewById(rootView, id);
      if (googleImageView == null) {
        break missingId;
      }

      id = R.id.google_singIn_layout;
      ConstraintLayout googleSingInLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSingInLayout == null) {
        break missingId;
      }

      id = R.id.google_text;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.google_view;
      // Plain View lookups only test presence; they accept any view type, so they never cause a
      // ClassCastException.
      View googleView = ViewBindings.findChildViewById(rootView, id);
      if (googleView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.passwordEdittext;
      EditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.skip_imageView;
      ImageView skipImageView = ViewBindings.findChildViewById(rootView, id);
      if (skipImageView == null) {
        break missingId;
      }

      id = R.id.skip_singIn_layout;
      ConstraintLayout skipSingInLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipSingInLayout == null) {
        break missingId;
      }

      id = R.id.skip_text;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.skip_view;
      View skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.userName_Edittext;
      EditText userNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittext == null) {
        break missingId;
      }

      id = R.id.view;
      // The last of 26 lookups; reaching the constructor means all earlier ones returned non-null
      // views.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException here even
      // though every child lookup succeeded.
      return new FragmentLoginBinding((ScrollView) rootView, LastNameLabel, LoginIcon, PasswordText,
          WelcomeText, afterGoogleLoginLayout, afterLoginText, btnForgotPassword, btnSignUp,
          buttonLogin, facebookLayout, googleImageView, googleSingInLayout, googleText, googleView,
          imageView2, passwordEdittext, signInText, skipImageView, skipSingInLayout, skipText,
          skipView, textInputLayout, textInputLayoutPassword, textView5, userNameEdittext, view);
    }
    // Reached only through a break. With btn_signUp and textView5 both absent, for example, the
    // first seven lookups succeed, the eighth breaks with id set to btn_signUp, and textView5 is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so a layout change that drops or renames one
    // of these ids fails here at bind rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
