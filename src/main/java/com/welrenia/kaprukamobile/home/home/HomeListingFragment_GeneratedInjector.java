package com.welrenia.kaprukamobile.home.home;

/**
 * Injection entry point for HomeListingFragment.
 */
public interface HomeListingFragment_GeneratedInjector {
  void injectHomeListingFragment(HomeListingFragment homeListingFragment);
}
