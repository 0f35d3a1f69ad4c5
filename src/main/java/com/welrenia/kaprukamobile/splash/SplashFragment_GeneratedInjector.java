package com.welrenia.kaprukamobile.splash;

/**
 * Injection entry point for SplashFragment.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
