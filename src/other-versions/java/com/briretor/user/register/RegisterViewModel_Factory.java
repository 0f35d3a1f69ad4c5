/*
 * Builds RegisterViewModel objects from a UserUseCase provider. get() resolves the use case each
 * time and passes it to newInstance, which calls the constructor directly.
 */
package com.briretor.user.register;

import com.briretor.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public RegisterViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Nothing is cached here, so every get() yields a fresh RegisterViewModel.
    return newInstance(userUseCaseProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new RegisterViewModel_Factory(userUseCaseProvider);
  }

  public static RegisterViewModel newInstance(UserUseCase userUseCase) {
    return new RegisterViewModel(userUseCase);
  }
}
