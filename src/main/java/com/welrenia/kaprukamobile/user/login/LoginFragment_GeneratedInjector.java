package com.welrenia.kaprukamobile.user.login;

/**
 * Injection entry point for LoginFragment.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
