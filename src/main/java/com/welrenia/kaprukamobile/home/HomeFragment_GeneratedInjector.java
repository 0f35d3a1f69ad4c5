package com.welrenia.kaprukamobile.home;

/**
 * Injection entry point for HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
