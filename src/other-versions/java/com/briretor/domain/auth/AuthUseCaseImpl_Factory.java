/*
 * Creates AuthUseCaseImpl objects from two providers, one for a PreferenceManager and one for the
 * coroutine dispatchers. create() only wraps the providers. Each get() resolves both providers and
 * passes the values to newInstance, which calls the constructor directly.
 */
package com.briretor.domain.auth;

import com.briretor.data.repositories.PreferenceManager;
import com.briretor.util.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUseCaseImpl_Factory implements Factory<AuthUseCaseImpl> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public AuthUseCaseImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AuthUseCaseImpl get() {
    // Arguments are resolved in constructor order, preference manager first. Every call builds a
    // new AuthUseCaseImpl, since nothing is cached here.
    return newInstance(preferenceManagerProvider.get(), dispatchersProvider.get());
  }

  public static AuthUseCaseImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new AuthUseCaseImpl_Factory(preferenceManagerProvider, dispatchersProvider);
  }

  /**
   * Static route for callers that already hold both dependencies and need no Provider wrapping.
   */
  public static AuthUseCaseImpl newInstance(PreferenceManager preferenceManager,
      AppCoroutineDispatchers dispatchers) {
    return new AuthUseCaseImpl(preferenceManager, dispatchers);
  }
}
