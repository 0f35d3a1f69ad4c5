/*
 * Declares the single method that injects dependencies into a HomeFragment.
 */
package com.briretor.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
