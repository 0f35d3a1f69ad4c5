package com.welrenia.kaprukamobile.home.user;

/**
 * Injection entry point for UserFragment.
 */
public interface UserFragment_GeneratedInjector {
  void injectUserFragment(UserFragment userFragment);
}
