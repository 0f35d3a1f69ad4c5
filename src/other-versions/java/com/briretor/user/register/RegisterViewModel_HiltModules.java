/*
 * Registers RegisterViewModel in two multibindings. BindsModule maps it as a ViewModel under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.briretor.user.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.briretor.user.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds so the set entry and the map key refer to
      // the same view model.
      return "com.briretor.user.register.RegisterViewModel";
    }
  }
}
