/*
 * Binds fragment_register, a ScrollView holding a back image, a sign-up MaterialButton and six
 * TextInputLayouts. Each input field is bound as the TextInputLayout rather than the edit text
 * inside it, so callers reach the typed text through its editText and can set errors on the
 * layout. bind looks the eight children up by id in a fixed order and fails on the first absent
 * one; inflate always routes through bind.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.welrenia.kaprukamobile.R;

/**
 * Binding for fragment_register: the six input fields, back and sign up.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so these views sit below the root's first level;
   * findChildViewById still finds them because it searches each child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFname;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordConfirm;

  @NonNull
  public final TextInputLayout textInputLname;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  /**
   * The arguments come in the same order as the lookups in bind; adding a view means adding it to
   * the fields, to this constructor and to the call in bind.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack, @NonNull MaterialButton btnSignUp, @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFname, @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextInputLayout textInputLayoutPasswordConfirm, @NonNull TextInputLayout textInputLname, @NonNull TextInputLayout textInputPhoneNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSignUp = btnSignUp;
    this.textInputEmail = textInputEmail;
    this.textInputFname = textInputFname;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPasswordConfirm = textInputLayoutPasswordConfirm;
    this.textInputLname = textInputLname;
    this.textInputPhoneNumber = textInputPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent applies the root's layout_ attributes as params for that parent; with
    // a null parent those attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups, each setting id first; the first null jumps out, so a layout missing both
    // text_input_email and text_input_phone_number reports only text_input_email.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_fname;
      TextInputLayout textInputFname = ViewBindings.findChildViewById(rootView, id);
      if (textInputFname == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password_confirm;
      TextInputLayout textInputLayoutPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.text_input_lname;
      TextInputLayout textInputLname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLname == null) {
        break missingId;
      }

      id = R.id.text_input_phone_number;
      TextInputLayout textInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhoneNumber == null) {
        break missingId;
      }

      // This is the single return path, so every field of a constructed binding is non-null from
      // the start.
      return new FragmentRegisterBinding((ScrollView) rootView, btnBack, btnSignUp, textInputEmail, textInputFname, textInputLayoutPassword, textInputLayoutPasswordConfirm, textInputLname, textInputPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
