/*
 * Builds LoginViewModel objects from a UserUseCase provider. get() resolves the use case on every
 * call and passes it to newInstance, which calls the constructor.
 */
package com.briretor.user.login;

import com.briretor.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public LoginViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // No view model is kept between calls, so each get() constructs a new one.
    return newInstance(userUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new LoginViewModel_Factory(userUseCaseProvider);
  }

  public static LoginViewModel newInstance(UserUseCase userUseCase) {
    return new LoginViewModel(userUseCase);
  }
}
