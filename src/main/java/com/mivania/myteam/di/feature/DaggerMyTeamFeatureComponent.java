/*
 * Builds the My Team feature's object graph with Dagger. A builder takes the app-wide
 * AppComponent. The feature component turns the AppComponent's getters into chains of
 * javax.inject.Provider objects. Two per-screen subcomponents, one for MyTeamView and one for
 * MultiDialerView, reuse those chains through static accessors. The feature component gives
 * MyTeamFeatureInjector and each MyTeamView a DispatchingAndroidInjector keyed by those two view
 * classes; a lookup returns a new subcomponent builder, whose subcomponent then fills the view's
 * fields. Every provider is wired once, inside a constructor and in dependency order, and only the
 * bindings wrapped in DoubleCheck keep an instance here.
 */
package com.mivania.myteam.di.feature;

import android.app.Activity;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import app.di2.AppComponent;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;
import com.mivania.app.features.multidialer.MultiDialerView;
import com.mivania.myteam.MyTeamFeatureImpl;
import com.mivania.myteam.features.myteamlist.MyTeamListViewModel;
import com.mivania.myteam.features.myteamlist.MyTeamView;

import common.BaseComposeBottomSheetFragmentInjector_MembersInjector;
import common.BaseFragmentMembers;
import app.common3.DispatcherFactory;
import app.common3.CoroutineDispatcherProvider;
import app.common3.ViewModelFactory;

import app.repository.ConfigRepositoryFactory;
import app.repository.ConfigSyncFactory;

import app.config.di.RemoteConfigFactory;
import app.config.di.RemoteConfigProvider;

import app.factories.core.BoundPairFactory;
import app.factories.core.LeadPairFactory;
import app.factories.core.QuadDependencyFactory;
import app.factories.core.QuadGroupFactory;
import app.factories.core.ScopedPairFactory;
import app.factories.core.SevenDependencyFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.data.BenefitsRepository;
import app.repository.MaintenanceRepository;
import app.data.MyTeamRepository;
import app.data.OpeningHoursRepository;
import app.data.EvmeRelRepository;
import app.data.PolicyRepository;
import app.data.TeamSource;
import app.data.UserDetailsStore;

import app.di3.AdapterProvider;
import app.di3.CodecFactory;
import app.di3.ProvideServiceCoverageUseCaseFactory;
import app.di3.ProvideGetGroupMembersFactory;
import app.di3.ProvideChatAvailabilityUseCaseFactory;
import app.di3.ProvidesModule_ProvideGatewayFactory;
import app.di3.ProvidesModule_ProvideHandlerFactory;
import app.di3.ProvidesModule_ProvideLoaderFactory;
import app.di3.ManagerProvider;
import app.di3.ParserProvider;
import app.di3.ProvideGetGroupIdInteractorFactory;
import app.di3.ProcessorFactory;
import app.di3.ProvidesModule_ProvideQueueFactory;
import app.di3.ReceiverProvider;
import app.di3.ProvidesModule_ProvideRequestFactory;
import app.di3.ResolverProvider;
import app.di3.SessionModelFactory;
import app.di3.SourceProvider;

import di.myteam.MyTeamFeatureMembersInjector;

import java.util.Map;

import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;

import app.inject.multidialer.DialerFragmentPresenter;
import app.inject.multidialer.FragmentActivityFactory;
import app.inject.multidialer.FragmentWrapperFactory;
import app.inject.multidialer.MultiDialerView_MembersInjector;

import app.navigation.myteam.FragmentActivityProvider;
import app.navigation.myteam.FragmentPresenterProvider;
import app.navigation.myteam.MyTeamAnalyticsTracker;
import app.navigation.myteam.MyTeamListViewModelFactory;
import app.navigation.myteam.MyTeamNavigator;
import app.navigation.myteam.MyTeamViewInjector;
import app.navigation.myteam.PresenterFactory;

import app.providers.FeatureFactory;
import app.providers.MapperFactory;
import app.providers.RepositoryFactory;
import app.providers.SessionFactory;

import schedulers.SchedulerFactory_Factory;

import app.factory.service.DataSourceFactory;
import app.factory.service.InteractorFactory;
import app.factory.service.ResultFactory;

import app.analytics.Analytics;

public abstract class DaggerMyTeamFeatureComponent {

  /**
   * Each call returns a new, empty builder, so two built components never share their
   * DoubleCheck-cached instances, though they do share whatever their AppComponent returns.
   */
  public static MyTeamFeatureComponent.MyTeamFeatureComponentBuilder builder() {
    return new MyTeamFeatureComponentBuilderImpl();
  }

  public static final class MyTeamFeatureComponentBuilderImpl implements MyTeamFeatureComponent.MyTeamFeatureComponentBuilder {
    /**
     * Stays null until setAppComponent is called; build checks it before wiring anything.
     */
    public AppComponent appComponent;

    @Override
    public MyTeamFeatureComponentBuilderImpl setAppComponent(AppComponent appComponent) {
      // A null argument fails here at once with a NullPointerException. A second call replaces the
      // earlier value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyTeamFeatureComponent build() {
      // If setAppComponent was never called, build fails here with an IllegalStateException before
      // any provider exists.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new RemoteConfigProvider and InteractorFactory are made on every build, so the
      // DoubleCheck bindings that use them are per feature component, not app-wide.
      return new MyTeamFeatureComponentImpl(new RemoteConfigProvider(), new InteractorFactory(), appComponent);
    }
  }

