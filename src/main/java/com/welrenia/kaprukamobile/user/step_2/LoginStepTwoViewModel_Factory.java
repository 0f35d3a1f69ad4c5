/*
 * Dagger factory producing LoginStepTwoViewModel: the provider given to create or to the
 * constructor is kept, and every get() call pulls a UserUseCase from it and passes it through
 * newInstance, so no view model is cached here.
 */
package com.welrenia.kaprukamobile.user.step_2;

import com.welrenia.kaprukamobile.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginStepTwoViewModel_Factory implements Factory<LoginStepTwoViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public LoginStepTwoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public LoginStepTwoViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static LoginStepTwoViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new LoginStepTwoViewModel_Factory(userUseCaseProvider);
  }

  public static LoginStepTwoViewModel newInstance(UserUseCase userUseCase) {
    return new LoginStepTwoViewModel(userUseCase);
  }
}
