/*
 * Declares the single method that injects dependencies into a SuccessFragment.
 */
package com.briretor.success;

public interface SuccessFragment_GeneratedInjector {
  void injectSuccessFragment(SuccessFragment successFragment);
}
