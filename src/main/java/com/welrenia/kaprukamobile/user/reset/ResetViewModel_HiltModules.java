package com.welrenia.kaprukamobile.user.reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The BindsModule map key and the KeyModule string must both match ResetViewModel's full class
 * name, because Hilt looks up the binding by that name.
 */
public final class ResetViewModel_HiltModules {
  private ResetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welrenia.kaprukamobile.user.reset.ResetViewModel")
    public abstract ViewModel binds(ResetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welrenia.kaprukamobile.user.reset.ResetViewModel";
    }
  }
}
