/*
 * Assembles the object graph for the eligibility-loading screen on top of a parent AppComponent,
 * then injects the feature injector and each EligibilityLoadingView. The Builder requires the
 * AppComponent. ComponentImpl wraps AppComponent getters in small Providers and chains them
 * through factory create calls into a view-model provider, with the CoroutineDispatcherProvider
 * shared through one DoubleCheck. The component's DispatchingAndroidInjectors map
 * EligibilityLoadingActivity and EligibilityLoadingView to builder providers. For a view, the
 * builder makes a FeatureSubcomponentImpl. That subcomponent sets the view's Android injector,
 * event tracker, view-model factory and navigator field, in that order.
 */
package com.mivania.app.navigation.eligibilityloading.dagger.feature;

import analytics.ActivityEventTracker;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingActivity;
import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingFeatureImpl;

import common.BaseFragmentMembers;
import app.common3.CoroutineDispatcherProvider;
import dagger.internal.DoubleCheck;
import app.common3.ViewModelFactory;

import app.di2.AppComponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.data.PolicyRepository;
import app.data.RpSession;
import app.data.UserDetailsStore;

import app.di.providers.DashboardNavigator;
import app.di.providers.DependenciesFactory;
import app.di.providers.EligibilityLoadingView;
import app.di.providers.EligibilityLoadingViewModel;
import app.di.providers.FieldInjector;
import app.di.providers.FragmentActivityFactory;
import app.di.providers.FragmentDependenciesFactory;

import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;

import app.eligibility.di.EligibilityLoadingFeatureMembers;

import java.util.Map;

import app.di3.BinderProvider;
import app.di3.CodecFactory;
import app.di3.ProvidesModule_ProvideRequestFactory;
import app.di3.DigestFactory;

import app.biometric.FeatureRegistry;

import app.scheduling.factory.IntentFactoryFactory;

