package com.welrenia.kaprukamobile.location;

/**
 * Injection entry point for EnableLocationFragment.
 */
public interface EnableLocationFragment_GeneratedInjector {
  void injectEnableLocationFragment(EnableLocationFragment enableLocationFragment);
}
