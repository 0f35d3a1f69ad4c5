/*
 * Binds the activity_web_view layout to its three required children, an image button, a WebView
 * and an image view, under a LinearLayout root. inflate creates the view and hands it to bind,
 * which looks up each child by id and builds the binding only if all three are found.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrenia.kaprukamobile.R;

/**
 * Binding for activity_web_view: a back arrow and a search button above the account page.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton MenuWebSarchIconBtn;

  @NonNull
  public final WebView MenuWebView;

  @NonNull
  public final ImageView arrowButton;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton MenuWebSarchIconBtn, @NonNull WebView MenuWebView, @NonNull ImageView arrowButton) {
    this.rootView = rootView;
    this.MenuWebSarchIconBtn = MenuWebSarchIconBtn;
    this.MenuWebView = MenuWebView;
    this.arrowButton = arrowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the first
    // missing view's id for the error below; checks run in field order, so if both MenuWebView and
    // arrowButton are absent only MenuWebView is named.
    missingId: {
      id = R.id.MenuWebSarchIconBtn;
      ImageButton MenuWebSarchIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (MenuWebSarchIconBtn == null) {
        break missingId;
      }

      id = R.id.MenuWebView;
      WebView MenuWebView = ViewBindings.findChildViewById(rootView, id);
      if (MenuWebView == null) {
        break missingId;
      }

      id = R.id.arrowButton;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout's top view is
      // not a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, MenuWebSarchIconBtn, MenuWebView, arrowButton);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
