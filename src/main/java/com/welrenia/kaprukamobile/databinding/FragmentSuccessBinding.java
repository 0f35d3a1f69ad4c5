/*
 * Binds the fragment_success layout to four typed fields: a button, an image view and two text
 * views. inflate creates the tree and routes its root through bind, which finds each required
 * child by id in turn. bind builds the holder only when all four exist; otherwise it throws,
 * naming the first absent id. Each inflate call yields a fresh holder over a fresh tree.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textInfoDesc;

  @NonNull
  public final TextView textView2;

  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSuccess,
      @NonNull ImageView imageView, @NonNull TextView textInfoDesc, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.imageView = imageView;
    this.textInfoDesc = textInfoDesc;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_Success is searched first; if the button is missing, the other three ids are never
      // searched and the error names btn_Success.
      id = R.id.btn_Success;
      Button btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textInfoDesc;
      TextView textInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDesc == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, btnSuccess, imageView,
          textInfoDesc, textView2);
    }
    // Example: when btn_Success, imageView and textInfoDesc are found but textView2 is not, id
    // equals R.id.textView2 here and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
