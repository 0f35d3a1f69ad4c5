/*
 * Declares the single method that injects dependencies into a HomeListingFragment.
 */
package com.briretor.home.home;

public interface HomeListingFragment_GeneratedInjector {
  void injectHomeListingFragment(HomeListingFragment homeListingFragment);
}
