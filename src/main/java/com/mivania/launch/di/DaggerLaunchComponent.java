/*
 * Builds the launch flow's object graph on top of an AppComponent and injects three views:
 * LaunchView, LaunchErrorView and NoConnectionView. The Builder creates a new StoreProvider and
 * MaintenanceModule for each build and passes both into ComponentImpl. Its initialize wraps
 * AppComponent getters in Providers and chains them into featureFactoryProvider, with one
 * DoubleCheck around the dispatcher source. The DispatchingAndroidInjectors map each view class to
 * a builder provider. Each builder makes a per-view subcomponent that combines shared parent
 * providers with its own memoized activity and navigator, then fills the view's fields in a fixed
 * order.
 */
package com.mivania.launch.di;

import android.app.Activity;
import android.content.Context;

import analytics.ActivityEventTracker;

import auth2.ContextReporterFactory;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivania.launch.features.launch.LaunchView;
import com.mivania.launch.features.launch.LaunchViewModel;
import com.mivania.launch.features.launchError.LaunchErrorView;
import com.mivania.launch.features.noConnection.NoConnectionView;

import common.BaseFragmentMembers;
import app.common3.CoroutineDispatcherProvider;
import app.common3.DispatcherProvider;
import dagger.internal.DoubleCheck;
import app.common3.ViewModelFactory;

import app.di2.AppComponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.repository.MaintenanceRepository;
import app.data.RemoteConfig;
import app.data.StripeConfig;

import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;

import java.util.Map;

import app.launch.ActivityFromFragmentFactory;
import app.launch.LaunchBuilderFactory;
import app.launch.LaunchNavigator;
import app.launch.FragmentFactory;
import app.launch.LaunchViewInjector;

import app.launch2.LaunchActivityFactory;
import app.launch2.EmergencyContactsNavigator;
import app.launch2.LaunchErrorViewInjector;
import app.launch2.LaunchPresenterFactory;

import app.loading.di.LaunchFeatureMembers;
import app.loading.di.MaintenanceModule;
import app.loading.di.RepositoryFactory;
import app.loading.di.UseCaseFactory;

import app.di3.ApiClientFactory;
import app.di3.ProvideCheckInternetAvailableInteractorFactory;
import app.di3.MapperProvider;
import app.di3.ParserProvider;
import app.di3.ProvideGetMaintenanceStatusFactory;
import app.di3.StoreProvider;

import app.features.LaunchActivityProvider;
import app.features.EmergencyContactsLauncher;
import app.features.NoConnectionViewInjector;

import app.biometric.FeatureRegistry;

