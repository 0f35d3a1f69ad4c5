/*
 * Holds typed references to the cart layout's root ConstraintLayout and its one WebView. Callers
 * get an instance through inflate, which builds the layout and passes it to bind, or they call
 * bind directly on a view that is already inflated. Either way, bind finds the WebView or throws.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView CartWebView;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull WebView CartWebView) {
    this.rootView = rootView;
    this.CartWebView = CartWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent supplies only layout parameters. The root is added by
    // hand below, and only when asked. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.CartWebView;
      WebView CartWebView = ViewBindings.findChildViewById(rootView, id);
      if (CartWebView == null) {
        break missingId;
      }

      return new FragmentCartBinding((ConstraintLayout) rootView, CartWebView);
    }
    // Here id still holds the id that was being looked up when the block was left, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
