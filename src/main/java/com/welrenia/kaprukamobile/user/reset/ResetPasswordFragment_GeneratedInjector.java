package com.welrenia.kaprukamobile.user.reset;

/**
 * Hilt calls this to fill the injected fields of a ResetPasswordFragment.
 */
public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