import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerLaunchComponent {
  // Returns a new Builder on each call; the modules are created only when build() runs.
  public static LaunchComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LaunchComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected at once with NullPointerException; a second call replaces the stored
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LaunchComponent build() {
      // Throws IllegalStateException if setAppComponent was skipped; each build() call makes a new
      // StoreProvider and MaintenanceModule, so separate components never share module instances.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(new StoreProvider(), new MaintenanceModule(), appComponent);
    }
  }

  private static final class ComponentImpl implements LaunchComponent {
    /**
     * The three anonymous builder providers use self to pass this component to each subcomponent
     * builder.
     */
    private final ComponentImpl self = this;

    private final AppComponent appComponent;

    private LoggerProvider loggerProvider;

    private ContextProvider contextProvider;

    private Provider scopedContextProvider;

    private Provider navigatorProvider;

    /**
     * Memoized DispatcherProvider: the first get() adapts the AppComponent's
     * CoroutineDispatcherProvider, and every later call returns that same adapter.
     */
    private Provider navigatorSingleton;

    private Provider presenterProvider;

    private ServiceProvider serviceProvider;

    private Provider parserProvider;

    private Provider repositoryProvider;

    private Provider useCaseProvider;

    private RouterProvider routerProvider;

    private Provider presenterFactory;

    private PolicyProvider policyProvider;

    private MapperProvider viewModelProvider;

    private Provider featureFactoryProvider;

    private CrashlyticsProvider crashlyticsProvider;

    private Provider apiClientFactoryProvider;

    private Provider launchViewBuilderProvider;

    private Provider launchErrorBuilderProvider;

    private Provider noConnectionBuilderProvider;

    private ComponentImpl(StoreProvider storeProvider, MaintenanceModule maintenanceModule,
        AppComponent appComponent) {
      this.appComponent = appComponent;
      // The modules go straight to initialize and are not stored; only the providers built from
      // them stay reachable.
      initialize(storeProvider, maintenanceModule, appComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final StoreProvider storeProvider,
        final MaintenanceModule maintenanceModule, final AppComponent appComponent) {
      // Fields are assigned in dependency order. Each create call captures the provider objects it
      // is given, so a provider moved below its first use would be passed on as null.
      this.loggerProvider = new LoggerProvider(appComponent);
      this.contextProvider = new ContextProvider(appComponent);
      // Wraps the application Context; presenterProvider is its only consumer.
      this.scopedContextProvider = ContextReporterFactory.create(contextProvider);
      this.navigatorProvider = new NavigatorProvider(appComponent);
      // The launch factories below take navigatorSingleton, not navigatorProvider, so they all
      // share the one DoubleCheck.
      this.navigatorSingleton = DoubleCheck.provider(navigatorProvider);
      this.presenterProvider = ProvideCheckInternetAvailableInteractorFactory.create(scopedContextProvider, navigatorSingleton);
      this.serviceProvider = new ServiceProvider(appComponent);
      // parserProvider feeds both repositoryProvider and useCaseProvider, so it must be assigned
      // before either of them.
      this.parserProvider = ParserProvider.create(serviceProvider, navigatorSingleton);
      // maintenanceModule is the single instance from build(); repositoryProvider,
      // presenterFactory and featureFactoryProvider all share it.
      this.repositoryProvider = RepositoryFactory.create(maintenanceModule, parserProvider, serviceProvider, navigatorSingleton);
      this.useCaseProvider = ProvideGetMaintenanceStatusFactory.create(parserProvider, navigatorSingleton);
      this.routerProvider = new RouterProvider(appComponent);
      // Built from routerProvider, which returns getRemoteConfig(), plus the
      // shared maintenanceModule.
      this.presenterFactory = UseCaseFactory.create(maintenanceModule, routerProvider, navigatorSingleton);
      this.policyProvider = new PolicyProvider(appComponent);
      // Combines the StripeConfig from policyProvider with the shared dispatcher source.
      this.viewModelProvider = MapperProvider.create(policyProvider, navigatorSingleton);
      // Joins five upstream providers with maintenanceModule and navigatorSingleton. Every view
      // subcomponent passes the result to LaunchBuilderFactory. It is not wrapped in DoubleCheck
      // here.
      this.featureFactoryProvider = app.loading.di.ViewModelFactory.create(maintenanceModule, presenterProvider, repositoryProvider, useCaseProvider, presenterFactory, viewModelProvider, navigatorSingleton);
      // The view subcomponents are the only readers of crashlyticsProvider and
      // apiClientFactoryProvider; the chain above does not use them.
      this.crashlyticsProvider = new CrashlyticsProvider(appComponent);
      // Built from the StoreProvider created in build(); this is that module's only use.
      this.apiClientFactoryProvider = ApiClientFactory.create(storeProvider);
      // Each of the three providers below returns a new builder on every get(), and that builder
      // keeps only this component.
      this.launchViewBuilderProvider = new Provider() {
        @Override
        public LaunchViewSubcomponent.Builder get() {
          return new LaunchViewSubcomponentBuilder(self);
        }
      };
      this.launchErrorBuilderProvider = new Provider() {
        @Override
        public LaunchErrorSubcomponent.Builder get() {
          return new LaunchErrorSubcomponentBuilder(self);
        }
      };
      this.noConnectionBuilderProvider = new Provider() {
        @Override
        public NoConnectionSubcomponent.Builder get() {
          return new NoConnectionSubcomponentBuilder(self);
        }
      };
    }

    @Override
    public void injectFeatureImpl(LaunchFeatureImpl featureImpl) {
    }

    @Override
    public void inject(LaunchFeatureInjector featureInjector) {
      // Both injector fields get separate DispatchingAndroidInjector instances, built from the
      // same three-entry map.
      injectLaunchFeatureInjector(featureInjector);
    }

    private LaunchFeatureInjector injectLaunchFeatureInjector(LaunchFeatureInjector instance) {
      LaunchFeatureMembers.injectActivityInjector(instance, getDispatchingAndroidInjectorOfObject());
      LaunchFeatureMembers.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject2());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The string-keyed map is empty, so lookups go through the class keys only; a new injector
      // is made on each call.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject2() {
      // This one is given to each view as its AndroidInjector; injecting an instance whose exact
      // class is not one of the three keys throws IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("rawtypes")
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.of with three pairs rejects duplicate keys with IllegalArgumentException;
      // lookup uses the instance's exact class, so subclasses of these views have no entry.
      return ImmutableMap.of(LaunchView.class, launchViewBuilderProvider, LaunchErrorView.class, launchErrorBuilderProvider, NoConnectionView.class, noConnectionBuilderProvider);
    }

    /**
     * Every AppComponent wrapper below calls its getter on each get() without caching, and
     * checkNotNullFromComponent throws NullPointerException when the parent returns null. This one
     * supplies FeatureRegistry to the error and no-connection navigators.
     */
    private static final class LoggerProvider implements Provider {
      private final AppComponent appComponent;

      LoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeatureRegistry get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureRegistry());
      }
    }

    /**
     * Supplies the application Context that scopedContextProvider wraps.
     */
    private static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplicationContext());
      }
    }

    private static final class NavigatorProvider implements Provider {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Source for navigatorSingleton: getCoroutineDispatcherProvider(), handed on as the
       * DispatcherProvider the launch factories take.
       */
      @Override
      public DispatcherProvider get() {
        // The null check runs inside get(), which through navigatorSingleton happens only on the
        // first use by any consumer.
        CoroutineDispatcherProvider provider = Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatcherProvider());
        // The method reference captures this one CoroutineDispatcherProvider, so the returned
        // DispatcherProvider forwards each call to its dispatcher() method; get() makes a new
        // adapter each time, but DoubleCheck keeps the first.
        return provider::dispatcher;
      }
    }

    private static final class ServiceProvider implements Provider {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MaintenanceRepository get() {
        // Returns the result of getHttpConfig() typed as MaintenanceRepository; parserProvider and
        // repositoryProvider both read it.
        return Preconditions.checkNotNullFromComponent(appComponent.getHttpConfig());
      }
    }

    private static final class RouterProvider implements Provider {
      private final AppComponent appComponent;

      RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemoteConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
      }
    }

    private static final class PolicyProvider implements Provider {
      private final AppComponent appComponent;

      PolicyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Supplies StripeConfig; viewModelProvider is its only consumer.
       */
      @Override
      public StripeConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStripeConfig());
      }
    }

    private static final class CrashlyticsProvider implements Provider {
      private final AppComponent appComponent;

      CrashlyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Supplies FirebaseCrashlytics to the CrashlyticsLoggerFactory chain of each view
       * subcomponent.
       */
      @Override
      public FirebaseCrashlytics get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics());
      }
    }

    private static final class LaunchViewSubcomponentBuilder implements LaunchViewSubcomponent.Builder {
      private final ComponentImpl componentImpl;

      LaunchViewSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public LaunchViewSubcomponent create(LaunchView view) {
        // Rejects a null view; each call makes a new subcomponent, so the memoized activity and
        // navigator belong to one view only.
        Preconditions.checkNotNull(view);
        return new LaunchViewSubcomponentImpl(componentImpl, view);
      }
    }

    /**
     * Per-LaunchView graph. It has the same layout as the two error-path subcomponents below,
     * apart from the factories that supply the activity and the navigator.
     */
    private static final class LaunchViewSubcomponentImpl implements LaunchViewSubcomponent {
      private final ComponentImpl componentImpl;

      private final LaunchViewSubcomponentImpl self = this;

      private Provider viewProvider;

      private Provider presenterProvider;

      private Provider contextProvider;

      private Provider scopedContextProvider;

      private Provider featureFactoryProvider;

      private Provider dispatcherProvider;

      LaunchViewSubcomponentImpl(ComponentImpl componentImpl, LaunchView view) {
        this.componentImpl = componentImpl;

        initialize(view);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final LaunchView view) {
        // InstanceFactory returns this view on every get(); both view-dependent chains start from
        // it.
        this.viewProvider = dagger.internal.InstanceFactory.create(view);
        // Memoized, so the Activity given to every tracker this subcomponent creates is resolved
        // once.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
        // The context chain is rebuilt for each subcomponent, while the Crashlytics source behind
        // it belongs to the parent.
        this.contextProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
        this.scopedContextProvider = CacheSessionFactory.create(contextProvider);
        // Combines the parent's shared featureFactoryProvider and apiClientFactoryProvider with
        // this view's scoped provider; the other two subcomponents build the same combination.
        this.featureFactoryProvider = LaunchBuilderFactory.create(componentImpl.featureFactoryProvider, scopedContextProvider, componentImpl.apiClientFactoryProvider);
        // Navigator source, memoized per view; FragmentFactory takes only the view, with no logger
        // input.
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(FragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(LaunchView view) {
        injectLaunchView(view);
      }

      private LaunchView injectLaunchView(LaunchView instance) {
        // Steps run in a fixed order: Android injector, tracker, view-model factory, then the
        // presenter. The first three helpers create new objects on each injection.
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjectorOfObject2());
        BaseFragmentMembers.injectActivityEventTracker(instance, createActivityEventTracker());
        BaseFragmentMembers.injectViewModelFactory(instance, createViewModelFactory());
        // Cast to LaunchNavigator; a result of another type throws ClassCastException before the
        // view is returned.
        LaunchViewInjector.injectPresenter(instance, (LaunchNavigator) dispatcherProvider.get());
        return instance;
      }

      private ActivityEventTracker createActivityEventTracker() {
        // getAnalyticsManager() is asked on each injection and must not be null; the memoized
        // presenterProvider result must be an Activity or the cast fails.
        return new ActivityEventTracker(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalyticsManager()), (Activity) presenterProvider.get());
      }

      private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOf());
      }

      private Map getMapOfClassOfAndProviderOf() {
        // The one-element map means this view's factory has a provider only for
        // LaunchViewModel.class.
        return ImmutableMap.of(LaunchViewModel.class, featureFactoryProvider);
      }
    }

    private static final class LaunchErrorSubcomponentBuilder implements LaunchErrorSubcomponent.Builder {
      private final ComponentImpl componentImpl;

      LaunchErrorSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public LaunchErrorSubcomponent create(LaunchErrorView view) {
        // Same null check and per-view construction as the LaunchView builder.
        Preconditions.checkNotNull(view);
        return new LaunchErrorSubcomponentImpl(componentImpl, view);
      }
    }

    /**
     * Per-LaunchErrorView graph: the activity comes from LaunchActivityFactory, and the navigator
     * comes from app.launch2.LaunchPresenterFactory together with loggerProvider.
     */
    private static final class LaunchErrorSubcomponentImpl implements LaunchErrorSubcomponent {
      private final ComponentImpl componentImpl;

      private final LaunchErrorSubcomponentImpl self = this;

      private Provider viewProvider;

      private Provider presenterProvider;

      private Provider contextProvider;

      private Provider scopedContextProvider;

      private Provider featureFactoryProvider;

      private Provider dispatcherProvider;

      LaunchErrorSubcomponentImpl(ComponentImpl componentImpl, LaunchErrorView view) {
        this.componentImpl = componentImpl;

        initialize(view);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final LaunchErrorView view) {
        this.viewProvider = dagger.internal.InstanceFactory.create(view);
        // Memoized activity, shared by every tracker this view's subcomponent creates.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(LaunchActivityFactory.create(viewProvider));
        this.contextProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
        this.scopedContextProvider = CacheSessionFactory.create(contextProvider);
        // Same view-model recipe as LaunchView, so all three views resolve LaunchViewModel through
        // the parent's featureFactoryProvider.
        this.featureFactoryProvider = LaunchBuilderFactory.create(componentImpl.featureFactoryProvider, scopedContextProvider, componentImpl.apiClientFactoryProvider);
        // Navigator, memoized per view; loggerProvider adds the parent's FeatureRegistry source.
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(LaunchPresenterFactory.create(viewProvider, componentImpl.loggerProvider));
      }

      @Override
      public void inject(LaunchErrorView view) {
        injectLaunchErrorView(view);
      }

      private LaunchErrorView injectLaunchErrorView(LaunchErrorView instance) {
        // Same injection order as LaunchView, ending with the navigator cast below.
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjectorOfObject2());
        BaseFragmentMembers.injectActivityEventTracker(instance, createActivityEventTracker());
        BaseFragmentMembers.injectViewModelFactory(instance, createViewModelFactory());
        // Must be an EmergencyContactsNavigator; any other type throws ClassCastException.
        LaunchErrorViewInjector.injectMembers(instance, (EmergencyContactsNavigator) dispatcherProvider.get());
        return instance;
      }

      private ActivityEventTracker createActivityEventTracker() {
        // A new tracker for each injection; the cast throws ClassCastException if the memoized
        // object is not an Activity.
        return new ActivityEventTracker(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalyticsManager()), (Activity) presenterProvider.get());
      }

      private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOf());
      }

      private Map getMapOfClassOfAndProviderOf() {
        // LaunchViewModel.class is the key here too, so this view's factory provides
        // LaunchViewModel only.
        return ImmutableMap.of(LaunchViewModel.class, featureFactoryProvider);
      }
    }

    private static final class NoConnectionSubcomponentBuilder implements NoConnectionSubcomponent.Builder {
      private final ComponentImpl componentImpl;

      NoConnectionSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public NoConnectionSubcomponent create(NoConnectionView view) {
        // Same null check and per-view construction as the other two builders.
        Preconditions.checkNotNull(view);
        return new NoConnectionSubcomponentImpl(componentImpl, view);
      }
    }

    /**
     * Same layout again: the activity comes from LaunchActivityProvider, and the navigator comes
     * from app.features.LaunchPresenterFactory with the shared loggerProvider.
     */
    private static final class NoConnectionSubcomponentImpl implements NoConnectionSubcomponent {
      private final ComponentImpl componentImpl;

      private final NoConnectionSubcomponentImpl self = this;

      private Provider viewProvider;

      private Provider presenterProvider;

      private Provider contextProvider;

      private Provider scopedContextProvider;

      private Provider featureFactoryProvider;

      private Provider dispatcherProvider;

      NoConnectionSubcomponentImpl(ComponentImpl componentImpl, NoConnectionView view) {
        this.componentImpl = componentImpl;

        initialize(view);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final NoConnectionView view) {
        this.viewProvider = dagger.internal.InstanceFactory.create(view);
        // Memoized activity from LaunchActivityProvider, resolved once per NoConnectionView.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(LaunchActivityProvider.create(viewProvider));
        this.contextProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
        this.scopedContextProvider = CacheSessionFactory.create(contextProvider);
        this.featureFactoryProvider = LaunchBuilderFactory.create(componentImpl.featureFactoryProvider, scopedContextProvider, componentImpl.apiClientFactoryProvider);
        // The fully qualified name selects app.features.LaunchPresenterFactory rather than the
        // imported app.launch2 class with the same simple name.
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(app.features.LaunchPresenterFactory.create(viewProvider, componentImpl.loggerProvider));
      }

      @Override
      public void inject(NoConnectionView view) {
        injectNoConnectionView(view);
      }

      private NoConnectionView injectNoConnectionView(NoConnectionView instance) {
        // Same fixed injection order as the other two views; only the final presenter step differs
        // in its type.
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjectorOfObject2());
        BaseFragmentMembers.injectActivityEventTracker(instance, createActivityEventTracker());
        BaseFragmentMembers.injectViewModelFactory(instance, createViewModelFactory());
        // Must be an EmergencyContactsLauncher; any other type throws ClassCastException.
        NoConnectionViewInjector.injectPresenter(instance, (EmergencyContactsLauncher) dispatcherProvider.get());
        return instance;
      }

      private ActivityEventTracker createActivityEventTracker() {
        // The analytics manager is fetched and null-checked on each injection; the activity is the
        // one memoized value.
        return new ActivityEventTracker(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalyticsManager()), (Activity) presenterProvider.get());
      }

      private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOf());
      }

      private Map getMapOfClassOfAndProviderOf() {
        // The single key is again LaunchViewModel.class.
        return ImmutableMap.of(LaunchViewModel.class, featureFactoryProvider);
      }
    }
  }
}