  /**
   * Holds every feature-level provider. The fields are filled by the two initialize calls in the
   * constructor and are not reassigned afterwards; the subcomponents read them through the static
   * accessors.
   */
  public static final class MyTeamFeatureComponentImpl implements MyTeamFeatureComponent {
    public final AppComponent appComponent;

    /**
     * Self-reference handed to the subcomponent builders, so each subcomponent reads this
     * component's providers and not another's.
     */
    public final MyTeamFeatureComponentImpl myTeamFeatureComponentImpl = this;

    /**
     * Its get returns a new MyTeamSubcomponentBuilderImpl each time; the injector map lists it
     * under MyTeamView.
     */
    public javax.inject.Provider myTeamViewBuilder;

    /**
     * Its get returns a new MultiDialerSubcomponentBuilderImpl each time; the injector map lists
     * it under MultiDialerView.
     */
    public javax.inject.Provider multiDialerViewBuilder;

    /**
     * Feeds requestQueueProvider and callLoggerProvider, in both cases together with
     * networkCacheProvider.
     */
    public javax.inject.Provider teamSettingsProvider;

    public javax.inject.Provider teamDataSourceProvider;

    public javax.inject.Provider appDataProvider;

    /**
     * Wraps the AppComponent's CoroutineDispatcherProvider. Nearly every factory binding in this
     * file, including those in both subcomponents, takes it as its last input.
     */
    public javax.inject.Provider dataStoreProvider;

    public javax.inject.Provider networkCacheProvider;

    public javax.inject.Provider requestQueueProvider;

    public javax.inject.Provider tokenStoreProvider;

    public javax.inject.Provider authInterceptorProvider;

    /**
     * Each subcomponent reads it in four per-view bindings: dialerControllerProvider,
     * callStateProvider, dialerPolicyProvider and audioRouteProvider.
     */
    public javax.inject.Provider okHttpClientProvider;

    public javax.inject.Provider userProvider;

    public javax.inject.Provider provideRetrofitServiceProvider;

    /**
     * Wrapped in DoubleCheck, so provideJsonConverterFactoryProvider and webSocketFactoryProvider
     * get the same config module from it.
     */
    public javax.inject.Provider createConfigModuleProvider;

    public javax.inject.Provider moshiProvider;

    public javax.inject.Provider provideJsonConverterFactoryProvider;

    public javax.inject.Provider provideJsonConverterProvider;

    public javax.inject.Provider clockProvider;

    public javax.inject.Provider timeProvider;

    public javax.inject.Provider webSocketFactoryProvider;

    public javax.inject.Provider eventBusProvider;

    public javax.inject.Provider connectionProvider;

    public javax.inject.Provider cacheStoreProvider;

    public javax.inject.Provider localDataSourceProvider;

    public javax.inject.Provider teamRepositoryProvider;

    public javax.inject.Provider teamCacheProvider;

    public javax.inject.Provider teamSessionProvider;

    public javax.inject.Provider networkMonitorProvider;

    public javax.inject.Provider providePolicyStoreProvider;

    public javax.inject.Provider dialerRepositoryProvider;

    public javax.inject.Provider dialerServiceProvider;

    public javax.inject.Provider dialerApiProvider;

    public javax.inject.Provider moshiAdapterProvider;

    public javax.inject.Provider callLoggerProvider;

    public javax.inject.Provider dialerStateProvider;

    public javax.inject.Provider dialerViewModelProvider;

    public javax.inject.Provider callControllerProvider;

    public javax.inject.Provider connectivityMonitorProvider;

    /**
     * Built as an inline provider rather than by a factory; see where initialize2 sets it.
     */
    public javax.inject.Provider permissionCheckerProvider;

    public javax.inject.Provider crashReporterProvider;

    public javax.inject.Provider analyticsTrackerProvider;

    public javax.inject.Provider threadSchedulerProvider;

    public javax.inject.Provider schedulerFactoryProvider;

    public javax.inject.Provider dialogPresenterProvider;

    public MyTeamFeatureComponentImpl(RemoteConfigProvider remoteConfigProviderParam,
        InteractorFactory interactorFactoryParam, AppComponent appComponentParam) {
      // This must be assigned before initialize runs. The AppComponent adapters there are built
      // from this field, not from the parameter, and without it they would hold null.
      this.appComponent = appComponentParam;
      initialize(remoteConfigProviderParam, interactorFactoryParam, appComponentParam);
      // initialize2 reads providers set by initialize (localDataSourceProvider,
      // teamDataSourceProvider, teamSettingsProvider, networkCacheProvider and dataStoreProvider).
      // If the two calls were swapped, those factories would capture nulls.
      initialize2(remoteConfigProviderParam, interactorFactoryParam, appComponentParam);
    }

    // Accessors used by the subcomponents.
    public static javax.inject.Provider getAnalyticsTracker(MyTeamFeatureComponentImpl implParam) {
      // Each accessor returns the field as it stands. The subcomponents call them only from their
      // own constructors, which run after this constructor has set every field.
      return implParam.analyticsTrackerProvider;
    }

