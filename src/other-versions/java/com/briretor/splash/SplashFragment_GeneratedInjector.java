/*
 * Declares the single method that injects dependencies into a SplashFragment.
 */
package com.briretor.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
