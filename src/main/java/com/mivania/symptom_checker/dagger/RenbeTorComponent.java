/*
 * Builds the symptom checker feature's object graph on top of an AppComponent and supplies it to
 * four screen types. The builder requires an AppComponent and supplies a RenbeTorUseCaseModule.
 * RenbeTorComponentImpl then fills a chain of javax.inject.Provider fields in two passes: each
 * later provider is created from earlier ones and from small providers that read one value out of
 * the AppComponent. Views reach the graph through a map from view class to a per-view factory.
 * Each factory builds a subcomponent that wraps the view, derives its activity and view-model
 * providers from the root fields, and sets the view's members in a fixed order. RenbeTorFeature is
 * injected separately, through a chain of create methods that builds new objects on every call
 * instead of reading the provider fields.
 */
package com.mivania.symptom_checker.dagger;

import android.app.Activity;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import api.ApiFactory;
import api.ApiServiceFactory;
import api.RetrofitFactory;
import api.SymptomCheckerFactories;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;
import com.mivania.symptom_checker.RenbeTorFeature;
import com.mivania.symptom_checker.features.conclusion.ConclusionView;
import com.mivania.symptom_checker.features.conclusion.ConclusionViewModel;
import com.mivania.symptom_checker.features.explanation.ExplanationView;
import com.mivania.symptom_checker.features.explanation.ExplanationViewModel;
import com.mivania.symptom_checker.features.info.InfoView;
import com.mivania.symptom_checker.features.info.RenbeTorInfoViewModel;
import com.mivania.symptom_checker.features.traversal.TraversalView;
import com.mivania.symptom_checker.features.traversal.TraversalViewModel;

import app.common3.ChatMarkdownPlugin;
import app.common3.CoroutineDispatcherProvider;
import common.CoroutineDispatcherProviderHolder;
import common.DataSourceProviderFactory;
import common.FragmentMembersInjector;
import common.ScreenMembersInjector;
import app.common3.ViewModelFactory;

import conclusion.ConclusionActivityFactory;
import conclusion.ConclusionClientProvider;
import conclusion.ConclusionMarkwonProvider;
import app.conclusion.ConclusionNavigator;
import conclusion.ConclusionNavigatorFactory;
import conclusion.ConclusionProviderFactory;
import conclusion.ConclusionViewInjector;

import app.di2.AppComponent;

import dagger.android.DispatchingAndroidInjector;

import app.data.DateTimeRepository;
import app.data.LogUploader;
import app.data.PolicyRepository;
import app.data.StripeConfig;
import app.data.UserDetailsStore;

import environment.EnvironmentService;

import app.explanation.di.ExplanationActivityFactory;
import app.explanation.di.ExplanationFactory;
import app.explanation.di.ExplanationFragmentFactory;
import app.explanation.di.ExplanationInjector;
import app.explanation.di.FragmentDelegate;

import ie.mivania.renbetor.data.net.RenbeTorApi;

import app.di.info.ActivityProvider;
import app.di.info.ClientProvider;
import app.di.info.FragmentViewModel;
import app.di.info.InfoFactory;
import app.di.info.InfoInjector;
import app.di.info.InfoPresenterFactory;
import app.di.info.MarkwonProvider;

import app.renbetor.di.ActivitySubcomponentBuilder;
import injection.BuilderArgs;
import injection.ComponentMarker;
import injection.ConclusionInjectorBuilder;
import injection.ConclusionSubcomponentMarker;
import injection.ExplanationSubcomponentMarker;
import injection.InfoSubcomponentMarker;
import injection.ProvideClearStorageInteractorFactory;
import injection.ProvideConclusionViewModelFactory;
import injection.ProvideConclusionViewModelFactoryFactory;
import injection.ProvideExplanationViewModelFactory;
import injection.ProvideInfoViewModelFactoryFactory;
import injection.ProvideInteractorFactory;
import injection.ProvideMediatorFactory;
import injection.ProvideSessionUseCaseFactory;
import app.renbetor.di.ServiceSubcomponentBuilder;
import injection.SymptomCheckerFeatureComponent;
import app.renbetor.di.RenbeTorInjectorMembers;
import app.renbetor.di.RenbeTorUseCaseModule;
import injection.TraversalSubcomponentMarker;
import app.renbetor.di.ViewSubcomponentBuilder;

import io.noties.markwon.Markwon;

import java.util.Map;

import app.di3.LoaderFactory;
import app.di3.RequestFactory2;
import app.di3.RouterFactory;

import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;

import mapper.MapperFactory;
import app.renbetor.mapper.RenbeTorMapper;

import app.navigation5.ScreenModelInjector;
import app.navigation5.RenbeTorFeatureInjector;

import app.network.NetworkObserver;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import app.preferences.AppPreferences;

import app.repository.LoggerFactory;

import retrofit2.Retrofit;

import symptomdata.RemoteDataSourceFactory;
import symptomdata.RepositoryFactory;
import repository2.RenbeTorRemoteSource;
import repository2.RenbeTorRepository;
import symptomdata.SymptomCheckerRepositoryFactory;

import app.traversal.di.MarkwonFactory;
import app.traversal.di.RendererFactory;
import app.traversal.di.TraversalActivityFactory;
import app.traversal.di.TraversalDateController;
import app.traversal.di.TraversalFactory;
import traversal.TraversalFactoryFactory;
import app.traversal.di.TraversalViewInjector;

import usecase.ClearStorageInteractor;

import viewmodels.ConclusionSubcomponent;
import viewmodels.ExplanationSubcomponent;
import viewmodels.InfoSubcomponent;
import viewmodels.MapViewModelFactory;
import viewmodels.TraversalSubcomponent;

import web.customtabs.WebNavigationHandler;

/**
 * Holds the builder, the root component, and the per-view factories and subcomponents as static
 * nested classes; the outer class has no fields of its own.
 */
public abstract class RenbeTorComponent {

    /**
     * Each call returns a new, empty builder, and appComponent must be set on it before build is
     * called.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Collects the module and the AppComponent before build; both fields are public, so callers
     * can also set them directly instead of using the setter.
     */
    public static final class Builder {

        /**
         * Read by build and passed straight to RenbeTorComponentImpl, which keeps it in its own
         * final module field and hands it to every use-case and view-model factory.
         */
        public RenbeTorUseCaseModule module;
        /**
         * Stays null until appComponent(...) is called or the field is assigned, and build refuses
         * to go on while it is null.
         */
        public AppComponent appComponent;

        // The marker argument only selects this constructor.
        public Builder(BuilderArgs builderArgs) {
            this();
        }

