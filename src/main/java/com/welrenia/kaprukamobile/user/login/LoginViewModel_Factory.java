/*
 * Builds LoginViewModel instances for injection from one UserUseCase provider. The factory is
 * obtained through create, and get resolves the provider and passes the result to newInstance.
 */
package com.welrenia.kaprukamobile.user.login;

import com.welrenia.kaprukamobile.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public LoginViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks the provider again and constructs a new LoginViewModel.
    return newInstance(userUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new LoginViewModel_Factory(userUseCaseProvider);
  }

  public static LoginViewModel newInstance(UserUseCase userUseCase) {
    return new LoginViewModel(userUseCase);
  }
}
