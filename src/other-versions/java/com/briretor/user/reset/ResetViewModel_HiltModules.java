/*
 * Adds ResetViewModel to Dagger multibindings. BindsModule maps its class-name string to the
 * ViewModel, and KeyModule contributes the same string to a set of keys.
 */
package com.briretor.user.reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetViewModel_HiltModules {
  private ResetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.briretor.user.reset.ResetViewModel")
    public abstract ViewModel binds(ResetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the key set and the map
      // entry would disagree.
      return "com.briretor.user.reset.ResetViewModel";
    }
  }
}
