/*
 * Builds UserUseCaseImpl objects for injection from a provider of AppCoroutineDispatchers and a
 * provider of RepoUserDataSource. The injector gets a factory through create and then calls get,
 * which resolves both providers and hands the results to newInstance.
 */
package com.welrenia.kaprukamobile.domain.user;

import com.welrenia.kaprukamobile.data.repositories.user.RepoUserDataSource;
import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUseCaseImpl_Factory implements Factory<UserUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<RepoUserDataSource> userDataSourceProvider;

  public UserUseCaseImpl_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<RepoUserDataSource> userDataSourceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public UserUseCaseImpl get() {
    // Each call asks both providers again and constructs a new UserUseCaseImpl. The arguments go
    // in dispatchers-first order, which matches the constructor.
    return newInstance(dispatchersProvider.get(), userDataSourceProvider.get());
  }

  public static UserUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<RepoUserDataSource> userDataSourceProvider) {
    return new UserUseCaseImpl_Factory(dispatchersProvider, userDataSourceProvider);
  }

  /**
   * Takes already resolved dependencies and builds the use case without any providers.
   */
  public static UserUseCaseImpl newInstance(AppCoroutineDispatchers dispatchers,
      RepoUserDataSource userDataSource) {
    return new UserUseCaseImpl(dispatchers, userDataSource);
  }
}
