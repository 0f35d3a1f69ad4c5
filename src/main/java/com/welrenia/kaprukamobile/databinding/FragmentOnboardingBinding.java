/*
 * Binds fragment_onboarding, a ConstraintLayout with a skip MaterialButton, a DotsIndicator and a
 * ViewPager2. The pager and the indicator arrive as separate fields, and the binding itself does
 * not link them or give the pager an adapter. bind resolves all three or throws.
 */
package com.welrenia.kaprukamobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.welrenia.kaprukamobile.R;

/**
 * Binding for fragment_onboarding: the pager, its dots and the skip button.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewpagerOnboarding;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSkip, @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 viewpagerOnboarding) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.dotsIndicator = dotsIndicator;
    this.viewpagerOnboarding = viewpagerOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a ConstraintLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error after this block names exactly the child that
    // was not found; for example, dots_indicator if only the skip button exists.
    missingId: {
      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // The cast here is to androidx ViewPager2, so the layout must declare that class for this
      // id; any other pager class fails with ClassCastException.
      id = R.id.viewpager_onboarding;
      ViewPager2 viewpagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOnboarding == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnSkip, dotsIndicator, viewpagerOnboarding);
    }
    // The message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
