/*
 * Supplies RegisterViewModel instances for Dagger: the UserUseCase provider is stored at
 * construction and queried only when get() runs, once for each view model built.
 */
package com.welrenia.kaprukamobile.user.register;

import com.welrenia.kaprukamobile.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public RegisterViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new RegisterViewModel_Factory(userUseCaseProvider);
  }

  /**
   * Builds the view model straight from a given use case, without any provider, so callers can
   * construct it outside the factory.
   */
  public static RegisterViewModel newInstance(UserUseCase userUseCase) {
    return new RegisterViewModel(userUseCase);
  }
}
