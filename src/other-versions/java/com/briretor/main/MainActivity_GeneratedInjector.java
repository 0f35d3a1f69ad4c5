/*
 * Declares the single method that injects dependencies into a MainActivity.
 */
package com.briretor.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
