/*
 * Creates UserUseCaseImpl objects from a dispatchers provider and a RepoUserDataSource provider.
 * create() only stores the providers. Each get() resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package com.briretor.domain.user;

import com.briretor.data.repositories.user.RepoUserDataSource;
import com.briretor.util.AppCoroutineDispatchers;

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
    // Dispatchers come first and the data source second, matching the constructor's parameter
    // order. A new UserUseCaseImpl is built on every call.
    return newInstance(dispatchersProvider.get(), userDataSourceProvider.get());
  }

  public static UserUseCaseImpl_Factory create(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<RepoUserDataSource> userDataSourceProvider) {
    return new UserUseCaseImpl_Factory(dispatchersProvider, userDataSourceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers.
   */
  public static UserUseCaseImpl newInstance(AppCoroutineDispatchers dispatchers,
      RepoUserDataSource userDataSource) {
    return new UserUseCaseImpl(dispatchers, userDataSource);
  }
}
