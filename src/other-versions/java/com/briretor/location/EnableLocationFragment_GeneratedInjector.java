/*
 * Declares the single method that injects dependencies into an EnableLocationFragment.
 */
package com.briretor.location;

public interface EnableLocationFragment_GeneratedInjector {
  void injectEnableLocationFragment(EnableLocationFragment enableLocationFragment);
}
