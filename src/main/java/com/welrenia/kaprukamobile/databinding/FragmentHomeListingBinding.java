/*
 * Binds the home listing layout: a ConstraintLayout root holding two ImageButtons, two ImageViews,
 * a TextView and a WebView. inflate produces the view tree from R.layout.fragment_home_listing and
 * passes it to bind. bind looks up the six children by id one after another and throws on the
 * first one not found. The root is also exposed a second time as fragmentHomeListing, so both root
 * references point to the same object.
 */
package com.welrenia.kaprukamobile.databinding;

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

import com.welrenia.kaprukamobile.R;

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

  /**
   * This is the same object as rootView; bind assigns it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentHomeListing;

  @NonNull
  public final ImageView icon;

  /**
   * Argument order matches the field order. bind passes the root twice, once as rootView and once
   * as fragmentHomeListing.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself. addView below attaches it
    // only on request, and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_home_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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
      WebView HomeListingWebView = ViewBindings.findChildViewById(rootView, id);
      if (HomeListingWebView == null) {
        break missingId;
      }

      id = R.id.SarchIconBtn;
      ImageButton SarchIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (SarchIconBtn == null) {
        break missingId;
      }

      // No id check is made for this view, so where it sits among the lookups never changes which
      // id the error reports.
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
    // Reached only by a break, with id set to the lookup that failed. For example, a missing
    // SarchIconBtn gives a message ending in id/SarchIconBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
