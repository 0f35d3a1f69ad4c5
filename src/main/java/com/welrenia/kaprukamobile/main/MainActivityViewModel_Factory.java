/*
 * Builds MainActivityViewModel instances for injection from one AuthUseCase provider. The factory
 * is obtained through create, and get then resolves the provider and passes the result to
 * newInstance.
 */
package com.welrenia.kaprukamobile.main;

import com.welrenia.kaprukamobile.domain.auth.AuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  public MainActivityViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call asks the provider again and builds a new view model.
    return newInstance(authUseCaseProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider) {
    return new MainActivityViewModel_Factory(authUseCaseProvider);
  }

  public static MainActivityViewModel newInstance(AuthUseCase authUseCase) {
    return new MainActivityViewModel(authUseCase);
  }
}
