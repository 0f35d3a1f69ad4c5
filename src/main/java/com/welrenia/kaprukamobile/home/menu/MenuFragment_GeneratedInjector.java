package com.welrenia.kaprukamobile.home.menu;

/**
 * Injection entry point for MenuFragment.
 */
public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
