package com.welrenia.kaprukamobile.di;

import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory, so create() hands out a single shared instance instead of allocating per
 * request.
 */
public final class AppModule_ProvideCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  @Override
  public AppCoroutineDispatchers get() {
    return provideCoroutineDispatchers();
  }

  public static AppModule_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCoroutineDispatchers provideCoroutineDispatchers() {
    // Fails fast if the module's provider method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineDispatchers());
  }

  /**
   * Holder idiom defers creating the instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineDispatchersFactory INSTANCE = new AppModule_ProvideCoroutineDispatchersFactory();
  }
}
