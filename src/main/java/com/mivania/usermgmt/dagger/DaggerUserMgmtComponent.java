package com.mivania.usermgmt.dagger;

import android.app.Activity;

import analytics.ActivityEventTracker;

import app.analytics.AnalyticsService;
import app.analytics.auth.AuthAnalyticsTracker;
import app.common3.CoroutineDispatcherProvider;
import app.common3.DispatcherFactory;
import app.common3.ViewModelFactory;
import app.data.EmailPreferences;
import app.data.StripeConfig;
import app.di3.InteractorModule;
import app.di3.ListenerFactory;
import app.di3.MapperFactory;
import app.di3.ProvidesModule_ProvideExporterFactory;
import app.di3.RepositoryModule_Companion_ProvideEmailSaverFactory;
import app.di3.RepositoryModule_Companion_ProvideEmailValidatorFactory;
import app.email.EmailFormInteractor;
import app.environment.usecase.GetEnvironmentUseCase;
import app.environment.usecase.SetEnvironmentUseCase;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.injection.AccountCacheFactory;
import app.injection.AccountStoreFactory;
import app.settings.SetAuthStateInteractor;
import app.start.AppRouter;
import app.start.ShareDataDialogTracker;
import app.usecase.AuthTokenUseCase;
import environment.EnvironmentService;
import app.di2.AppComponent;
import app.injection.UserMgmtInjectorMembers;
import app.launch.ActivityFromFragmentFactory;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivania.usermgmt.UserMgmtFeatureImpl;
import com.mivania.usermgmt.features.maintenance.MaintenanceView;
import com.mivania.usermgmt.features.maintenance.MaintenanceViewModel;
import com.mivania.usermgmt.features.start.StartView;
import com.mivania.usermgmt.features.start.StartViewModel;

import common.BaseFragmentMembers;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import maintenance.MaintenanceActions;
import maintenance.MaintenanceFactory;
import maintenance.MaintenanceFragmentFactory;
import maintenance.MaintenanceMembersInjector;

