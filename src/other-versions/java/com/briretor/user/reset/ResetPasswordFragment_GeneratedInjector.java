/*
 * Declares the method that fills a ResetPasswordFragment's injected dependencies.
 */
package com.briretor.user.reset;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
