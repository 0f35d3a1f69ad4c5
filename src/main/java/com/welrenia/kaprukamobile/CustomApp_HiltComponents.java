package com.welrenia.kaprukamobile;

import com.welrenia.kaprukamobile.data.remote.DataSourceBinds;
import com.welrenia.kaprukamobile.di.AppModule;
import com.welrenia.kaprukamobile.di.NetworkModule;
import com.welrenia.kaprukamobile.domain.UseCaseBinds;
import com.welrenia.kaprukamobile.home.HomeFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.home.Search.SearchFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.home.home.HomeListingFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.home.menu.MenuFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.home.user.UserFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.location.EnableLocationFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.main.MainActivityViewModel_HiltModules;
import com.welrenia.kaprukamobile.main.MainActivity_GeneratedInjector;
import com.welrenia.kaprukamobile.onboarding.OnboardFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.splash.SplashFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.success.SuccessFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.user.login.LoginFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.user.login.LoginViewModel_HiltModules;
import com.welrenia.kaprukamobile.user.register.RegisterFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.user.register.RegisterViewModel_HiltModules;
import com.welrenia.kaprukamobile.user.reset.ResetPasswordFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.user.reset.ResetViewModel_HiltModules;
import com.welrenia.kaprukamobile.user.step_2.LoginStepTwoFragment_GeneratedInjector;
import com.welrenia.kaprukamobile.user.step_2.LoginStepTwoViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the whole Hilt component tree: the singleton root, the scoped subcomponents under it, and
 * one builder module per subcomponent. It is never instantiated, because the constructor is
 * private.
 */
public final class CustomApp_HiltComponents {
  private CustomApp_HiltComponents() {
  }

  /**
   * Root component. Its listed modules must give each binding once; adding a second provider for
   * the same type breaks the graph build.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataSourceBinds.class,
          com.welrenia.kaprukamobile.data.repositories.DataSourceBinds.class,
          UseCaseBinds.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CustomApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Survives configuration changes, so ViewModel keys live here. Each KeyModule names a ViewModel
   * that may be built, and it must match a BindsModule in ViewModelC, or that ViewModel cannot be
   * created.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginStepTwoViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The retained component manager reaches this builder through the bind in
    // ActivityRetainedCBuilderModule, not directly.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity, child of ActivityRetainedC. MainActivity is the only activity
   * injected here, so any other activity needs its injector added to this list.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Made inside ActivityRetainedC because ActivityCBuilderModule is installed there.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per fragment. Every injected fragment's injector must be listed, or injecting
   * that fragment fails at runtime.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      HomeListingFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      UserFragment_GeneratedInjector,
      EnableLocationFragment_GeneratedInjector,
      OnboardFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SuccessFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      LoginStepTwoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Fragment builders come from the activity component, so fragments reach activity bindings.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Bindings for views attached directly to an activity.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached from ActivityC through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Bindings for views inside fragments; it sits under FragmentC, so fragment bindings are visible
   * too.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached from FragmentC through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built for each ViewModel request, below ActivityRetainedC. Each BindsModule here pairs with a
   * KeyModule there, and the two lists must stay in step.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginStepTwoViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The Hilt ViewModel factory gets this builder from the retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-service component, a direct child of the singleton root, so services do not see activity
   * bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The service component manager gets this builder through the root's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Declares ActivityRetainedC as a child of the root and exposes its builder under the generic
   * Hilt type.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Lets Hilt's managers ask for the library builder interface without knowing this generated
     * class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so activity components are children of the retained one.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Maps the generic activity builder to this tree's ActivityC builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC; fragments are built per activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Maps the generic fragment builder to FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, beside the fragment builder module.
   */
  @Module(
      subcomponents = ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Maps the generic view builder to ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, which scopes these views under a fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the generic builder to ViewWithFragmentC's builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModels share retained-scope bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Maps the generic ViewModel builder to ViewModelC's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in the root component; services hang off the singleton graph.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Maps the generic service builder to ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
