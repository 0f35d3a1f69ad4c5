/*
 * Declares the single method that injects dependencies into a MenuFragment.
 */
package com.briretor.home.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
