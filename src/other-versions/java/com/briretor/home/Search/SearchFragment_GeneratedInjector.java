/*
 * Declares the single method that injects dependencies into a SearchFragment.
 */
package com.briretor.home.Search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
