/*
 * Exposes KeyModule's ResetViewModel key string as a Dagger Factory. One stateless instance is
 * shared through a holder class that is initialized lazily.
 */
package com.briretor.user.reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because a @Provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(ResetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