        public Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, so the error surfaces at the
            // setter call and not later inside build. Returning this lets the setter be chained
            // before build.
            this.appComponent = (AppComponent) dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A module already assigned to the public field is kept; otherwise a new
         * RenbeTorUseCaseModule is created.
         */
        public SymptomCheckerFeatureComponent build() {
            if (module == null)
                module = new RenbeTorUseCaseModule();
            // Throws IllegalStateException naming AppComponent when no app component was supplied.
            // The default module is assigned just above this check, so a build that fails here
            // still leaves module set on the builder.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The null marker selects the three-argument constructor, which forwards to the
            // two-argument one that runs both init passes.
            return new RenbeTorComponentImpl(module, appComponent, null);
        }
    }

    /**
     * Root graph for the feature: it holds the provider fields, exposes them to the subcomponents
     * through static accessors, and implements the two injection entry points of
     * SymptomCheckerFeatureComponent.
     */
    public static final class RenbeTorComponentImpl
            implements SymptomCheckerFeatureComponent {

        /**
         * Gives static code a handle on this instance through getSelf, including the anonymous
         * providers created inside initProviders.
         */
        public final RenbeTorComponentImpl self = this;
        /**
         * The constructor assigns each of these provider fields, through initProviders or
         * initUseCases, and none of them is wrapped in DoubleCheck in this class. Whether get
         * returns the same object twice therefore depends on the factory that created the
         * provider.
         */
        public javax.inject.Provider networkHandler;
        public javax.inject.Provider cache;
        public javax.inject.Provider coroutineScope;
        public javax.inject.Provider analytics;
        public javax.inject.Provider networkHelper;
        public javax.inject.Provider renbeTorApi;
        public javax.inject.Provider contentProvider;
        public javax.inject.Provider okHttpClient;
        public javax.inject.Provider traversalInjectorFactory;
        public javax.inject.Provider crashlytics;
        public javax.inject.Provider retrofit;
        public javax.inject.Provider infoInjectorFactory;
        public javax.inject.Provider conclusionViewModel;
        public javax.inject.Provider repository;
        public javax.inject.Provider clientConfig;
        public javax.inject.Provider sessionUseCase;
        public javax.inject.Provider conclusionViewModelFactory;
        public javax.inject.Provider remoteDataSource;
        public javax.inject.Provider infoViewModelFactory;
        public javax.inject.Provider appDispatcher;
        public javax.inject.Provider interactor;
        public javax.inject.Provider apiFactory;
        public javax.inject.Provider featureUseCase;
        public javax.inject.Provider renbeTorRepository;
        public javax.inject.Provider moshi;
        public javax.inject.Provider networkConfig;
        public javax.inject.Provider conclusionInjectorFactory;
        public javax.inject.Provider loggingInterceptor;
        public javax.inject.Provider preferences;
        public javax.inject.Provider dataSource;
        public javax.inject.Provider mediator;
        public javax.inject.Provider useCaseWithScope;
        public javax.inject.Provider explanationViewModel;
        public javax.inject.Provider dataSourceProvider;
        public javax.inject.Provider explanationInjectorFactory;
        /**
         * Source of every value the feature takes from the host app. The nested providers below
         * keep a reference to it and read from it again on each get.
         */
        public final AppComponent appComponent;
        /**
         * Kept so createUseCase can pass it to ProvideClearStorageInteractorFactory after
         * construction.
         */
        public final RenbeTorUseCaseModule module;

        // The marker argument only selects this constructor.
        public RenbeTorComponentImpl(RenbeTorUseCaseModule module,
                AppComponent appComponent, ComponentMarker componentMarker) {
            this(module, appComponent);
        }

        public RenbeTorComponentImpl(RenbeTorUseCaseModule module,
                AppComponent appComponent) {
            this.module = module;
            this.appComponent = appComponent;
            // initUseCases reads repository and dataSourceProvider, which initProviders assigns,
            // so these two calls must stay in this order. If they were swapped, those factories
            // would be created with null providers.
            initProviders(module, appComponent);
            initUseCases(module, appComponent);
        }

        /**
         * The static accessors from here down let the subcomponent classes read this root's
         * fields. Each returns the field as it stands at the moment of the call.
         */
        public static AppComponent getAppComponent(RenbeTorComponentImpl component) {
            return component.appComponent;
        }

        public static javax.inject.Provider getCrashlytics(RenbeTorComponentImpl component) {
            return component.crashlytics;
        }

        public static javax.inject.Provider getMediator(RenbeTorComponentImpl component) {
            return component.mediator;
        }

        public static javax.inject.Provider getInteractor(RenbeTorComponentImpl component) {
            return component.interactor;
        }

        public static javax.inject.Provider getConclusionViewModelOf(RenbeTorComponentImpl component) {
            return component.conclusionViewModel;
        }

        public static javax.inject.Provider getConclusionViewModelFactory(RenbeTorComponentImpl component) {
            return component.conclusionViewModelFactory;
        }

        public static javax.inject.Provider getExplanationViewModel(RenbeTorComponentImpl component) {
            return component.explanationViewModel;
        }

        public static javax.inject.Provider getInfoViewModelFactory(RenbeTorComponentImpl component) {
            return component.infoViewModelFactory;
        }

        public static javax.inject.Provider getFeatureUseCase(RenbeTorComponentImpl component) {
            return component.featureUseCase;
        }

        public static javax.inject.Provider getSessionUseCase(RenbeTorComponentImpl component) {
            return component.sessionUseCase;
        }

        /**
         * Returns the same object as the argument itself, because self is initialised to this.
         */
        public static RenbeTorComponentImpl getSelf(RenbeTorComponentImpl component) {
            return component.self;
        }

        /**
         * Builds a new DispatchingAndroidInjector on each call, from a fresh injector map, so
         * every view that is injected with it receives its own instance.
         */
        public static DispatchingAndroidInjector getFragmentInjector(
                RenbeTorComponentImpl component) {
            return component.buildFragmentInjector();
        }

        public final void initProviders(RenbeTorUseCaseModule module, AppComponent appComponent) {
            // Each anonymous provider creates a new subcomponent factory on every get, bound to
            // this root through getSelf. The null argument only selects the marker constructor,
            // which drops it.
            traversalInjectorFactory = new javax.inject.Provider() {
                @Override
                public TraversalSubcomponent.Factory get() {
                    return new TraversalInjectorFactory(getSelf(RenbeTorComponentImpl.this), null);
                }
            }
            ;
            // Same pattern for ExplanationView; getInjectorMap files this provider under that view
            // class.
            explanationInjectorFactory = new javax.inject.Provider() {
                @Override
                public ExplanationSubcomponent.Factory get() {
                    return new ExplanationInjectorFactory(getSelf(RenbeTorComponentImpl.this), null);
                }
            }
            ;
            // Same pattern for ConclusionView, filed under that class in getInjectorMap.
            conclusionInjectorFactory = new javax.inject.Provider() {
                @Override
                public ConclusionSubcomponent.Factory get() {
                    return new ConclusionInjectorFactory(getSelf(RenbeTorComponentImpl.this), null);
                }
            }
            ;
            // Same pattern for InfoView, the last of the four entries in getInjectorMap.
            infoInjectorFactory = new javax.inject.Provider() {
                @Override
                public InfoSubcomponent.Factory get() {
                    return new InfoInjectorFactory(getSelf(RenbeTorComponentImpl.this), null);
                }
            }
            ;
            // The AppComponent-backed providers created from here on read their value only when
            // get is called, not at this point. A missing app binding therefore surfaces as a
            // NullPointerException at first use, not during construction.
            loggingInterceptor = new LoggingInterceptorProvider(appComponent);
            cache = new CacheProvider(appComponent);
            clientConfig = new ClientConfigProvider(appComponent);
            // The logger factory is built from the client config provider and stored as
            // okHttpClient, which RetrofitFactory receives as its third argument.
            javax.inject.Provider loggerFactory = LoggerFactory.create(clientConfig);
            okHttpClient = loggerFactory;
            // RetrofitFactory takes the interceptor, cache and client providers created just
            // above, so those three assignments must come first.
            javax.inject.Provider retrofitFactory = RetrofitFactory.create(loggingInterceptor, cache, okHttpClient);
            retrofit = retrofitFactory;
            moshi = new MoshiProvider(appComponent);
            // This data source factory takes no inputs from this component.
            // SymptomCheckerRepositoryFactory combines it with moshi, and the result is stored as
            // renbeTorRepository.
            javax.inject.Provider repositoryManager = SymptomCheckerFactories.createDataSourceFactory();
            javax.inject.Provider repositoryFactory = SymptomCheckerRepositoryFactory.create(repositoryManager,
                    moshi);
            renbeTorRepository = repositoryFactory;
            // dataSourceProvider wraps the app's CoroutineDispatcherProvider, and many of the
            // factories below take it as their last argument.
            dataSource = new DataSourceProvider(appComponent);
            javax.inject.Provider providerFactory = DataSourceProviderFactory.create(dataSource);
            dataSourceProvider = providerFactory;
            // Depends on renbeTorRepository and dataSourceProvider, so it must stay below
            // both assignments.
            interactor = ProvideInteractorFactory.create(module, renbeTorRepository,
                    dataSourceProvider);
            // As their get methods show, analytics yields the app's AppPreferences and preferences
            // yields its NetworkObserver. RepositoryFactory and RemoteDataSourceFactory below
            // receive them in that form.
            analytics = new AnalyticsProvider(appComponent);
            preferences = new PreferencesProvider(appComponent);
            networkHelper = new NetworkHelperProvider(appComponent);
            // The API chain runs retrofit, networkHelper and moshi into ApiFactory, then into
            // ApiServiceFactory, then RemoteDataSourceFactory, then RepositoryFactory. Each step
            // captures the provider made one step earlier, so this order cannot be rearranged.
            javax.inject.Provider apiServiceFactory = ApiFactory.create(retrofit, networkHelper, moshi);
            apiFactory = apiServiceFactory;
            javax.inject.Provider api = ApiServiceFactory.create(apiFactory);
            renbeTorApi = api;
            javax.inject.Provider remoteSourceFactory = RemoteDataSourceFactory.create(preferences, renbeTorApi);
            remoteDataSource = remoteSourceFactory;
            javax.inject.Provider repositoryProviderFactory = RepositoryFactory.create(MapperFactory.create(), analytics,
                    remoteDataSource);
            repository = repositoryProviderFactory;
            // The session use case takes repository, as do both view-model providers below and the
            // two view-model factories and the mediator in initUseCases. Only interactor takes
            // renbeTorRepository.
            javax.inject.Provider sessionUseCaseFactory = ProvideSessionUseCaseFactory.create(module, repository,
                    dataSourceProvider);
            sessionUseCase = sessionUseCaseFactory;
            // The subcomponents read this through getCrashlytics and build their
            // CrashlyticsLoggerFactory and CacheSessionFactory chain from it.
            crashlytics = new CrashlyticsProvider(appComponent);
            conclusionViewModel = ProvideConclusionViewModelFactory.create(module, repository,
                    dataSourceProvider);
            explanationViewModel = ProvideExplanationViewModelFactory.create(module, repository,
                    dataSourceProvider);
        }

        public final void initUseCases(RenbeTorUseCaseModule module, AppComponent appComponent) {
            // Every statement in this method depends on fields set in initProviders or on
            // providers made earlier in this method, so lines can move only along those
            // dependencies.
            javax.inject.Provider conclusionUseCaseFactory = ProvideConclusionViewModelFactoryFactory.create(module, repository,
                    dataSourceProvider);
            conclusionViewModelFactory = conclusionUseCaseFactory;
            javax.inject.Provider infoUseCaseFactory = ProvideInfoViewModelFactoryFactory.create(module, repository,
                    dataSourceProvider);
            infoViewModelFactory = infoUseCaseFactory;
            // As their get methods show, networkConfig yields the app's LogUploader and
            // appDispatcher its UserDetailsStore. RequestFactory2 pairs appDispatcher with
            // dataSourceProvider, and the result becomes contentProvider.
            networkConfig = new NetworkConfigProvider(appComponent);
            appDispatcher = new DispatcherProvider(appComponent);
            javax.inject.Provider requestLoader = RequestFactory2.create(appDispatcher, dataSourceProvider);
            contentProvider = requestLoader;
            // coroutineScope yields PolicyRepository. LoaderFactory combines it with
            // contentProvider, so contentProvider has to be assigned before this point.
            coroutineScope = new ScopeProvider(appComponent);
            javax.inject.Provider featureLoader = LoaderFactory.create(coroutineScope, contentProvider,
                    dataSourceProvider);
            useCaseWithScope = featureLoader;
            networkHandler = new NetworkHandlerProvider(appComponent);
            // RouterFactory takes five providers, including useCaseWithScope and networkHandler
            // from the lines just above, and networkHandler yields DateTimeRepository. The result
            // becomes featureUseCase, which every subcomponent passes to both TraversalFactory and
            // ConclusionProviderFactory.
            javax.inject.Provider featureRouter = RouterFactory.create(networkConfig, contentProvider, useCaseWithScope,
                    networkHandler, dataSourceProvider);
            featureUseCase = featureRouter;
            // mediator is the last field assigned, and subcomponents hand it to
            // ConclusionProviderFactory.
            javax.inject.Provider conclusionFactory = ProvideMediatorFactory.create(module, repository,
                    dataSourceProvider);
            mediator = conclusionFactory;
        }

        /**
         * Builds a new four-entry ImmutableMap on each call, keyed by view class and valued with
         * the subcomponent factory providers. If any of those fields were still null,
         * ImmutableMap.of would throw NullPointerException.
         */
        public final Map getInjectorMap() {
            return ImmutableMap.of(TraversalView.class, traversalInjectorFactory,
                    ExplanationView.class, explanationInjectorFactory,
                    ConclusionView.class, conclusionInjectorFactory,
                    InfoView.class, infoInjectorFactory);
        }

        @Override
        public void injectFeature(RenbeTorFeature renbeTorFeature) {
            doInjectFeature(renbeTorFeature);
        }

        @Override
        public void injectInjector(RenbeTorInjector renbeTorInjector) {
            doInjectInjector(renbeTorInjector);
        }

        /**
         * Combines a lazy wrapper over the retrofit provider with the app's EnvironmentService and
         * Moshi, both read afresh on each call. A DoubleCheck.lazy result computes its value at
         * most once, but this method makes a new Lazy on every call.
         */
        public final Retrofit createRetrofit() {
            return ApiFactory.provideRetrofit(dagger.internal.DoubleCheck.lazy(this.retrofit),
                    (EnvironmentService) dagger.internal.Preconditions.checkNotNullFromComponent(
                            appComponent.getEnvironmentService()),
                    (Moshi) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMoshi()));
        }

