/*
 * Declares the single method that injects dependencies into a CustomApp instance.
 */
package com.briretor;

public interface CustomApp_GeneratedInjector {
  void injectCustomApp(CustomApp customApp);
}
