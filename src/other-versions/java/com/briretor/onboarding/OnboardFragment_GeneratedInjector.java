/*
 * Declares the single method that injects dependencies into an OnboardFragment.
 */
package com.briretor.onboarding;

public interface OnboardFragment_GeneratedInjector {
  void injectOnboardFragment(OnboardFragment onboardFragment);
}
