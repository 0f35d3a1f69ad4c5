/*
 * Supplies the app's coroutine dispatchers by calling AppModule's provider method. Both get() and
 * the static method take this path, and create() always returns the one factory in InstanceHolder.
 */
package com.briretor.di;

import com.briretor.util.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  @Override
  public AppCoroutineDispatchers get() {
    return provideCoroutineDispatchers();
  }

  public static AppModule_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCoroutineDispatchers provideCoroutineDispatchers() {
    // checkNotNullFromProvides throws if the module returns null. The factory caches nothing, so
    // the module method runs on every call.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineDispatchers());
  }

  // Lazily holds the single stateless factory instance
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineDispatchersFactory INSTANCE = new AppModule_ProvideCoroutineDispatchersFactory();
  }
}
