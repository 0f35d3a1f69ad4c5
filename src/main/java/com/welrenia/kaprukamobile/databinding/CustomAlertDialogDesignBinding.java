/*
 * Binds custom_alert_dialog_design, a LinearLayout holding two MaterialButtons, an ImageView and
 * two TextViews, and exposes each as a final non-null field. Both inflate overloads end in bind,
 * which resolves the five children by id. A missing child aborts with a NullPointerException
 * naming it, so a binding object always holds every view.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.welrenia.kaprukamobile.R;

/**
 * Binding for custom_alert_dialog_design: title, message, close view and two buttons.
 */
public final class CustomAlertDialogDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView inputLayoutTaskName;

  private CustomAlertDialogDesignBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonPositive, @NonNull ImageView close, @NonNull TextView dialogTitle, @NonNull TextView inputLayoutTaskName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPositive = buttonPositive;
    this.close = close;
    this.dialogTitle = dialogTitle;
    this.inputLayoutTaskName = inputLayoutTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogDesignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all five lookups: any null jumps past the return to
    // the error, with id still holding the failed lookup's value.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // findChildViewById casts to the variable's type, so a view with this id that is not a
      // TextView fails here with ClassCastException rather than the missing-view error.
      id = R.id.input_layout_task_name;
      TextView inputLayoutTaskName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTaskName == null) {
        break missingId;
      }

      return new CustomAlertDialogDesignBinding((LinearLayout) rootView, buttonCancel, buttonPositive, close, dialogTitle, inputLayoutTaskName);
    }
    // Only reached through a break; for example, a layout that has both buttons but lacks close
    // produces a message naming close's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
