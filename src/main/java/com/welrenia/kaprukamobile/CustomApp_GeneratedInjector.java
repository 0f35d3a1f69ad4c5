package com.welrenia.kaprukamobile;

/**
 * The application component implements this, so the app class gets its fields injected through it.
 */
public interface CustomApp_GeneratedInjector {
  /**
   * Fills CustomApp's injected fields from the singleton graph; it needs the application instance
   * that is already created.
   */
  void injectCustomApp(CustomApp customApp);
}