        /**
         * Calls createRetrofit afresh each time, so each API obtained here is built from its own
         * call to provideRetrofit.
         */
        public final RenbeTorApi createApi() {
            return ApiServiceFactory.provideApi(createRetrofit());
        }

        /**
         * Arguments are evaluated left to right, so a null NetworkObserver throws
         * NullPointerException before createApi runs.
         */
        public final RenbeTorRemoteSource createCacheSource() {
            return new RenbeTorRemoteSource(
                    (NetworkObserver) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNetworkObserver()),
                    createApi());
        }

        /**
         * Every call creates a new RenbeTorRepository with its own mapper and remote source.
         * It is separate from the repository chain held in this component's fields.
         */
        public final RenbeTorRepository createRepository() {
            return new RenbeTorRepository(new RenbeTorMapper(),
                    (AppPreferences) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()),
                    createCacheSource());
        }

        /**
         * Wraps the dispatcher provider in a new holder on every call; within this class only
         * createUseCase calls it.
         */
        public final CoroutineDispatcherProviderHolder createDataSource() {
            return new CoroutineDispatcherProviderHolder(
                    (CoroutineDispatcherProvider) dagger.internal.Preconditions.checkNotNullFromComponent(
                            appComponent.getCoroutineDispatcherProvider()));
        }

        /**
         * Builds the full chain again on each call: createRepository, then createCacheSource, then
         * createApi, then createRetrofit, with createDataSource evaluated after the repository.
         * One feature injection therefore builds one of each.
         */
        public final ClearStorageInteractor createUseCase() {
            return ProvideClearStorageInteractorFactory.provideService(module, createRepository(),
                    createDataSource());
        }

        /**
         * Sets the feature's ClearStorageInteractor from a freshly built use case, then returns
         * the same feature object.
         */
        public final RenbeTorFeature doInjectFeature(RenbeTorFeature renbeTorFeature) {
            RenbeTorFeatureInjector.injectClearStorageInteractor(renbeTorFeature,
                    createUseCase());
            return renbeTorFeature;
        }

        /**
         * The activity and fragment injectors come from separate build calls, so the object
         * receives two distinct instances built from maps with the same entries.
         */
        public final RenbeTorInjector doInjectInjector(
                RenbeTorInjector renbeTorInjector) {
            RenbeTorInjectorMembers.setActivityInjector(renbeTorInjector,
                    buildActivityInjector());
            RenbeTorInjectorMembers.setFragmentInjector(renbeTorInjector,
                    buildFragmentInjector());
            return renbeTorInjector;
        }

        /**
         * Passes a fresh injector map and an empty second map; buildFragmentInjector below uses
         * the same two arguments.
         */
        public final DispatchingAndroidInjector buildActivityInjector() {
            return dagger.android.b_2.a(getInjectorMap(), ImmutableMap.of());
        }

        public final DispatchingAndroidInjector buildFragmentInjector() {
            return dagger.android.b_2.a(getInjectorMap(), ImmutableMap.of());
        }

        /**
         * Each nested provider from here down holds only the AppComponent and re-reads one binding
         * on every get. It returns whatever the app component returns at that moment and throws
         * NullPointerException if that value is null.
         */
        public static final class CacheProvider
                implements javax.inject.Provider {

            public final AppComponent appComponent;

            public CacheProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Cache get() {
                return (Cache) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getHttpCache());
            }
        }

        /**
         * Returns the app's StripeConfig; LoggerFactory is created from this provider.
         */
        public static final class ClientConfigProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public ClientConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StripeConfig get() {
                return (StripeConfig) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStripeConfig());
            }
        }

        /**
         * Backs the moshi field, which feeds both SymptomCheckerRepositoryFactory and ApiFactory.
         */
        public static final class MoshiProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public MoshiProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Moshi get() {
                return (Moshi) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMoshi());
            }
        }

        /**
         * createDataSource repeats this same read and cast of getCoroutineDispatcherProvider without going
         * through the provider.
         */
        public static final class DataSourceProvider
                implements javax.inject.Provider {

            public final AppComponent appComponent;

            public DataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CoroutineDispatcherProvider get() {
                return (CoroutineDispatcherProvider) dagger.internal.Preconditions.checkNotNullFromComponent(
                        appComponent.getCoroutineDispatcherProvider());
            }
        }

        /**
         * get returns the app's AppPreferences, and RepositoryFactory receives this provider
         * through the analytics field.
         */
        public static final class AnalyticsProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public AnalyticsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppPreferences get() {
                return (AppPreferences) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
            }
        }

        /**
         * get returns the app's NetworkObserver, and RemoteDataSourceFactory receives this
         * provider through the preferences field.
         */
        public static final class PreferencesProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public PreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NetworkObserver get() {
                return (NetworkObserver) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNetworkObserver());
            }
        }

        /**
         * get returns EnvironmentService, the same binding createRetrofit reads directly from the
         * app component. ApiFactory receives this provider through networkHelper.
         */
        public static final class NetworkHelperProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public NetworkHelperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EnvironmentService get() {
                return (EnvironmentService) dagger.internal.Preconditions.checkNotNullFromComponent(
                        appComponent.getEnvironmentService());
            }
        }

        /**
         * Backs the crashlytics field that each subcomponent reads through getCrashlytics.
         */
        public static final class CrashlyticsProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public CrashlyticsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FirebaseCrashlytics get() {
                return (FirebaseCrashlytics) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics());
            }
        }

        /**
         * get returns LogUploader, and RouterFactory takes this provider as its first argument.
         */
        public static final class NetworkConfigProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public NetworkConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LogUploader get() {
                return (LogUploader) dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLogUploader());
            }
        }

        /**
         * get returns UserDetailsStore, and RequestFactory2 takes this provider as its first
         * argument.
         */
        public static final class DispatcherProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public DispatcherProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserDetailsStore get() {
                return (UserDetailsStore) dagger.internal.Preconditions.checkNotNullFromComponent(
                        appComponent.getUserDetailsStore());
            }
        }

        /**
         * get returns PolicyRepository, and LoaderFactory takes this provider as its first
         * argument.
         */
        public static final class ScopeProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public ScopeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PolicyRepository get() {
                return (PolicyRepository) dagger.internal.Preconditions.checkNotNullFromComponent(
                        appComponent.getPolicyRepository());
            }
        }

        /**
         * get returns DateTimeRepository, and RouterFactory takes this provider as its fourth
         * argument.
         */
        public static final class NetworkHandlerProvider implements javax.inject.Provider {

            public final AppComponent appComponent;

            public NetworkHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DateTimeRepository get() {
                return (DateTimeRepository) dagger.internal.Preconditions.checkNotNullFromComponent(
                        appComponent.getDateTimeRepository());
            }
        }

        /**
         * Supplies the interceptor that RetrofitFactory receives as its first argument.
         */
        public static final class LoggingInterceptorProvider
                implements javax.inject.Provider {

            public final AppComponent appComponent;

            public LoggingInterceptorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public HttpLoggingInterceptor get() {
                return (HttpLoggingInterceptor) dagger.internal.Preconditions.checkNotNullFromComponent(
                        appComponent.getLoggingInterceptor());
            }
        }
    }

    /**
     * Holds only the root component, so every traversal subcomponent it creates reads the same
     * root provider fields.
     */
    public static final class TraversalInjectorFactory implements
            TraversalSubcomponent.Factory {

        public final RenbeTorComponentImpl component;

        public TraversalInjectorFactory(RenbeTorComponentImpl component,
                ViewSubcomponentBuilder viewSubcomponentBuilder) {
            this(component);
        }

        public TraversalInjectorFactory(RenbeTorComponentImpl component) {
            this.component = component;
        }

        /**
         * Throws NullPointerException for a null view, then builds a new subcomponent. Nothing is
         * cached, so two calls for the same view produce two subcomponents.
         */
        public TraversalSubcomponent newTraversalInjector(TraversalView traversalView) {
            dagger.internal.Preconditions.checkNotNull(traversalView);
            return new TraversalSubcomponentImpl(component, traversalView, null);
        }

        @Override
        public dagger.android.a_2 create(Object obj) {
            return newTraversalInjector((TraversalView) obj);
        }
    }

    /**
     * Per-view graph: initialize builds providers from the view and the root, and performInjection
     * sets six members on the view.
     */
    public static final class TraversalSubcomponentImpl implements TraversalSubcomponent {

        public final TraversalSubcomponentImpl self = this;
        public final RenbeTorComponentImpl component;
        public javax.inject.Provider presenterProvider;
        public javax.inject.Provider conclusionProvider;
        public javax.inject.Provider activityProvider;
        public javax.inject.Provider traversalProvider;
        public javax.inject.Provider helperProvider;
        public javax.inject.Provider viewInstance;
        public javax.inject.Provider settingsProvider;
        public javax.inject.Provider settingsSource;

        public TraversalSubcomponentImpl(RenbeTorComponentImpl component,
                TraversalView traversalView, TraversalSubcomponentMarker traversalSubcomponentMarker) {
            this(component, traversalView);
        }

        public TraversalSubcomponentImpl(RenbeTorComponentImpl component,
                TraversalView traversalView) {
            this.component = component;
            initialize(traversalView);
        }

        public final void initialize(TraversalView traversalView) {
            // The view is held as a provider so that the activity and date-controller factories
            // can be derived from it.
            this.viewInstance = dagger.internal.InstanceFactory.create(traversalView);
            javax.inject.Provider activityFactory = TraversalActivityFactory.create(viewInstance);
            // DoubleCheck makes every activityProvider.get after the first return the same
            // Activity, so the tracker, Markwon and renderer all receive one instance.
            activityProvider = dagger.internal.DoubleCheck.provider(activityFactory);
            // settingsSource feeds settingsProvider, a two-step chain built from the root's
            // crashlytics. settingsProvider is then the last argument of the three factories
            // below.
            settingsSource = CrashlyticsLoggerFactory.create(RenbeTorComponentImpl.getCrashlytics(
                    component));
            javax.inject.Provider cacheFactory = CacheSessionFactory.create(settingsSource);
            settingsProvider = cacheFactory;
            // presenterProvider combines the root's interactor and session use case, and
            // createViewMap lists it under RenbeTorInfoViewModel.
            javax.inject.Provider presenterFactory = InfoPresenterFactory.create(
                    RenbeTorComponentImpl.getInteractor(component),
                    RenbeTorComponentImpl.getSessionUseCase(component), settingsProvider);
            presenterProvider = presenterFactory;
            // traversalProvider draws on five root providers. featureUseCase is also passed to
            // conclusionProvider below, so both share the same root provider object.
            javax.inject.Provider factory = TraversalFactory.create(
                    RenbeTorComponentImpl.getConclusionViewModelOf(component),
                    RenbeTorComponentImpl.getExplanationViewModel(component),
                    RenbeTorComponentImpl.getConclusionViewModelFactory(component),
                    RenbeTorComponentImpl.getInfoViewModelFactory(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            traversalProvider = factory;
            javax.inject.Provider conclusionFactory = ConclusionProviderFactory.create(
                    RenbeTorComponentImpl.getMediator(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            conclusionProvider = conclusionFactory;
            javax.inject.Provider dateControllerFactory = TraversalFactoryFactory.create(viewInstance);
            // Memoised like activityProvider, so this subcomponent hands one date controller to
            // the view.
            helperProvider = dagger.internal.DoubleCheck.provider(dateControllerFactory);
        }

        /**
         * Builds a new tracker per call, pairing the app's AnalyticsManager with the memoised
         * activity; performInjection calls it once.
         */
        private ActivityEventTracker createUiHelper() {
            return new ActivityEventTracker(
                    (AnalyticsManager) dagger.internal.Preconditions.checkNotNullFromComponent(RenbeTorComponentImpl.getAppComponent(component).getAnalyticsManager()),
                    (Activity) activityProvider.get());
        }

        /**
         * Builds a new four-entry map on each call over the same provider fields. The
         * ExplanationViewModel entry comes from ExplanationFactory.create, which takes nothing
         * from this component.
         */
        private Map createViewMap() {
            return ImmutableMap.of(RenbeTorInfoViewModel.class, presenterProvider,
                    TraversalViewModel.class, traversalProvider,
                    ExplanationViewModel.class, ExplanationFactory.create(),
                    ConclusionViewModel.class, conclusionProvider);
        }

        /**
         * Wraps its own fresh map. The view therefore receives two factory objects, this one and
         * the one from createMapFactory, built from separate maps over the same presenter,
         * traversal and conclusion providers.
         */
        private MapViewModelFactory createViewInjectorFactory() {
            return new MapViewModelFactory(createViewMap());
        }

        /**
         * createMarkdownTheme runs first as an argument, and both calls read the same memoised
         * activity.
         */
        private Markwon createMarkwon() {
            return MarkwonFactory.provideMarkwon((Activity) activityProvider.get(),
                    createMarkdownTheme());
        }

        private ChatMarkdownPlugin createMarkdownTheme() {
            return RendererFactory.provideRenderer((Activity) activityProvider.get(),
                    (WebNavigationHandler) dagger.internal.Preconditions.checkNotNullFromComponent(
                            RenbeTorComponentImpl.getAppComponent(
                            component).getWebNavigationHandler()));
        }

        /**
         * Wraps a fresh map from createViewMap in a ViewModelFactory, which performInjection
         * passes to injectViewModelFactory.
         */
        private ViewModelFactory createMapFactory() {
            return new ViewModelFactory(createViewMap());
        }

        /**
         * Sets members in this order: android injector, tracker, view-model factory, model
         * factory, date controller, Markwon. The activity is first looked up here, inside
         * createUiHelper, and not during initialize.
         */
        public final TraversalView performInjection(TraversalView v) {
            ScreenMembersInjector.injectAndroidInjector(v,
                    RenbeTorComponentImpl.getFragmentInjector(component));
            ScreenMembersInjector.injectTracker(v, createUiHelper());
            ScreenMembersInjector.injectViewModelFactory(v, createMapFactory());
            ScreenModelInjector.injectModel(v, createViewInjectorFactory());
            // Casts the memoised value to TraversalDateController; a provider yielding another
            // type would throw ClassCastException at this point.
            TraversalViewInjector.injectPresenter(v, (TraversalDateController) helperProvider.get());
            TraversalViewInjector.injectMarkwon(v, createMarkwon());
            return v;
        }

        public void injectView(TraversalView traversalView) {
            performInjection(traversalView);
        }

        @Override
        public void e0(Object obj) {
            injectView((TraversalView) obj);
        }
    }

    /**
     * Mirrors TraversalSubcomponentImpl, except that helperProvider comes from
     * ConclusionNavigatorFactory and Markwon comes from the conclusion-side providers.
     */
    public static final class ConclusionSubcomponentImpl implements ConclusionSubcomponent {

        public final ConclusionSubcomponentImpl self = this;
        public final RenbeTorComponentImpl component;
        public javax.inject.Provider presenterProvider;
        public javax.inject.Provider conclusionProvider;
        public javax.inject.Provider helperProvider;
        public javax.inject.Provider activityProvider;
        public javax.inject.Provider traversalProvider;
        public javax.inject.Provider viewInstance;
        public javax.inject.Provider settingsProvider;
        public javax.inject.Provider settingsSource;

        public ConclusionSubcomponentImpl(RenbeTorComponentImpl component,
                ConclusionView conclusionView, ConclusionSubcomponentMarker conclusionSubcomponentMarker) {
            this(component, conclusionView);
        }

        public ConclusionSubcomponentImpl(RenbeTorComponentImpl component,
                ConclusionView conclusionView) {
            this.component = component;
            initialize(conclusionView);
        }

        public final void initialize(ConclusionView conclusionView) {
            this.viewInstance = dagger.internal.InstanceFactory.create(conclusionView);
            javax.inject.Provider activityFactory = ConclusionActivityFactory.create(viewInstance);
            // Memoised so that the tracker, Markwon and client all see one Activity for this view.
            activityProvider = dagger.internal.DoubleCheck.provider(activityFactory);
            settingsSource = CrashlyticsLoggerFactory.create(RenbeTorComponentImpl.getCrashlytics(
                    component));
            javax.inject.Provider cacheFactory = CacheSessionFactory.create(settingsSource);
            settingsProvider = cacheFactory;
            javax.inject.Provider presenterFactory = InfoPresenterFactory.create(
                    RenbeTorComponentImpl.getInteractor(component),
                    RenbeTorComponentImpl.getSessionUseCase(component), settingsProvider);
            presenterProvider = presenterFactory;
            javax.inject.Provider factory = TraversalFactory.create(
                    RenbeTorComponentImpl.getConclusionViewModelOf(component),
                    RenbeTorComponentImpl.getExplanationViewModel(component),
                    RenbeTorComponentImpl.getConclusionViewModelFactory(component),
                    RenbeTorComponentImpl.getInfoViewModelFactory(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            traversalProvider = factory;
            javax.inject.Provider conclusionFactory = ConclusionProviderFactory.create(
                    RenbeTorComponentImpl.getMediator(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            conclusionProvider = conclusionFactory;
            // helperProvider yields the ConclusionNavigator that performInjection injects, and it
            // is memoised so the view gets one navigator.
            javax.inject.Provider navigatorFactory = ConclusionNavigatorFactory.create(viewInstance);
            helperProvider = dagger.internal.DoubleCheck.provider(navigatorFactory);
        }

        private ActivityEventTracker createUiHelper() {
            return new ActivityEventTracker(
                    (AnalyticsManager) dagger.internal.Preconditions.checkNotNullFromComponent(RenbeTorComponentImpl.getAppComponent(component).getAnalyticsManager()),
                    (Activity) activityProvider.get());
        }

        private Map createViewMap() {
            return ImmutableMap.of(RenbeTorInfoViewModel.class, presenterProvider,
                    TraversalViewModel.class, traversalProvider,
                    ExplanationViewModel.class, ExplanationFactory.create(),
                    ConclusionViewModel.class, conclusionProvider);
        }

        /**
         * Wraps its own fresh map, separate from the one createMapFactory builds, and
         * performInjection passes it to injectModel.
         */
        public final MapViewModelFactory createViewInjectorFactory() {
            return new MapViewModelFactory(createViewMap());
        }

        /**
         * The client from createMarkdownTheme is built first, and both read the memoised activity.
         */
        private Markwon createMarkwon() {
            return ConclusionMarkwonProvider.provideMarkwon((Activity) activityProvider.get(),
                    createMarkdownTheme());
        }

        private ChatMarkdownPlugin createMarkdownTheme() {
            return ConclusionClientProvider.provideClient((Activity) activityProvider.get(),
                    (WebNavigationHandler) dagger.internal.Preconditions.checkNotNullFromComponent(
                            RenbeTorComponentImpl.getAppComponent(
                            component).getWebNavigationHandler()));
        }

        private ViewModelFactory createMapFactory() {
            return new ViewModelFactory(createViewMap());
        }

        /**
         * Follows the same six-step order as the traversal subcomponent, with the navigator in
         * place of the date controller.
         */
        public final ConclusionView performInjection(ConclusionView v) {
            ScreenMembersInjector.injectAndroidInjector(v,
                    RenbeTorComponentImpl.getFragmentInjector(component));
            ScreenMembersInjector.injectTracker(v, createUiHelper());
            ScreenMembersInjector.injectViewModelFactory(v, createMapFactory());
            ScreenModelInjector.injectModel(v, createViewInjectorFactory());
            // Casts the memoised value to ConclusionNavigator; another type would throw
            // ClassCastException here.
            ConclusionViewInjector.injectNavigator(v, (ConclusionNavigator) helperProvider.get());
            ConclusionViewInjector.injectMarkwon(v, createMarkwon());
            return v;
        }

        public void injectView(ConclusionView conclusionView) {
            performInjection(conclusionView);
        }

        @Override
        public void e0(Object obj) {
            injectView((ConclusionView) obj);
        }
    }

    /**
     * Holds only the root component; each call to newConclusionInjector creates an independent
     * subcomponent over it.
     */
    public static final class ConclusionInjectorFactory
            implements ConclusionSubcomponent.Factory {

        public final RenbeTorComponentImpl component;

        public ConclusionInjectorFactory(RenbeTorComponentImpl component,
                ConclusionInjectorBuilder conclusionInjectorBuilder) {
            this(component);
        }

        public ConclusionInjectorFactory(RenbeTorComponentImpl component) {
            this.component = component;
        }

        public ConclusionSubcomponent newConclusionInjector(ConclusionView conclusionView) {
            // A null view throws NullPointerException before any subcomponent is built.
            dagger.internal.Preconditions.checkNotNull(conclusionView);
            return new ConclusionSubcomponentImpl(component, conclusionView, null);
        }

        @Override
        public dagger.android.a_2 create(Object obj) {
            return newConclusionInjector((ConclusionView) obj);
        }
    }

    /**
     * Holds only the root component; the builder argument of the first constructor is dropped.
     */
    public static final class ExplanationInjectorFactory
            implements ExplanationSubcomponent.Factory {

        public final RenbeTorComponentImpl component;

        public ExplanationInjectorFactory(RenbeTorComponentImpl component,
                ActivitySubcomponentBuilder activitySubcomponentBuilder) {
            this(component);
        }

        public ExplanationInjectorFactory(RenbeTorComponentImpl component) {
            this.component = component;
        }

        public ExplanationSubcomponent newExplanationInjector(ExplanationView explanationView) {
            // A null view throws NullPointerException, and otherwise a new subcomponent is built
            // on every call.
            dagger.internal.Preconditions.checkNotNull(explanationView);
            return new ExplanationSubcomponentImpl(component, explanationView, null);
        }

        @Override
        public dagger.android.a_2 create(Object obj) {
            return newExplanationInjector((ExplanationView) obj);
        }
    }

    /**
     * Fragment-side variant: it sets no android injector and no Markwon, and its members go
     * through FragmentMembersInjector and ExplanationInjector.
     */
    public static final class ExplanationSubcomponentImpl
            implements ExplanationSubcomponent {

        public final ExplanationSubcomponentImpl self = this;
        public final RenbeTorComponentImpl component;
        public javax.inject.Provider presenterProvider;
        public javax.inject.Provider conclusionProvider;
        public javax.inject.Provider helperProvider;
        public javax.inject.Provider activityProvider;
        public javax.inject.Provider traversalProvider;
        public javax.inject.Provider viewInstance;
        public javax.inject.Provider settingsProvider;
        public javax.inject.Provider settingsSource;

        public ExplanationSubcomponentImpl(RenbeTorComponentImpl component,
                ExplanationView explanationView, ExplanationSubcomponentMarker explanationSubcomponentMarker) {
            this(component, explanationView);
        }

        public ExplanationSubcomponentImpl(RenbeTorComponentImpl component,
                ExplanationView explanationView) {
            this.component = component;
            initialize(explanationView);
        }

        public final void initialize(ExplanationView explanationView) {
            this.viewInstance = dagger.internal.InstanceFactory.create(explanationView);
            javax.inject.Provider activityFactory = ExplanationActivityFactory.create(viewInstance);
            // Memoised so that the tracker created during injection uses one Activity.
            activityProvider = dagger.internal.DoubleCheck.provider(activityFactory);
            settingsSource = CrashlyticsLoggerFactory.create(RenbeTorComponentImpl.getCrashlytics(
                    component));
            javax.inject.Provider cacheFactory = CacheSessionFactory.create(settingsSource);
            settingsProvider = cacheFactory;
            javax.inject.Provider presenterFactory = InfoPresenterFactory.create(
                    RenbeTorComponentImpl.getInteractor(component),
                    RenbeTorComponentImpl.getSessionUseCase(component), settingsProvider);
            presenterProvider = presenterFactory;
            javax.inject.Provider factory = TraversalFactory.create(
                    RenbeTorComponentImpl.getConclusionViewModelOf(component),
                    RenbeTorComponentImpl.getExplanationViewModel(component),
                    RenbeTorComponentImpl.getConclusionViewModelFactory(component),
                    RenbeTorComponentImpl.getInfoViewModelFactory(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            traversalProvider = factory;
            javax.inject.Provider conclusionFactory = ConclusionProviderFactory.create(
                    RenbeTorComponentImpl.getMediator(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            conclusionProvider = conclusionFactory;
            // helperProvider yields the FragmentDelegate that performInjection injects as the
            // presenter.
            javax.inject.Provider delegateFactory = ExplanationFragmentFactory.create(viewInstance);
            helperProvider = dagger.internal.DoubleCheck.provider(delegateFactory);
        }

        private ActivityEventTracker createUiHelper() {
            return new ActivityEventTracker(
                    (AnalyticsManager) dagger.internal.Preconditions.checkNotNullFromComponent(RenbeTorComponentImpl.getAppComponent(component).getAnalyticsManager()),
                    (Activity) activityProvider.get());
        }

        private Map createViewMap() {
            return ImmutableMap.of(RenbeTorInfoViewModel.class, presenterProvider,
                    TraversalViewModel.class, traversalProvider,
                    ExplanationViewModel.class, ExplanationFactory.create(),
                    ConclusionViewModel.class, conclusionProvider);
        }

        /**
         * Wraps its own fresh map, which performInjection hands to injectEventSource.
         */
        private MapViewModelFactory createViewInjectorFactory() {
            return new MapViewModelFactory(createViewMap());
        }

        private ViewModelFactory createMapFactory() {
            return new ViewModelFactory(createViewMap());
        }

        /**
         * Sets four members in order: tracker, view-model factory, presenter, event source.
         */
        public final ExplanationView performInjection(ExplanationView v) {
            FragmentMembersInjector.injectTracker(v, createUiHelper());
            FragmentMembersInjector.injectViewModelFactory(v, createMapFactory());
            // Casts the memoised value to FragmentDelegate; another type would throw
            // ClassCastException.
            ExplanationInjector.injectPresenter(v, (FragmentDelegate) helperProvider.get());
            ExplanationInjector.injectEventSource(v, createViewInjectorFactory());
            return v;
        }

        public void injectView(ExplanationView explanationView) {
            performInjection(explanationView);
        }

        @Override
        public void e0(Object obj) {
            injectView((ExplanationView) obj);
        }
    }

    /**
     * Holds only the root component; each call to newInfoInjector creates a new subcomponent over
     * it.
     */
    public static final class InfoInjectorFactory implements InfoSubcomponent.Factory {

        public final RenbeTorComponentImpl component;

        public InfoInjectorFactory(RenbeTorComponentImpl component,
                ServiceSubcomponentBuilder serviceSubcomponentBuilder) {
            this(component);
        }

        public InfoInjectorFactory(RenbeTorComponentImpl component) {
            this.component = component;
        }

        public InfoSubcomponent newInfoInjector(InfoView infoView) {
            // A null view throws NullPointerException before the subcomponent is constructed.
            dagger.internal.Preconditions.checkNotNull(infoView);
            return new InfoSubcomponentImpl(component, infoView, null);
        }

        @Override
        public dagger.android.a_2 create(Object obj) {
            return newInfoInjector((InfoView) obj);
        }
    }

    /**
     * Fragment-side variant that does set Markwon, using MarkwonProvider and ClientProvider from
     * the info package.
     */
    public static final class InfoSubcomponentImpl implements InfoSubcomponent {

        public final InfoSubcomponentImpl self = this;
        public final RenbeTorComponentImpl component;
        public javax.inject.Provider presenterProvider;
        public javax.inject.Provider conclusionProvider;
        public javax.inject.Provider helperProvider;
        public javax.inject.Provider activityProvider;
        public javax.inject.Provider traversalProvider;
        public javax.inject.Provider viewInstance;
        public javax.inject.Provider settingsProvider;
        public javax.inject.Provider settingsSource;

        public InfoSubcomponentImpl(RenbeTorComponentImpl component, InfoView infoView,
                InfoSubcomponentMarker infoSubcomponentMarker) {
            this(component, infoView);
        }

        public InfoSubcomponentImpl(RenbeTorComponentImpl component, InfoView infoView) {
            this.component = component;
            initialize(infoView);
        }

        public final void initialize(InfoView infoView) {
            this.viewInstance = dagger.internal.InstanceFactory.create(infoView);
            // ActivityProvider derives the activity from the view, and the next line memoises it.
            javax.inject.Provider activityFactory = ActivityProvider.create(viewInstance);
            activityProvider = dagger.internal.DoubleCheck.provider(activityFactory);
            settingsSource = CrashlyticsLoggerFactory.create(RenbeTorComponentImpl.getCrashlytics(
                    component));
            javax.inject.Provider cacheFactory = CacheSessionFactory.create(settingsSource);
            settingsProvider = cacheFactory;
            javax.inject.Provider presenterFactory = InfoPresenterFactory.create(
                    RenbeTorComponentImpl.getInteractor(component),
                    RenbeTorComponentImpl.getSessionUseCase(component), settingsProvider);
            presenterProvider = presenterFactory;
            javax.inject.Provider factory = TraversalFactory.create(
                    RenbeTorComponentImpl.getConclusionViewModelOf(component),
                    RenbeTorComponentImpl.getExplanationViewModel(component),
                    RenbeTorComponentImpl.getConclusionViewModelFactory(component),
                    RenbeTorComponentImpl.getInfoViewModelFactory(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            traversalProvider = factory;
            javax.inject.Provider conclusionFactory = ConclusionProviderFactory.create(
                    RenbeTorComponentImpl.getMediator(component),
                    RenbeTorComponentImpl.getFeatureUseCase(component), settingsProvider);
            conclusionProvider = conclusionFactory;
            // InfoFactory yields the FragmentViewModel injected into the view, and it is memoised
            // so that one instance is used.
            javax.inject.Provider helperFactory = InfoFactory.create(viewInstance);
            helperProvider = dagger.internal.DoubleCheck.provider(helperFactory);
        }

        private ActivityEventTracker createUiHelper() {
            return new ActivityEventTracker(
                    (AnalyticsManager) dagger.internal.Preconditions.checkNotNullFromComponent(RenbeTorComponentImpl.getAppComponent(component).getAnalyticsManager()),
                    (Activity) activityProvider.get());
        }

        private Map createViewMap() {
            return ImmutableMap.of(RenbeTorInfoViewModel.class, presenterProvider,
                    TraversalViewModel.class, traversalProvider,
                    ExplanationViewModel.class, ExplanationFactory.create(),
                    ConclusionViewModel.class, conclusionProvider);
        }

        private MapViewModelFactory createViewInjectorFactory() {
            return new MapViewModelFactory(createViewMap());
        }

        /**
         * The client from createMarkdownTheme is built first as an argument, and both read the
         * memoised activity.
         */
        private Markwon createMarkwon() {
            return MarkwonProvider.provideMarkwon((Activity) activityProvider.get(),
                    createMarkdownTheme());
        }

        private ChatMarkdownPlugin createMarkdownTheme() {
            return ClientProvider.provideClient((Activity) activityProvider.get(),
                    (WebNavigationHandler) dagger.internal.Preconditions.checkNotNullFromComponent(
                            RenbeTorComponentImpl.getAppComponent(
                            component).getWebNavigationHandler()));
        }

        private ViewModelFactory createMapFactory() {
            return new ViewModelFactory(createViewMap());
        }

        /**
         * Sets five members in order: tracker, view-model factory, fragment view model, the
         * MapViewModelFactory passed to InfoInjector.injectTracker, and Markwon.
         */
        public final InfoView performInjection(InfoView v) {
            FragmentMembersInjector.injectTracker(v, createUiHelper());
            FragmentMembersInjector.injectViewModelFactory(v, createMapFactory());
            // Casts the memoised value to FragmentViewModel; another type would throw
            // ClassCastException.
            InfoInjector.injectViewModel(v, (FragmentViewModel) helperProvider.get());
            InfoInjector.injectTracker(v, createViewInjectorFactory());
            InfoInjector.injectMarkwon(v, createMarkwon());
            return v;
        }

        public void injectView(InfoView infoView) {
            performInjection(infoView);
        }

        @Override
        public void e0(Object obj) {
            injectView((InfoView) obj);
        }
    }
}