    public static AppComponent getAppComponent(MyTeamFeatureComponentImpl implParam) {
      return implParam.appComponent;
    }

    public static javax.inject.Provider getDataStore(MyTeamFeatureComponentImpl implParam) {
      return implParam.dataStoreProvider;
    }

    /**
     * The self field, so the result is implParam itself.
     */
    public static MyTeamFeatureComponentImpl getMyTeamFeatureComponentImpl(MyTeamFeatureComponentImpl implParam) {
      return implParam.myTeamFeatureComponentImpl;
    }

    public static javax.inject.Provider getNetworkMonitor(MyTeamFeatureComponentImpl implParam) {
      return implParam.networkMonitorProvider;
    }

    public static javax.inject.Provider getCrashReporter(MyTeamFeatureComponentImpl implParam) {
      return implParam.crashReporterProvider;
    }

    public static javax.inject.Provider getCallController(MyTeamFeatureComponentImpl implParam) {
      return implParam.callControllerProvider;
    }

    public static javax.inject.Provider getMoshiAdapter(MyTeamFeatureComponentImpl implParam) {
      return implParam.moshiAdapterProvider;
    }

    public static javax.inject.Provider getLocalDataSource(MyTeamFeatureComponentImpl implParam) {
      return implParam.localDataSourceProvider;
    }

    public static javax.inject.Provider getTeamSession(MyTeamFeatureComponentImpl implParam) {
      return implParam.teamSessionProvider;
    }

    public static javax.inject.Provider getTeamRepository(MyTeamFeatureComponentImpl implParam) {
      return implParam.teamRepositoryProvider;
    }

    public static javax.inject.Provider getTimeProvider(MyTeamFeatureComponentImpl implParam) {
      return implParam.timeProvider;
    }

    public static javax.inject.Provider getJsonConverter(MyTeamFeatureComponentImpl implParam) {
      return implParam.provideJsonConverterProvider;
    }

    public static javax.inject.Provider getRetrofitService(MyTeamFeatureComponentImpl implParam) {
      return implParam.provideRetrofitServiceProvider;
    }

    public static javax.inject.Provider getCallLogger(MyTeamFeatureComponentImpl implParam) {
      return implParam.callLoggerProvider;
    }

    public static javax.inject.Provider getEventBus(MyTeamFeatureComponentImpl implParam) {
      return implParam.eventBusProvider;
    }

    public static javax.inject.Provider getConnectivityMonitor(MyTeamFeatureComponentImpl implParam) {
      return implParam.connectivityMonitorProvider;
    }

    public static javax.inject.Provider getDialerRepository(MyTeamFeatureComponentImpl implParam) {
      return implParam.dialerRepositoryProvider;
    }

    public static javax.inject.Provider getOkHttpClient(MyTeamFeatureComponentImpl implParam) {
      return implParam.okHttpClientProvider;
    }

    public static javax.inject.Provider getDialogPresenter(MyTeamFeatureComponentImpl implParam) {
      return implParam.dialogPresenterProvider;
    }

    public static javax.inject.Provider getPermissionChecker(MyTeamFeatureComponentImpl implParam) {
      return implParam.permissionCheckerProvider;
    }

    public static DispatchingAndroidInjector getDispatchingInjector(MyTeamFeatureComponentImpl implParam) {
      // Builds a new injector, over a newly built class map, on every call. MyTeamSubcomponentImpl
      // calls it once for each view it injects.
      return implParam.createInjectorOfObjectAndObject2();
    }

    /**
     * The activity and fragment injectors are two separate instances over the same two-entry class
     * map, so either one can serve MyTeamView or MultiDialerView.
     */
    public final MyTeamFeatureInjector injectMyTeamFeatureInjector(MyTeamFeatureInjector instance) {
      MyTeamFeatureMembersInjector.injectActivityInjector(instance, createInjectorOfObjectAndObject());
      MyTeamFeatureMembersInjector.injectFragmentInjector(instance, createInjectorOfObjectAndObject2());
      return instance;
    }

    public final Map createMapOfClassOfAndProviderOfProviderOf() {
      // Keyed by exact view class. DispatchingAndroidInjector calls the matching provider's get to
      // obtain a subcomponent builder, then calls create with the view and injects it.
      return ImmutableMap.of(MyTeamView.class, myTeamViewBuilder, MultiDialerView.class, multiDialerViewBuilder);
    }

