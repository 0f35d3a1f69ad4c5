/*
 * Declares the single method that injects dependencies into a RegisterFragment.
 */
package com.briretor.user.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
