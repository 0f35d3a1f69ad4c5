package com.welrenia.kaprukamobile.onboarding;

/**
 * Injection entry point for OnboardFragment.
 */
public interface OnboardFragment_GeneratedInjector {
  void injectOnboardFragment(OnboardFragment onboardFragment);
}