    public final DispatchingAndroidInjector createInjectorOfObjectAndObject() {
      // The second map, keyed by class-name strings, is left empty, so lookups go through the
      // class map alone.
      return DispatchingAndroidInjector_Factory.newInstance(createMapOfClassOfAndProviderOfProviderOf(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector createInjectorOfObjectAndObject2() {
      return DispatchingAndroidInjector_Factory.newInstance(createMapOfClassOfAndProviderOfProviderOf(), ImmutableMap.of());
    }

    public final void initialize(final RemoteConfigProvider remoteConfigProviderParam,
        final InteractorFactory interactorFactoryParam, final AppComponent appComponentParam) {
      // This provider does no caching, so every lookup through the injector map gets a new builder
      // bound to this component.
      this.myTeamViewBuilder = new javax.inject.Provider() {
        @Override
        public MyTeamSubcomponent.MyTeamSubcomponentBuilder get() {
          // The builder holds only this component and no view until create is called.
          return new MyTeamSubcomponentBuilderImpl(myTeamFeatureComponentImpl);
        }
      };
      this.multiDialerViewBuilder = new javax.inject.Provider() {
        @Override
        public MultiDialerSubcomponent.MultiDialerSubcomponentBuilder get() {
          return new MultiDialerSubcomponentBuilderImpl(myTeamFeatureComponentImpl);
        }
      };
      // The AppComponent adapters come first because the factory calls below capture these
      // provider objects when they are created.
      this.teamSettingsProvider = new TeamSettingsProvider(appComponent);
      this.teamDataSourceProvider = new TeamDataSourceProvider(appComponent);
      this.appDataProvider = new AppDataProvider(appComponent);
      // dataStoreProvider must exist before any line below, since each one passes it in.
      this.dataStoreProvider = DispatcherFactory.create(appDataProvider);

      // Starts a chain in which each line takes the one before it: networkCacheProvider, then
      // requestQueueProvider, tokenStoreProvider, authInterceptorProvider and
      // okHttpClientProvider.
      this.networkCacheProvider = ProvidesModule_ProvideRequestFactory.create(teamDataSourceProvider, dataStoreProvider);
      this.requestQueueProvider = CodecFactory.create(teamSettingsProvider, networkCacheProvider, dataStoreProvider);
      this.tokenStoreProvider = ProvidesModule_ProvideGatewayFactory.create(requestQueueProvider, dataStoreProvider);
      this.authInterceptorProvider = app.di3.ServiceFactory.create(tokenStoreProvider, dataStoreProvider);
      this.okHttpClientProvider = SourceProvider.create(authInterceptorProvider, dataStoreProvider);
      this.userProvider = new UserProvider(appComponent);
      // interactorFactoryParam is the module instance made in build; initialize2 passes the same
      // one to teamSessionProvider and callControllerProvider.
      this.provideRetrofitServiceProvider = DataSourceFactory.create(interactorFactoryParam, userProvider, okHttpClientProvider, dataStoreProvider);
      // DoubleCheck keeps the first RemoteConfigFactory result and returns it on every later get.
      this.createConfigModuleProvider = dagger.internal.DoubleCheck.provider(RemoteConfigFactory.create(remoteConfigProviderParam));
      this.moshiProvider = new MoshiProvider(appComponent);
      this.provideJsonConverterFactoryProvider = ConfigRepositoryFactory.create(createConfigModuleProvider, moshiProvider);
      this.provideJsonConverterProvider = ProvidesModule_ProvideQueueFactory.create(provideJsonConverterFactoryProvider, dataStoreProvider);
      this.clockProvider = new ClockProvider(appComponent);
      // timeProvider is the only binding built from clockProvider; the subcomponents read it in
      // three bindings (dialerStateProvider, routingProvider and phoneNumberProvider).
      this.timeProvider = ReceiverProvider.create(clockProvider, dataStoreProvider);
      this.webSocketFactoryProvider = ConfigSyncFactory.create(createConfigModuleProvider, moshiProvider);
      this.eventBusProvider = ProcessorFactory.create(webSocketFactoryProvider, dataStoreProvider);
      this.connectionProvider = new ConnectionProvider(appComponent);
      this.cacheStoreProvider = ParserProvider.create(connectionProvider, dataStoreProvider);
      // Combines three earlier providers, so networkCacheProvider, cacheStoreProvider and
      // authInterceptorProvider must all be set above this line.
      this.localDataSourceProvider = ProvidesModule_ProvideHandlerFactory.create(networkCacheProvider, cacheStoreProvider, authInterceptorProvider, dataStoreProvider);
      this.teamRepositoryProvider = ResolverProvider.create(authInterceptorProvider, dataStoreProvider);
    }

    public final void initialize2(final RemoteConfigProvider remoteConfigProviderParam,
        final InteractorFactory interactorFactoryParam, final AppComponent appComponentParam) {
      // Reads localDataSourceProvider from initialize; if this method ran first, it would capture
      // null.
      this.teamCacheProvider = SessionModelFactory.create(localDataSourceProvider, dataStoreProvider);
      this.teamSessionProvider = app.factory.service.ServiceFactory.create(interactorFactoryParam, teamCacheProvider, dataStoreProvider);
      this.networkMonitorProvider = new NetworkMonitorProvider(appComponent);
      // providePolicyStoreProvider feeds only dialerRepositoryProvider, which the subcomponents
      // pass to dialerPresenterProvider.
      this.providePolicyStoreProvider = ProvideGetGroupIdInteractorFactory.create(teamDataSourceProvider, dataStoreProvider);
      this.dialerRepositoryProvider = ManagerProvider.create(providePolicyStoreProvider, dataStoreProvider);
      this.dialerServiceProvider = new DialerServiceProvider(appComponent);
      this.dialerApiProvider = ProvideGetGroupMembersFactory.create(dialerServiceProvider, teamDataSourceProvider, dataStoreProvider);
      this.moshiAdapterProvider = AdapterProvider.create(dialerApiProvider, dataStoreProvider);
      // Reuses teamSettingsProvider and networkCacheProvider from initialize, the same pair that
      // requestQueueProvider takes.
      this.callLoggerProvider = ProvidesModule_ProvideLoaderFactory.create(teamSettingsProvider, networkCacheProvider, dataStoreProvider);
      this.dialerStateProvider = new DialerStateProvider(appComponent);
      this.dialerViewModelProvider = ProvideChatAvailabilityUseCaseFactory.create(dialerStateProvider, dataStoreProvider);
      // localDataSourceProvider is shared by teamCacheProvider, callControllerProvider and
      // connectivityMonitorProvider.
      this.callControllerProvider = ResultFactory.create(interactorFactoryParam, dialerViewModelProvider, localDataSourceProvider, dataStoreProvider);
      this.connectivityMonitorProvider = ProvideServiceCoverageUseCaseFactory.create(localDataSourceProvider, dataStoreProvider);
      // Unlike the factory bindings, this provider reads authInterceptorProvider and
      // dataStoreProvider only when get runs, and then casts their results. A value of another
      // type would throw ClassCastException at that point. Each get makes a new checker.
      this.permissionCheckerProvider = new javax.inject.Provider() {
        @Override
        public eligibility.DermatologyEligibilityChecker get() {
          return new eligibility.DermatologyEligibilityChecker((app.usecase.ServiceEligibilityUseCase) authInterceptorProvider.get(), (app.common3.DispatcherProvider) dataStoreProvider.get());
        }
      };
      this.crashReporterProvider = new CrashReporterProvider(appComponent);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponent);

      this.threadSchedulerProvider = new ThreadSchedulerProvider(appComponent);
      // schedulerFactoryProvider takes the AnalyticsManager adapter as its only input.
      this.schedulerFactoryProvider = SchedulerFactory_Factory.create(threadSchedulerProvider);
      // Cached per component. The first get builds the repository from the same
      // remoteConfigProviderParam as createConfigModuleProvider and from the scheduler chain
      // above; later gets return that same instance.
      this.dialogPresenterProvider = dagger.internal.DoubleCheck.provider(app.config.di.ConfigRepositoryFactory.create(remoteConfigProviderParam, schedulerFactoryProvider));
    }

    @Override
    public void injectImpl(MyTeamFeatureImpl myTeamFeature) {
    }

    @Override
    public void injectInjector(MyTeamFeatureInjector myTeamFeatureInjector) {
      // Sets the two injector fields of MyTeamFeatureInjector and discards the returned instance.
      injectMyTeamFeatureInjector(myTeamFeatureInjector);
    }

    /**
     * This adapter, like the ones after it, calls its AppComponent getter on every get and keeps
     * nothing. The return type follows the getter, not the class name: getPolicyRepository
     * supplies a PolicyRepository here.
     */
    public static final class TeamSettingsProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public TeamSettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PolicyRepository get() {
        // checkNotNullFromComponent throws NullPointerException if the AppComponent getter returns
        // null, so a missing app binding shows up when get is called, not at build time.
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPolicyRepository());
      }
    }

