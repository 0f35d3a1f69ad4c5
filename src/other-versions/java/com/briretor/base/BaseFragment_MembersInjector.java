/*
 * Sets the preferenceManager field of a BaseFragment of any binding type. injectMembers takes one
 * PreferenceManager from the stored provider and passes it to the static injectPreferenceManager,
 * which writes the field. That static method can also be called on its own with a value already in
 * hand.
 */
package com.briretor.base;

import androidx.viewbinding.ViewBinding;

import com.briretor.data.repositories.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<FragmentBinding extends ViewBinding> implements MembersInjector<BaseFragment<FragmentBinding>> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BaseFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static <FragmentBinding extends ViewBinding> MembersInjector<BaseFragment<FragmentBinding>> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseFragment_MembersInjector<FragmentBinding>(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<FragmentBinding> instance) {
    // get is called on each injection, so whether fragments share one PreferenceManager depends on
    // the provider's scope.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static <FragmentBinding extends ViewBinding> void injectPreferenceManager(
      BaseFragment<FragmentBinding> instance, PreferenceManager preferenceManager) {
    // Writes the field directly, so it must not be private and must be visible from
    // com.briretor.base.
    instance.preferenceManager = preferenceManager;
  }
}