/**
 * User-management graph: one subcomponent per screen, each registered in the injector map under its
 * view class. The raw AndroidInjector interfaces of this package serve as the subcomponent types
 * (HomeScreen: StartView, ProfileScreen: MaintenanceView).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerUserMgmtComponent {
  // Entry point; the returned builder still needs dependencies before build.
  public static UserMgmtComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements UserMgmtComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder dependencies(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserMgmtComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(new InteractorModule(), appComponent);
    }
  }

  // One instance per build(). Holds the providers the user-management screens share.
  private static final class ComponentImpl implements UserMgmtComponent {
    private final ComponentImpl self = this;

    private final AppComponent appComponent;

    private Provider featureNavigatorProvider;

    private Provider dispatcherProvider;

    private Provider stripeConfigProvider;

    private Provider environmentServiceProvider;

    private Provider emailFormInteractorProvider;

    private Provider emailAddressProvider;

    private Provider analyticsChoiceProvider;

    private Provider getEnvironmentProvider;

    private Provider setEnvironmentProvider;

    private Provider startViewModelProvider;

    private Provider startBuilderProvider;

    private Provider maintenanceBuilderProvider;

    private ComponentImpl(InteractorModule interactorModule, AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(interactorModule, appComponent);
    }

    /**
     * Order matters: each create() keeps the providers it is given, so a provider must be assigned
     * above its first use.
     */
    private void initialize(final InteractorModule interactorModule, final AppComponent appComponent) {
      this.featureNavigatorProvider = new FeatureNavigatorProvider(appComponent);
      this.dispatcherProvider = DispatcherFactory.create(new CoroutineDispatcherProviderProvider(appComponent));
      this.stripeConfigProvider = new StripeConfigProvider(appComponent);
      this.environmentServiceProvider = new EnvironmentServiceProvider(appComponent);
      // Validates the address, then saves it through the app's e-mail preferences.
      this.emailFormInteractorProvider = RepositoryModule_Companion_ProvideEmailSaverFactory.create(interactorModule,
          RepositoryModule_Companion_ProvideEmailValidatorFactory.create(interactorModule, dispatcherProvider),
          ProvidesModule_ProvideExporterFactory.create(new EmailPreferencesProvider(appComponent), dispatcherProvider),
          dispatcherProvider);
      this.emailAddressProvider = ListenerFactory.create(stripeConfigProvider, dispatcherProvider);
      this.analyticsChoiceProvider = MapperFactory.create(stripeConfigProvider, dispatcherProvider);
      this.getEnvironmentProvider = AccountStoreFactory.create(environmentServiceProvider, dispatcherProvider);
      this.setEnvironmentProvider = AccountCacheFactory.create(environmentServiceProvider, dispatcherProvider);
      // A new view model on every get(). The environment lock is the feature module's flag
      // (CoreModule.provideFeatureFlag through FlagFactory), which is always false.
      this.startViewModelProvider = new Provider() {
        @Override
        public StartViewModel get() {
          return new StartViewModel(
              Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsService()),
              (EmailFormInteractor) emailFormInteractorProvider.get(),
              (AuthTokenUseCase) emailAddressProvider.get(),
              (SetAuthStateInteractor) analyticsChoiceProvider.get(),
              (GetEnvironmentUseCase) getEnvironmentProvider.get(),
              (SetEnvironmentUseCase) setEnvironmentProvider.get(),
              Preconditions.checkNotNullFromComponent(appComponent.getEnvironmentConfig()),
              false,
              new SafeLauncher(new CrashReporter(Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics()))));
        }
      };
      this.startBuilderProvider = new Provider() {
        @Override
        public HomeScreen.Builder get() {
          return new StartSubcomponentBuilder(self);
        }
      };
      // Each get() makes a new builder, bound to this component through self.
      this.maintenanceBuilderProvider = new Provider() {
        @Override
        public ProfileScreen.Builder get() {
          return new MaintenanceSubcomponentBuilder(self);
        }
      };
    }

    @Override
    public void injectMembers(UserMgmtInjector userMgmtInjector) {
      UserMgmtInjectorMembers.setActivityInjector(userMgmtInjector, getDispatchingAndroidInjector());
      UserMgmtInjectorMembers.setFragmentInjector(userMgmtInjector, getDispatchingAndroidInjector());
    }

    @Override
    public void injectFeature(UserMgmtFeatureImpl feature) {
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      // A new injector on every call; the empty second map means no string keys.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      // The screens dispatched through this feature; any other class throws on injection.
      return ImmutableMap.of(StartView.class, startBuilderProvider, MaintenanceView.class, maintenanceBuilderProvider);
    }

    private ActivityEventTracker createActivityEventTracker(Provider activityProvider) {
      return new ActivityEventTracker(Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), (Activity) activityProvider.get());
    }

    /**
     * Forwards to the AppComponent getter on every get(); nothing is cached.
     */
    private static final class FeatureNavigatorProvider implements Provider {
      private final AppComponent appComponent;

      FeatureNavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public app.biometric.ActivityInjector get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getActivityInjector());
      }
    }

    private static final class CoroutineDispatcherProviderProvider implements Provider {
      private final AppComponent appComponent;

      CoroutineDispatcherProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoroutineDispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatcherProvider());
      }
    }

    private static final class StripeConfigProvider implements Provider {
      private final AppComponent appComponent;

      StripeConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StripeConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStripeConfig());
      }
    }

    private static final class EnvironmentServiceProvider implements Provider {
      private final AppComponent appComponent;

      EnvironmentServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EnvironmentService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEnvironmentService());
      }
    }

    private static final class EmailPreferencesProvider implements Provider {
      private final AppComponent appComponent;

      EmailPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EmailPreferences get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEmailPreferences());
      }
    }

    private static final class StartSubcomponentBuilder implements HomeScreen.Builder {
      private final ComponentImpl componentImpl;

      StartSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public HomeScreen create(Object view) {
        Preconditions.checkNotNull(view);
        return new StartSubcomponentImpl(componentImpl, (StartView) view);
      }
    }

    /**
     * One per StartView: the router is made from the view and the app's feature navigator, the
     * share-data tracker from the view's screen tracker and the app's analytics.
     */
    private static final class StartSubcomponentImpl implements HomeScreen {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      StartSubcomponentImpl(ComponentImpl componentImpl, StartView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final StartView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        injectStartView((StartView) view);
      }

      private StartView injectStartView(StartView instance) {
        AppComponent appComponent = componentImpl.appComponent;
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(StartViewModel.class, componentImpl.startViewModelProvider)));
        app.biometric.ActivityInjector featureNavigator = (app.biometric.ActivityInjector) componentImpl.featureNavigatorProvider.get();
        instance.setRouter(new AppRouter(instance, featureNavigator));
        instance.setAnalytics(new ShareDataDialogTracker(componentImpl.createActivityEventTracker(activityProvider),
            new AuthAnalyticsTracker(Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()))));
        instance.setCrashlytics(Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics()));
        instance.setAnalyticsService(Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsService()));
        instance.setSettings(featureNavigator);
        return instance;
      }
    }

    private static final class MaintenanceSubcomponentBuilder implements ProfileScreen.Builder {
      private final ComponentImpl componentImpl;

      MaintenanceSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ProfileScreen create(Object view) {
        Preconditions.checkNotNull(view);
        return new MaintenanceSubcomponentImpl(componentImpl, (MaintenanceView) view);
      }
    }

    /**
     * One per MaintenanceView: the actions are made from the view and the app's feature navigator.
     */
    private static final class MaintenanceSubcomponentImpl implements ProfileScreen {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      MaintenanceSubcomponentImpl(ComponentImpl componentImpl, MaintenanceView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final MaintenanceView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
        this.routerProvider = DoubleCheck.provider(MaintenanceFragmentFactory.create(viewProvider, componentImpl.featureNavigatorProvider));
      }

      @Override
      public void inject(Object view) {
        injectMaintenanceView((MaintenanceView) view);
      }

      private MaintenanceView injectMaintenanceView(MaintenanceView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(MaintenanceViewModel.class, MaintenanceFactory.getInstance())));
        MaintenanceMembersInjector.injectPresenter(instance, (MaintenanceActions) routerProvider.get());
        return instance;
      }
    }
  }
}
