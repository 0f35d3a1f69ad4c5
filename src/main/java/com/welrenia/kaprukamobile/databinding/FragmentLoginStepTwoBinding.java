/*
 * Binds the second-step login layout: a ConstraintLayout root with nineteen named children. These
 * include EditTexts inpOtp1 to inpOtp4, two LinearLayouts, a header ConstraintLayout, a nested
 * ScrollView, a password TextInputLayout, a count_down TextView and email and phone TextViews.
 * inflate turns R.layout.fragment_login_step_two into a view tree and hands it to bind, which
 * looks up each child by id and builds the binding only when all nineteen are found. Any gap
 * raises NullPointerException naming the first missing id, so no partly built binding is ever
 * returned.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welrenia.kaprukamobile.R;

public final class FragmentLoginStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeNumber;

  @NonNull
  public final TextView btnClearOtp;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final MaterialButton btnLoginStep2;

  @NonNull
  public final TextView btnReSendOtp;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView imgLogin;

  /**
   * inpOtp1 through inpOtp4 are four separate fields with separate ids. The binding offers no
   * array or loop over them, so code that touches all four must name each one.
   */
  @NonNull
  public final EditText inpOtp1;

  @NonNull
  public final EditText inpOtp2;

  @NonNull
  public final EditText inpOtp3;

  @NonNull
  public final EditText inpOtp4;

  /**
   * This view and loginPasswordLayout must both exist in the layout; bind fails if either id is
   * absent.
   */
  @NonNull
  public final LinearLayout loginOtpLayout;

  @NonNull
  public final LinearLayout loginPasswordLayout;

  @NonNull
  public final ConstraintLayout resetHeaderLayout;

  /**
   * A ScrollView found by id beneath the root. It is a different view from the root, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhone;

  /**
   * Takes nineteen child views plus the root. The argument order must match the call at the end of
   * bind, because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentLoginStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnChangeNumber, @NonNull TextView btnClearOtp,
      @NonNull TextView btnForgotPassword, @NonNull MaterialButton btnLoginStep2,
      @NonNull TextView btnReSendOtp, @NonNull TextView countDown, @NonNull ImageView imgLogin,
      @NonNull EditText inpOtp1, @NonNull EditText inpOtp2, @NonNull EditText inpOtp3,
      @NonNull EditText inpOtp4, @NonNull LinearLayout loginOtpLayout,
      @NonNull LinearLayout loginPasswordLayout, @NonNull ConstraintLayout resetHeaderLayout,
      @NonNull ScrollView scrollView2, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextView txtEmail, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeNumber = btnChangeNumber;
    this.btnClearOtp = btnClearOtp;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLoginStep2 = btnLoginStep2;
    this.btnReSendOtp = btnReSendOtp;
    this.countDown = countDown;
    this.imgLogin = imgLogin;
    this.inpOtp1 = inpOtp1;
    this.inpOtp2 = inpOtp2;
    this.inpOtp3 = inpOtp3;
    this.inpOtp4 = inpOtp4;
    this.loginOtpLayout = loginOtpLayout;
    this.loginPasswordLayout = loginPasswordLayout;
    this.resetHeaderLayout = resetHeaderLayout;
    this.scrollView2 = scrollView2;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, its layout parameters are applied to the inflated root. Attachment
    // happens afterwards through addView, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_login_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStepTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order below decides which id an error reports. If both inpOtp3 and txt_phone are
    // missing, the search reaches inpOtp3 first (eleventh of nineteen), breaks, and the message
    // names inpOtp3.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_number;
      TextView btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }

      id = R.id.btn_clear_otp;
      TextView btnClearOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnClearOtp == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login_step_2;
      MaterialButton btnLoginStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginStep2 == null) {
        break missingId;
      }

      id = R.id.btn_re_send_otp;
      TextView btnReSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnReSendOtp == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      // The four inpOtp fields are checked one at a time, so with three of them present, bind
      // fails at the absent one instead of binding the rest.
      id = R.id.inpOtp1;
      EditText inpOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (inpOtp1 == null) {
        break missingId;
      }

      id = R.id.inpOtp2;
      EditText inpOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (inpOtp2 == null) {
        break missingId;
      }

      id = R.id.inpOtp3;
      EditText inpOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (inpOtp3 == null) {
        break missingId;
      }

      id = R.id.inpOtp4;
      EditText inpOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (inpOtp4 == null) {
        break missingId;
      }

      id = R.id.login_otp_layout;
      LinearLayout loginOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpLayout == null) {
        break missingId;
      }

      id = R.id.login_password_layout;
      LinearLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.reset_header_layout;
      ConstraintLayout resetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetHeaderLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // A TextInputLayout is the wrapper, not the text field itself; the entered text is reached
      // through its child EditText.
      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast to ConstraintLayout
      // without a check, so any other root type throws ClassCastException here.
      return new FragmentLoginStepTwoBinding((ConstraintLayout) rootView, btnBack, btnChangeNumber,
          btnClearOtp, btnForgotPassword, btnLoginStep2, btnReSendOtp, countDown, imgLogin,
          inpOtp1, inpOtp2, inpOtp3, inpOtp4, loginOtpLayout, loginPasswordLayout,
          resetHeaderLayout, scrollView2, textInputLayoutPassword, txtEmail, txtPhone);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
