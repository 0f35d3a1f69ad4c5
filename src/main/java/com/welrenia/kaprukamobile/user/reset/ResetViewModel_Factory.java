/*
 * Builds ResetViewModel objects for Dagger, each from a UserUseCase: get() asks the stored
 * provider for one use case per call and hands it to the static newInstance.
 */
package com.welrenia.kaprukamobile.user.reset;

import com.welrenia.kaprukamobile.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetViewModel_Factory implements Factory<ResetViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ResetViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ResetViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static ResetViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ResetViewModel_Factory(userUseCaseProvider);
  }

  public static ResetViewModel newInstance(UserUseCase userUseCase) {
    return new ResetViewModel(userUseCase);
  }
}