import app.analytics.Analytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerEligibilityLoadingComponent {
  // Returns a new Builder on each call, so every component built from it gets its own DoubleCheck
  // instances and nothing memoized is shared between two builds.
  public static EligibilityLoadingComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EligibilityLoadingComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once on a null argument, so a missing parent
      // is caught here rather than at the first lookup; calling it again replaces the stored
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EligibilityLoadingComponent build() {
      // Throws IllegalStateException when setAppComponent was never called; build() may be called
      // more than once, and each call creates a separate ComponentImpl with fresh providers.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(appComponent);
    }
  }

  private static final class ComponentImpl implements EligibilityLoadingComponent {
    /**
     * The anonymous builder providers created in initialize use self to hand this component to
     * each subcomponent builder.
     */
    private final ComponentImpl self = this;

    private final AppComponent appComponent;

    private LoggerProvider loggerProvider;

    private CrashlyticsProvider crashlyticsProvider;

    private DispatcherProvider dispatcherProvider;

    /**
     * Memoized wrapper over navigatorProvider2: the first get() asks the AppComponent for its
     * CoroutineDispatcherProvider, and every later call returns that same object.
     */
    private Provider navigatorSingleton;

    private NavigatorProvider navigatorProvider2;

    private EventBusProvider eventBusProvider;

    private SchedulerProvider schedulerProvider;

    /**
     * Request factory built from schedulerProvider, which supplies the PolicyRepository, and
     * navigatorSingleton; useCaseProvider is its only consumer.
     */
    private ProvidesModule_ProvideRequestFactory handlerProvider;

    private Provider useCaseProvider;

    private Provider mapperProvider;

    private SessionProvider sessionProvider;

    /**
     * End of the shared chain; each FeatureSubcomponentImpl reads it through componentImpl. It is
     * not wrapped in DoubleCheck here.
     */
    private Provider viewModelProvider;

    private Provider activityBuilderProvider;

    private Provider featureBuilderProvider;

    private ComponentImpl(AppComponent appComponent) {

      this.appComponent = appComponent;
      // The fields that initialize sets are complete only once it returns; subcomponents read them
      // later through componentImpl.
      initialize(appComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent) {
      // Each create call captures the provider objects it is given at that moment, so every field
      // must be assigned before the line that passes it on; moving a line above its inputs would
      // hand a null field value along.
      this.loggerProvider = new LoggerProvider(appComponent);
      this.crashlyticsProvider = new CrashlyticsProvider(appComponent);
      this.dispatcherProvider = new DispatcherProvider(appComponent);
      this.navigatorProvider2 = new NavigatorProvider(appComponent);
      // Consumers below receive navigatorSingleton, never navigatorProvider2 directly, so they all
      // share the one DoubleCheck.
      this.navigatorSingleton = DoubleCheck.provider(navigatorProvider2);
      this.eventBusProvider = new EventBusProvider(appComponent);
      this.schedulerProvider = new SchedulerProvider(appComponent);
      this.handlerProvider = ProvidesModule_ProvideRequestFactory.create(schedulerProvider, navigatorSingleton);
      this.useCaseProvider = CodecFactory.create(eventBusProvider, handlerProvider, navigatorSingleton);
      this.mapperProvider = DigestFactory.create(navigatorSingleton);
      this.sessionProvider = new SessionProvider(appComponent);
      this.viewModelProvider = BinderProvider.create(sessionProvider, useCaseProvider, mapperProvider, dispatcherProvider, navigatorSingleton);
      // Each get() returns a new ActivitySubcomponentBuilder that holds nothing but this
      // component.
      this.activityBuilderProvider = new Provider() {
        @Override
        public EligibilityLoadingActivitySubcomponent.Builder get() {
          return new ActivitySubcomponentBuilder(self);
        }
      };
      // Each get() returns a new FeatureSubcomponentBuilder bound to this component; the
      // dispatching injector calls it once per view it injects.
      this.featureBuilderProvider = new Provider() {
        @Override
        public EligibilityLoadingFeatureSubcomponent.Builder get() {
          return new FeatureSubcomponentBuilder(self);
        }
      };
    }

    @Override
    public void injectFeatureImpl(EligibilityLoadingFeatureImpl featureImpl) {
    }

    @Override
    public void inject(EligibilityLoadingFeatureInjector featureInjector) {
      // Both injector fields of the feature injector are filled, and each gets its own
      // DispatchingAndroidInjector, even though both are built from the same class-to-builder map.
      injectEligibilityLoadingFeatureInjector(featureInjector);
    }

    private EligibilityLoadingFeatureInjector injectEligibilityLoadingFeatureInjector(
        EligibilityLoadingFeatureInjector instance) {
      EligibilityLoadingFeatureMembers.injectActivityInjector(instance, getDispatchingAndroidInjectorOfObject());
      EligibilityLoadingFeatureMembers.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject2());
      return instance;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Builds a new injector on every call; the second map, keyed by class-name strings, is
      // empty, so lookups go through the class keys only.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject2() {
      // Built the same way as the method above; it is the one given to each EligibilityLoadingView
      // as its AndroidInjector, and injecting an instance whose class is not one of the two keys
      // throws IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("rawtypes")
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.of throws IllegalArgumentException on duplicate keys; lookup uses the
      // instance's exact runtime class, so a subclass of EligibilityLoadingView has no entry.
      return ImmutableMap.of(EligibilityLoadingActivity.class, activityBuilderProvider, EligibilityLoadingView.class, featureBuilderProvider);
    }

    /**
     * Calls getFeatureRegistry() on every get() with no caching; checkNotNullFromComponent throws
     * NullPointerException when the parent returns null. The other AppComponent wrappers below
     * follow the same rule. Only the feature subcomponent's navigator factory reads this one.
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
     * Supplies FirebaseCrashlytics; only the feature subcomponent reads it, through
     * CrashlyticsLoggerFactory.
     */
    private static final class CrashlyticsProvider implements Provider {
      private final AppComponent appComponent;

      CrashlyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FirebaseCrashlytics get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics());
      }
    }

    /**
     * Returns the UserDetailsStore; it reaches viewModelProvider as the fourth argument of
     * BinderProvider.create.
     */
    private static final class DispatcherProvider implements Provider {
      private final AppComponent appComponent;

      DispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserDetailsStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserDetailsStore());
      }
    }

    private static final class NavigatorProvider implements Provider {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      /**
       * Source for navigatorSingleton: getCoroutineDispatcherProvider(), as
       * CoroutineDispatcherProvider.
       */
      @Override
      public CoroutineDispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatcherProvider());
      }
    }

    /**
     * Supplies RpSession; useCaseProvider is its only consumer.
     */
    private static final class EventBusProvider implements Provider {
      private final AppComponent appComponent;

      EventBusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RpSession get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRpSession());
      }
    }

    /**
     * Supplies PolicyRepository; handlerProvider is its only consumer.
     */
    private static final class SchedulerProvider implements Provider {
      private final AppComponent appComponent;

      SchedulerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PolicyRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPolicyRepository());
      }
    }

    /**
     * Supplies Analytics as the first input of viewModelProvider.
     */
    private static final class SessionProvider implements Provider {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Analytics get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    private static final class ActivitySubcomponentBuilder implements EligibilityLoadingActivitySubcomponent.Builder {
      private final ComponentImpl componentImpl;

      ActivitySubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public EligibilityLoadingActivitySubcomponent create(EligibilityLoadingActivity activity) {
        // A null activity is rejected with NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(activity);
        return new ActivitySubcomponentImpl(componentImpl, activity);
      }
    }

    private static final class ActivitySubcomponentImpl implements EligibilityLoadingActivitySubcomponent {
      private final ComponentImpl componentImpl;

      private final ActivitySubcomponentImpl self = this;

      ActivitySubcomponentImpl(ComponentImpl componentImpl,
          EligibilityLoadingActivity instance) {
        this.componentImpl = componentImpl;


      }

      @Override
      public void inject(EligibilityLoadingActivity activity) {
      }
    }

    private static final class FeatureSubcomponentBuilder implements EligibilityLoadingFeatureSubcomponent.Builder {
      private final ComponentImpl componentImpl;

      FeatureSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public EligibilityLoadingFeatureSubcomponent create(EligibilityLoadingView view) {
        // Rejects a null view; each call builds a new FeatureSubcomponentImpl, so every injected
        // view gets its own memoized activity and navigator.
        Preconditions.checkNotNull(view);
        return new FeatureSubcomponentImpl(componentImpl, view);
      }
    }

    /**
     * Per-view graph that combines providers local to one EligibilityLoadingView with the parent's
     * shared providers, reached through componentImpl.
     */
    private static final class FeatureSubcomponentImpl implements EligibilityLoadingFeatureSubcomponent {
      private final ComponentImpl componentImpl;

      private final FeatureSubcomponentImpl self = this;

      private Provider featureInjectorInstanceProvider;

      private Provider activityProvider;

      private Provider contextProvider;

      private Provider scopedContextProvider;

      private Provider featureFactoryProvider;

      private Provider dispatcherProvider;

      FeatureSubcomponentImpl(ComponentImpl componentImpl,
          EligibilityLoadingView view) {
        this.componentImpl = componentImpl;

        // initialize must run before inject, because injectEligibilityLoadingView reads every
        // provider that it sets.
        initialize(view);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final EligibilityLoadingView view) {
        // InstanceFactory returns this same view on every get(); both view-dependent chains below
        // start from it.
        this.featureInjectorInstanceProvider = dagger.internal.InstanceFactory.create(view);
        // DoubleCheck resolves the activity once per subcomponent, so every tracker created later
        // for this view uses the same result.
        this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(featureInjectorInstanceProvider));
        // The two context providers are rebuilt for each subcomponent, so two views do not share
        // them, even though the Crashlytics source behind them is the parent's.
        this.contextProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
        this.scopedContextProvider = CacheSessionFactory.create(contextProvider);
        // Mixes the parent's viewModelProvider with this view's scoped provider; it becomes the
        // only entry of the view-model map below.
        this.featureFactoryProvider = DependenciesFactory.create(componentImpl.viewModelProvider, scopedContextProvider);
        // Navigator source, memoized per view; loggerProvider supplies the parent's
        // FeatureRegistry.
        this.dispatcherProvider = dagger.internal.DoubleCheck.provider(FragmentDependenciesFactory.create(featureInjectorInstanceProvider, IntentFactoryFactory.create(), componentImpl.loggerProvider));
      }

      @Override
      public void inject(EligibilityLoadingView view) {
        injectEligibilityLoadingView(view);
      }

      private EligibilityLoadingView injectEligibilityLoadingView(EligibilityLoadingView instance) {
        // Steps run in a fixed order: Android injector, tracker, view-model factory, then the
        // navigator field. Each of the first three helpers builds a new object on every injection.
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjectorOfObject2());
        BaseFragmentMembers.injectActivityEventTracker(instance, createActivityEventTracker());
        BaseFragmentMembers.injectViewModelFactory(instance, createViewModelFactory());
        // The memoized object is cast to DashboardNavigator; if FragmentDependenciesFactory yields
        // another type, this throws ClassCastException before the view is returned.
        FieldInjector.injectField(instance, (DashboardNavigator) dispatcherProvider.get());
        return instance;
      }

      private ActivityEventTracker createActivityEventTracker() {
        // A new tracker is made for each injection. getAnalyticsManager() is asked every time and
        // must not be null, and the memoized activityProvider result must be an Activity or the
        // cast throws.
        return new ActivityEventTracker(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalyticsManager()), (Activity) activityProvider.get());
      }

      private ViewModelFactory createViewModelFactory() {
        // The map has a single entry, so only EligibilityLoadingViewModel.class has a provider
        // behind this factory.
        return new ViewModelFactory(getMapOfClassOfAndProviderOf());
      }

      private Map getMapOfClassOfAndProviderOf() {
        return ImmutableMap.of(EligibilityLoadingViewModel.class, featureFactoryProvider);
      }
    }
  }
}
