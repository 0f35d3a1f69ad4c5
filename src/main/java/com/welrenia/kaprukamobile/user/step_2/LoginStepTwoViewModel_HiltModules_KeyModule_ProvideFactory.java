package com.welrenia.kaprukamobile.user.step_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory holds no state, so create always returns one shared instance. A null key from
 * KeyModule.provide fails in provide.
 */
public final class LoginStepTwoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginStepTwoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginStepTwoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginStepTwoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginStepTwoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
