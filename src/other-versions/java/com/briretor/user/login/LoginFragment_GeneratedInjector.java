/*
 * Declares the single method that injects dependencies into a LoginFragment.
 */
package com.briretor.user.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
