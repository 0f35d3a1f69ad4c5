package com.welrenia.kaprukamobile.home.Search;

/**
 * Injection entry point for SearchFragment.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
