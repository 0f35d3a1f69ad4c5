package com.welrenia.kaprukamobile.main;

/**
 * Injection entry point for MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
