/*
 * Declares the Dagger component tree the app runs on under Hilt. The root is SingletonC. Its
 * children are ActivityRetainedC and ServiceC. ActivityRetainedC parents ActivityC and ViewModelC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * parent-child link comes from one nested builder module: the module names the child in its
 * subcomponents attribute and binds the child's Builder to the matching Hilt builder interface,
 * and the parent lists that module. The injector interfaces each component implements give it the
 * inject methods for the app's activity, fragments and application class.
 */
package com.briretor;

import com.briretor.data.remote.DataSourceBinds;
import com.briretor.di.AppModule;
import com.briretor.di.NetworkModule;
import com.briretor.domain.UseCaseBinds;
import com.briretor.home.HomeFragment_GeneratedInjector;
import com.briretor.home.Search.SearchFragment_GeneratedInjector;
import com.briretor.home.home.HomeListingFragment_GeneratedInjector;
import com.briretor.home.menu.MenuFragment_GeneratedInjector;
import com.briretor.home.user.UserFragment_GeneratedInjector;
import com.briretor.location.EnableLocationFragment_GeneratedInjector;
import com.briretor.main.MainActivityViewModel_HiltModules;
import com.briretor.main.MainActivity_GeneratedInjector;
import com.briretor.onboarding.OnboardFragment_GeneratedInjector;
import com.briretor.splash.SplashFragment_GeneratedInjector;
import com.briretor.success.SuccessFragment_GeneratedInjector;
import com.briretor.user.login.LoginFragment_GeneratedInjector;
import com.briretor.user.login.LoginViewModel_HiltModules;
import com.briretor.user.register.RegisterFragment_GeneratedInjector;
import com.briretor.user.register.RegisterViewModel_HiltModules;
import com.briretor.user.reset.ResetPasswordFragment_GeneratedInjector;
import com.briretor.user.reset.ResetViewModel_HiltModules;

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

public final class CustomApp_HiltComponents {
  /**
   * The private constructor keeps this class a namespace only, so it is never instantiated.
   */
  private CustomApp_HiltComponents() {}

  /**
   * Leaf of the tree with no modules and no children. FragmentC is its parent through
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements the injector interface of every fragment listed, so this one component type injects
   * all twelve fragments. Listing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child. The builder entry point lets views attached to a fragment reach that child's builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, HomeListingFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector, UserFragment_GeneratedInjector,
      EnableLocationFragment_GeneratedInjector, OnboardFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, SuccessFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector, RegisterFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Extending FragmentComponentBuilder lets FragmentCBuilderModule expose this builder under
     * Hilt's own interface type.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views, with no modules of its own. ActivityC is its parent through
   * ViewCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule for each of the four view models: Login, MainActivity, Register and
   * Reset. The ViewModelFactoriesEntryPoint lets Hilt's view model factory read those bindings.
   * Each view model named here also has its KeyModule in ActivityRetainedC, and the two lists keep
   * the same four entries.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of FragmentC and ViewC through the first two modules.
   * MainActivity_GeneratedInjector is the only activity injector in the tree. The entry points
   * expose the fragment and view builders and the default view model factories to the activity.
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
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC, so the two are siblings. As siblings, view models
   * cannot see bindings installed only in ActivityC or its children. The lifecycle module and
   * entry point supply the retained lifecycle that outlives a single activity instance.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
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
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no service injectors, so it adds no bindings beyond
   * the root's.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataSourceBinds.class,
          com.briretor.data.repositories.DataSourceBinds.class,
          NetworkModule.class,
          UseCaseBinds.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CustomApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Listed by SingletonC, this module makes ActivityRetainedC reachable from the root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Listed by SingletonC, this module makes ServiceC reachable from the root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
