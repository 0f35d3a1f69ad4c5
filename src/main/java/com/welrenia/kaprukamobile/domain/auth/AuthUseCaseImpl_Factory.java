/*
 * Builds AuthUseCaseImpl objects for injection from two providers, one for a PreferenceManager and
 * one for AppCoroutineDispatchers. The injector gets a factory through create and then calls get,
 * which resolves both providers and passes the results to newInstance.
 */
package com.welrenia.kaprukamobile.domain.auth;

import com.welrenia.kaprukamobile.data.repositories.PreferenceManager;
import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers;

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
    // Each call asks both providers again and constructs a new AuthUseCaseImpl. Whether its
    // dependencies are shared with other objects depends on the providers.
    return newInstance(preferenceManagerProvider.get(), dispatchersProvider.get());
  }

  public static AuthUseCaseImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new AuthUseCaseImpl_Factory(preferenceManagerProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case directly, without any
   * providers.
   */
  public static AuthUseCaseImpl newInstance(PreferenceManager preferenceManager,
      AppCoroutineDispatchers dispatchers) {
    return new AuthUseCaseImpl(preferenceManager, dispatchers);
  }
}
