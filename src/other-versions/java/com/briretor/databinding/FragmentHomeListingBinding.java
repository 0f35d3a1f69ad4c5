/*
 * Binds the fragment_home_listing layout: inflate creates it, and bind finds two image buttons,
 * two image views, a text view and a WebView under the ConstraintLayout root, then adds the root
 * itself as a seventh field. bind throws on the first of its six lookups that fails, so a returned
 * binding has every field non-null.
 */
package com.briretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretor.R;

/**
 * fragmentHomeListing and the private root field refer to the same object.
 */
public final class FragmentHomeListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton CountIconBtn;

  @NonNull
  public final ImageView HomeBackButton;

  @NonNull
  public final TextView HomeListingCountText;

  @NonNull
  public final WebView HomeListingWebView;

  @NonNull
  public final ImageButton SarchIconBtn;

  @NonNull
  public final ConstraintLayout fragmentHomeListing;

  @NonNull
  public final ImageView icon;

  /**
   * Arguments arrive in field order, with the root passed twice: once as rootView and once as
   * fragmentHomeListing.
   */
  private FragmentHomeListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton CountIconBtn, @NonNull ImageView HomeBackButton,
      @NonNull TextView HomeListingCountText, @NonNull WebView HomeListingWebView,
      @NonNull ImageButton SarchIconBtn, @NonNull ConstraintLayout fragmentHomeListing,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.CountIconBtn = CountIconBtn;
    this.HomeBackButton = HomeBackButton;
    this.HomeListingCountText = HomeListingCountText;
    this.HomeListingWebView = HomeListingWebView;
    this.SarchIconBtn = SarchIconBtn;
    this.fragmentHomeListing = fragmentHomeListing;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither sized for nor added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters only; the addView below attaches, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.CountIconBtn;
      ImageButton CountIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (CountIconBtn == null) {
        break missingId;
      }

      id = R.id.HomeBackButton;
      ImageView HomeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (HomeBackButton == null) {
        break missingId;
      }

      id = R.id.HomeListingCountText;
      TextView HomeListingCountText = ViewBindings.findChildViewById(rootView, id);
      if (HomeListingCountText == null) {
        break missingId;
      }

      id = R.id.HomeListingWebView;
      // A missing WebView stops binding before SarchIconBtn or icon is searched.
      WebView HomeListingWebView = ViewBindings.findChildViewById(rootView, id);
      if (HomeListingWebView == null) {
        break missingId;
      }

      id = R.id.SarchIconBtn;
      ImageButton SarchIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (SarchIconBtn == null) {
        break missingId;
      }

      // No search is needed because the root itself fills this field, so no missing-view check
      // covers it; id keeps SarchIconBtn's value until icon is looked up.
      ConstraintLayout fragmentHomeListing = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FragmentHomeListingBinding((ConstraintLayout) rootView, CountIconBtn,
          HomeBackButton, HomeListingCountText, HomeListingWebView, SarchIconBtn,
          fragmentHomeListing, icon);
    }
    // Six lookups can end here. With only icon absent, for example, the five before it succeed and
    // the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
