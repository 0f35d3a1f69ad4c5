/*
 * Binds fragment_reset_password, a ConstraintLayout with a back image, a reset MaterialButton and
 * one EditText. bind finds the three by id in order and returns the binding only when all of them
 * exist; inflate makes the view and passes it to bind.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.welrenia.kaprukamobile.R;

/**
 * Binding for fragment_reset_password: the email field, reset and back.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton buttonReset;

  /**
   * Unlike the register form's fields, this is a plain EditText, so its text is read straight from
   * it rather than through a TextInputLayout's editText.
   */
  @NonNull
  public final EditText inputLayoutEmail;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull MaterialButton buttonReset, @NonNull EditText inputLayoutEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonReset = buttonReset;
    this.inputLayoutEmail = inputLayoutEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the search so the throw below can name the failed view; with
    // btn_back present but button_reset absent, the message names button_reset.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_reset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      // The lookup expects an EditText; a view of another type with this id causes a
      // ClassCastException instead of the missing-view error.
      id = R.id.input_layout_email;
      EditText inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnBack, buttonReset, inputLayoutEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