    /**
     * Returns getUserDetailsStore, read anew on each get.
     */
    public static final class TeamDataSourceProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public TeamDataSourceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserDetailsStore get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserDetailsStore());
      }
    }

    /**
     * Returns getCoroutineDispatcherProvider. It is the sole input of
     * dataStoreProvider.
     */
    public static final class AppDataProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public AppDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoroutineDispatcherProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatcherProvider());
      }
    }

    /**
     * Returns getRemoteLogger as a EvmeRelRepository, which feeds
     * provideRetrofitServiceProvider.
     */
    public static final class UserProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public UserProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EvmeRelRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEvmeRelRepository());
      }
    }

    /**
     * Supplies getJsonMoshi. The JSON converter factory and webSocketFactoryProvider each pair it
     * with the cached config module.
     */
    public static final class MoshiProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public MoshiProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Moshi get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getJsonMoshi());
      }
    }

    /**
     * Supplies the MyTeamRepository from getMyTeamRepository; timeProvider is built from it.
     */
    public static final class ClockProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public ClockProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MyTeamRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMyTeamRepository());
      }
    }

    /**
     * Supplies getHttpConfig typed as MaintenanceRepository. cacheStoreProvider depends on it, and
     * localDataSourceProvider depends on it through cacheStoreProvider.
     */
    public static final class ConnectionProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public ConnectionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MaintenanceRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getHttpConfig());
      }
    }

    /**
     * Supplies getTeamSource. Only the subcomponents' contactProvider reads it, through
     * getNetworkMonitor.
     */
    public static final class NetworkMonitorProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public NetworkMonitorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TeamSource get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getTeamSource());
      }
    }

    /**
     * Supplies getBenefitsRepository to dialerApiProvider, which in turn feeds
     * moshiAdapterProvider.
     */
    public static final class DialerServiceProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public DialerServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BenefitsRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBenefitsRepository());
      }
    }

    /**
     * Supplies getOpeningHoursRepository to dialerViewModelProvider, and through it to
     * callControllerProvider.
     */
    public static final class DialerStateProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public DialerStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OpeningHoursRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOpeningHoursRepository());
      }
    }

    /**
     * Supplies FirebaseCrashlytics. Each subcomponent wraps it first with CrashlyticsLoggerFactory
     * and then with CacheSessionFactory.
     */
    public static final class CrashReporterProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public CrashReporterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FirebaseCrashlytics get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics());
      }
    }

    /**
     * Supplies getAnalytics. Only MyTeamSubcomponentImpl's myTeamStateProvider reads it.
     */
    public static final class AnalyticsTrackerProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public AnalyticsTrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Analytics get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    /**
     * Supplies getAnalyticsManager to schedulerFactoryProvider. The per-view ActivityEventTracker
     * calls the same AppComponent getter directly instead.
     */
    public static final class ThreadSchedulerProvider implements javax.inject.Provider {
      public final AppComponent appComponent;

      public ThreadSchedulerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager());
      }
    }
  }

  /**
   * myTeamViewBuilder returns this builder. It holds only the parent reference, so each call to
   * create gives a separate subcomponent.
   */
  public static final class MyTeamSubcomponentBuilderImpl implements MyTeamSubcomponent.MyTeamSubcomponentBuilder {
    public final MyTeamFeatureComponentImpl myTeamFeatureComponentImpl;

    public MyTeamSubcomponentBuilderImpl(MyTeamFeatureComponentImpl myTeamFeatureComponentImplParam) {
      this.myTeamFeatureComponentImpl = myTeamFeatureComponentImplParam;
    }

    @Override
    public MyTeamSubcomponent create(MyTeamView instance) {
      // A null view fails here with NullPointerException before any per-view provider is wired.
      dagger.internal.Preconditions.checkNotNull(instance);
      return new MyTeamSubcomponentImpl(myTeamFeatureComponentImpl, instance);
    }
  }

  /**
   * Per-view graph: it reuses the parent's providers and adds bindings that depend on this one
   * view, so its DoubleCheck instances live exactly as long as this subcomponent.
   */
  public static final class MyTeamSubcomponentImpl implements MyTeamSubcomponent {
    public final MyTeamFeatureComponentImpl myTeamFeatureComponentImpl;

    public final MyTeamSubcomponentImpl myTeamSubcomponentImpl = this;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider dialerControllerProvider;

    public javax.inject.Provider dialerStateProvider;

    public javax.inject.Provider callStateProvider;

    public javax.inject.Provider routingProvider;

    public javax.inject.Provider dialerPolicyProvider;

    public javax.inject.Provider contactProvider;

    public javax.inject.Provider phoneNumberProvider;

    public javax.inject.Provider callHistoryProvider;

    public javax.inject.Provider dialerPresenterProvider;

    public javax.inject.Provider audioRouteProvider;

    public javax.inject.Provider crashlyticsProvider;

    public javax.inject.Provider dialerBridgeProvider;

    public javax.inject.Provider presenterProvider;

    public javax.inject.Provider membersInjectorProvider;

    public javax.inject.Provider myTeamStateProvider;

    public MyTeamSubcomponentImpl(MyTeamFeatureComponentImpl myTeamFeatureComponentImplParam,
        MyTeamView viewParam) {
      // Set before initialize, which reads every parent provider through this reference.
      this.myTeamFeatureComponentImpl = myTeamFeatureComponentImplParam;

      initialize(viewParam);

    }

    public final MyTeamView injectMyTeamView(MyTeamView instance) {
      // Gives the view a new dispatching injector over the parent's class map, able to serve
      // MyTeamView and MultiDialerView.
      BaseFragmentMembers.injectAndroidInjector(instance, MyTeamFeatureComponentImpl.getDispatchingInjector(myTeamFeatureComponentImpl));
      // A new ActivityEventTracker is made on every injection, but its Activity comes from the
      // cached activityProvider.
      BaseFragmentMembers.injectActivityEventTracker(instance, providePresenterFactory());
      // The ViewModelFactory's map has a single entry, MyTeamListViewModel, backed by
      // presenterProvider.
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(createMapOfClassOfAndProviderOfViewModel()));
      // membersInjectorProvider is cached, so repeated injections through one subcomponent receive
      // the same navigator.
      MyTeamViewInjector.injectViewModel(instance, (MyTeamNavigator) membersInjectorProvider.get());
      MyTeamViewInjector.injectPresenter(instance, (MyTeamAnalyticsTracker) myTeamStateProvider.get());
      return instance;
    }

    private ActivityEventTracker providePresenterFactory() {
      // Throws NullPointerException if the AppComponent has no AnalyticsManager. The cast relies
      // on activityProvider yielding an Activity.
      return new ActivityEventTracker(dagger.internal.Preconditions.checkNotNullFromComponent(MyTeamFeatureComponentImpl.getAppComponent(myTeamFeatureComponentImpl).getAnalyticsManager()), (Activity) activityProvider.get());
    }

    /**
     * A new one-entry map is built on each injection.
     */
    private Map createMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(MyTeamListViewModel.class, presenterProvider);
    }

    public final void initialize(final MyTeamView viewParam) {
      // InstanceFactory returns this exact view on every get. The activity, navigator and members
      // bindings all derive from it.
      this.viewProvider = dagger.internal.InstanceFactory.create(viewParam);
      // The Activity is worked out from the view once and then reused for every tracker this
      // subcomponent makes.
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityProvider.create(viewProvider));
      // Order matters here: each factory captures the provider objects passed to it now.
      // dialerStateProvider, routingProvider, contactProvider, phoneNumberProvider,
      // callHistoryProvider and crashlyticsProvider are therefore created before the bindings that
      // take them.
      this.dialerControllerProvider = LeadPairFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.dialerStateProvider = FeatureFactory.create(MyTeamFeatureComponentImpl.getTimeProvider(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.callStateProvider = QuadGroupFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getJsonConverter(myTeamFeatureComponentImpl), dialerStateProvider, MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.routingProvider = RepositoryFactory.create(MyTeamFeatureComponentImpl.getTimeProvider(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.dialerPolicyProvider = QuadDependencyFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getEventBus(myTeamFeatureComponentImpl), routingProvider, MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.contactProvider = SessionFactory.create(MyTeamFeatureComponentImpl.getNetworkMonitor(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.phoneNumberProvider = BoundPairFactory.create(MyTeamFeatureComponentImpl.getTimeProvider(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.callHistoryProvider = MapperFactory.create(MyTeamFeatureComponentImpl.getMoshiAdapter(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      // Seven inputs: three local bindings and four parent providers, with moshiAdapterProvider
      // passed here and also through callHistoryProvider.
      this.dialerPresenterProvider = SevenDependencyFactory.create(contactProvider, phoneNumberProvider, MyTeamFeatureComponentImpl.getDialerRepository(myTeamFeatureComponentImpl), callHistoryProvider, MyTeamFeatureComponentImpl.getMoshiAdapter(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getCallLogger(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.audioRouteProvider = ScopedPairFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.crashlyticsProvider = CrashlyticsLoggerFactory.create(MyTeamFeatureComponentImpl.getCrashReporter(myTeamFeatureComponentImpl));
      this.dialerBridgeProvider = CacheSessionFactory.create(crashlyticsProvider);
      // Thirteen inputs: six local bindings and seven parent providers. It is not wrapped in
      // DoubleCheck.
      this.presenterProvider = MyTeamListViewModelFactory.create(dialerControllerProvider, MyTeamFeatureComponentImpl.getRetrofitService(myTeamFeatureComponentImpl), callStateProvider, dialerPolicyProvider, MyTeamFeatureComponentImpl.getLocalDataSource(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getTeamRepository(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getTeamSession(myTeamFeatureComponentImpl), dialerPresenterProvider, MyTeamFeatureComponentImpl.getCallController(myTeamFeatureComponentImpl), audioRouteProvider, MyTeamFeatureComponentImpl.getConnectivityMonitor(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getPermissionChecker(myTeamFeatureComponentImpl), dialerBridgeProvider);
      this.membersInjectorProvider = dagger.internal.DoubleCheck.provider(FragmentPresenterProvider.create(viewProvider));
      // Cached per view. It pairs the parent's Analytics adapter with the component-wide cached
      // dialogPresenterProvider.
      this.myTeamStateProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(MyTeamFeatureComponentImpl.getAnalyticsTracker(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDialogPresenter(myTeamFeatureComponentImpl)));
    }

    @Override
    public void inject(MyTeamView arg0) {
      injectMyTeamView(arg0);
    }
  }

  /**
   * multiDialerViewBuilder returns this builder. Like the MyTeam builder, it holds only the parent
   * and makes a new subcomponent on each call to create.
   */
  public static final class MultiDialerSubcomponentBuilderImpl implements MultiDialerSubcomponent.MultiDialerSubcomponentBuilder {
    public final MyTeamFeatureComponentImpl myTeamFeatureComponentImpl;

    public MultiDialerSubcomponentBuilderImpl(MyTeamFeatureComponentImpl myTeamFeatureComponentImplParam) {
      this.myTeamFeatureComponentImpl = myTeamFeatureComponentImplParam;
    }

    @Override
    public MultiDialerSubcomponent create(MultiDialerView instance) {
      // Rejects a null view before any wiring takes place.
      dagger.internal.Preconditions.checkNotNull(instance);
      return new MultiDialerSubcomponentImpl(myTeamFeatureComponentImpl, instance);
    }
  }

  /**
   * Mirrors MyTeamSubcomponentImpl's graph line for line. The differences: it gets the Activity
   * and the injected presenter through FragmentActivityFactory and FragmentWrapperFactory, and it
   * has no myTeamStateProvider.
   */
  public static final class MultiDialerSubcomponentImpl implements MultiDialerSubcomponent {
    public final MyTeamFeatureComponentImpl myTeamFeatureComponentImpl;

    public final MultiDialerSubcomponentImpl multiDialerSubcomponentImpl = this;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider dialerControllerProvider;

    public javax.inject.Provider dialerStateProvider;

    public javax.inject.Provider callStateProvider;

    public javax.inject.Provider routingProvider;

    public javax.inject.Provider dialerPolicyProvider;

    public javax.inject.Provider contactProvider;

    public javax.inject.Provider phoneNumberProvider;

    public javax.inject.Provider callHistoryProvider;

    public javax.inject.Provider dialerPresenterProvider;

    public javax.inject.Provider audioRouteProvider;

    public javax.inject.Provider crashlyticsProvider;

    public javax.inject.Provider dialerBridgeProvider;

    public javax.inject.Provider presenterProvider;

    public javax.inject.Provider membersInjectorProvider;

    public MultiDialerSubcomponentImpl(MyTeamFeatureComponentImpl myTeamFeatureComponentImplParam,
        MultiDialerView viewParam) {
      this.myTeamFeatureComponentImpl = myTeamFeatureComponentImplParam;

      initialize(viewParam);

    }

    public final MultiDialerView injectMultiDialerView(MultiDialerView instance) {
      // Unlike MyTeamView, this view gets no dispatching injector and no MyTeamAnalyticsTracker;
      // only the tracker, the ViewModel factory and the dialer presenter are set.
      BaseComposeBottomSheetFragmentInjector_MembersInjector.injectAnalyticsTracker(instance, providePresenterFactory());
      BaseComposeBottomSheetFragmentInjector_MembersInjector.injectViewModelFactory(instance, new ViewModelFactory(createMapOfClassOfAndProviderOfViewModel()));
      // membersInjectorProvider is cached, so the same DialerFragmentPresenter is injected for the
      // life of this subcomponent.
      MultiDialerView_MembersInjector.injectMultiDialer(instance, (DialerFragmentPresenter) membersInjectorProvider.get());
      return instance;
    }

    private ActivityEventTracker providePresenterFactory() {
      return new ActivityEventTracker(dagger.internal.Preconditions.checkNotNullFromComponent(MyTeamFeatureComponentImpl.getAppComponent(myTeamFeatureComponentImpl).getAnalyticsManager()), (Activity) activityProvider.get());
    }

    private Map createMapOfClassOfAndProviderOfViewModel() {
      // Same single key as the MyTeam map, so this view also gets MyTeamListViewModel, from this
      // subcomponent's own presenterProvider.
      return ImmutableMap.of(MyTeamListViewModel.class, presenterProvider);
    }

    public final void initialize(final MultiDialerView viewParam) {
      this.viewProvider = dagger.internal.InstanceFactory.create(viewParam);
      // Cached, like the MyTeam version, so the Activity is derived once per subcomponent.
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(viewProvider));
      this.dialerControllerProvider = LeadPairFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.dialerStateProvider = FeatureFactory.create(MyTeamFeatureComponentImpl.getTimeProvider(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.callStateProvider = QuadGroupFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getJsonConverter(myTeamFeatureComponentImpl), dialerStateProvider, MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.routingProvider = RepositoryFactory.create(MyTeamFeatureComponentImpl.getTimeProvider(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.dialerPolicyProvider = QuadDependencyFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getEventBus(myTeamFeatureComponentImpl), routingProvider, MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.contactProvider = SessionFactory.create(MyTeamFeatureComponentImpl.getNetworkMonitor(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.phoneNumberProvider = BoundPairFactory.create(MyTeamFeatureComponentImpl.getTimeProvider(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.callHistoryProvider = MapperFactory.create(MyTeamFeatureComponentImpl.getMoshiAdapter(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.dialerPresenterProvider = SevenDependencyFactory.create(contactProvider, phoneNumberProvider, MyTeamFeatureComponentImpl.getDialerRepository(myTeamFeatureComponentImpl), callHistoryProvider, MyTeamFeatureComponentImpl.getMoshiAdapter(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getCallLogger(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.audioRouteProvider = ScopedPairFactory.create(MyTeamFeatureComponentImpl.getOkHttpClient(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getDataStore(myTeamFeatureComponentImpl));
      this.crashlyticsProvider = CrashlyticsLoggerFactory.create(MyTeamFeatureComponentImpl.getCrashReporter(myTeamFeatureComponentImpl));
      this.dialerBridgeProvider = CacheSessionFactory.create(crashlyticsProvider);
      this.presenterProvider = MyTeamListViewModelFactory.create(dialerControllerProvider, MyTeamFeatureComponentImpl.getRetrofitService(myTeamFeatureComponentImpl), callStateProvider, dialerPolicyProvider, MyTeamFeatureComponentImpl.getLocalDataSource(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getTeamRepository(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getTeamSession(myTeamFeatureComponentImpl), dialerPresenterProvider, MyTeamFeatureComponentImpl.getCallController(myTeamFeatureComponentImpl), audioRouteProvider, MyTeamFeatureComponentImpl.getConnectivityMonitor(myTeamFeatureComponentImpl), MyTeamFeatureComponentImpl.getPermissionChecker(myTeamFeatureComponentImpl), dialerBridgeProvider);
      // Wrapped in DoubleCheck, so one presenter exists per subcomponent.
      this.membersInjectorProvider = dagger.internal.DoubleCheck.provider(FragmentWrapperFactory.create(viewProvider));
    }

    @Override
    public void inject(MultiDialerView arg0) {
      // Entry point that DispatchingAndroidInjector calls after create.
      injectMultiDialerView(arg0);
    }
  }
}
