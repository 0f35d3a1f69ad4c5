package com.welrenia.kaprukamobile.success;

/**
 * Injection entry point for SuccessFragment.
 */
public interface SuccessFragment_GeneratedInjector {
  void injectSuccessFragment(SuccessFragment successFragment);
}
