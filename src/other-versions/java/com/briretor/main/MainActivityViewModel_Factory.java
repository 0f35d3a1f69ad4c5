/*
 * Builds MainActivityViewModel objects from a provided AuthUseCase. get() asks the provider for
 * the use case and hands it to newInstance, which calls the constructor. create() only wraps the
 * provider.
 */
package com.briretor.main;

import com.briretor.domain.auth.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  public MainActivityViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Nothing is cached, so each get() returns a new view model that may receive a new use case.
    return newInstance(authUseCaseProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<AuthUseCase> authUseCaseProvider) {
    return new MainActivityViewModel_Factory(authUseCaseProvider);
  }

  public static MainActivityViewModel newInstance(AuthUseCase authUseCase) {
    return new MainActivityViewModel(authUseCase);
  }
}
