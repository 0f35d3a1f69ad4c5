/*
 * Builds ResetViewModel instances for Dagger. Each get call takes a UserUseCase from the provider
 * and passes it to the constructor.
 */
package com.briretor.user.reset;

import com.briretor.domain.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetViewModel_Factory implements Factory<ResetViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ResetViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ResetViewModel get() {
    // The provider is queried on every call, so the dependency is resolved per ViewModel rather
    // than once for the factory.
    return newInstance(userUseCaseProvider.get());
  }

  public static ResetViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider) {
    return new ResetViewModel_Factory(userUseCaseProvider);
  }

  /**
   * This method is static, so a caller that already holds a UserUseCase can build the ViewModel
   * without a provider.
   */
  public static ResetViewModel newInstance(UserUseCase userUseCase) {
    return new ResetViewModel(userUseCase);
  }
}
