package com.welrenia.kaprukamobile.user.register;

/**
 * Hilt calls this to fill the injected fields of a RegisterFragment.
 */
public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
