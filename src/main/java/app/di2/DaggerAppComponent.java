/*
 * Hand-built Dagger component for the whole app. Builder collects four modules, AppComponentImpl
 * wires them in initialize, and each getter either reads a shared provider field or builds a fresh
 * object graph. Network objects branch from one shared OkHttpClient: the base Retrofit uses it as
 * is, while the person and authorized reference clients derive their own from it, adding an
 * authenticator or an interceptor. Android injection goes through a DispatchingAndroidInjector
 * whose map pairs each app-level activity, dialog and service class with a factory that builds its
 * injector.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import analytics.AnalyticsManager;
import analytics.BundleHolder;
import analytics.EventTracker;
import analytics.FirebaseAnalyticsManager;
import app.analytics.Analytics;
import app.analytics.AnalyticsService;
import crashlytics.AnalyticsServiceImpl;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.auth2.PinController;
import app.auth3.AuthSessionRepository;
import app.auth3.PublicKeyRepository;
import app.biometric.ActivityInjector;
import app.biometric.ContextBoundFactory;
import app.biometric.EmergencyContactsLauncher;
import app.biometric.FeatureRegistry;
import app.common3.CoroutineDispatcherProvider;
import app.common3.CoroutineDispatcherProviderImpl;
import app.common3.DispatcherFactory;
import app.common3.DispatcherProvider;
import app.core.ClaimsMapper;
import app.api.mapping.CredentialMapper;
import app.device.info.DeviceInfo;
import app.network.ConnectivityNetworkObserver;
import app.network.NetworkObserver;
import auth.JwtTokenVerifier;
import com.google.firebase.storage.FirebaseStorage;
import device.DeviceInfoService;
import environment.EnvironmentService;
import app.logging.LogCollector;
import app.form.field.NameValidator;
import app.core.EnvironmentRepository;
import app.data.Caches;
import app.data.CryptoHelper;
import app.data.DateTimeRepository;
import app.data.DeviceSettingsRepository;
import app.data.EmailPreferences;
import app.data.HealthCentresRepository;
import app.data.OpeningHoursRepository;
import app.data.SessionStore;
import app.data.StripeConfig;
import app.data.UserDetailsStore;
import app.data.UserKeyRepository;
import app.devicelog.DeviceLogCollector;
import app.di3.AppModule;
import app.di7.NetworkModule;
import app.di7.NetworkModule2;
import app.auth3.AesRsaCipher;
import app.auth3.AppConfigRepository;
import app.di.preferences.StringCache;
import app.factory.PrefsModelStore;
import app.repository.DeviceTimeSource;
import app.repository.OpeningHoursSource;
import app.repository.PushTokenRegistrar;
import app.repository.UserKeyStore;
import config.repository.AppConfigRepositoryImpl;
import app.di7.PreferencesModule;
import app.data.BenefitsRepository;
import app.data.EvmeRelRepository;
import app.data.FileStore;
import app.data.LocationRepository;
import app.data.LogUploader;
import app.repository.MaintenanceRepository;
import app.data.MyTeamRepository;
import app.data.NotificationRepository;
import app.data.PaymentEventSource;
import app.data.PolicyRepository;
import app.data.RemoteConfig;
import app.data.RemoteDynamicConfigRepository;
import app.data.RpSession;
import app.data.StripeKeyProvider;
import app.data.TeamSource;
import app.form.field.ImageListSource;
import app.form.field.RemoteImageProvider;
import app.person4.ReferenceRepository;
import app.person4.TermsLogRepository;
import app.phone.PhoneNumberService;
import app.repository.LogSender;
import app.repository.RemoteConfigRepository;
import app.storage.MaintenanceCache;
import app.user.UserInfoStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import coroutines.CoroutineScopeProvider;
import data.WebViewConfig;
import ie.mivania.commonData.entities.logging.LogRequestDTO;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import web.customtabs.CustomTabsActivityHelper;
import web.customtabs.CustomTabsNavigator;
import web.customtabs.CustomTabsPackageHelper;
import web.customtabs.WebNavigationHandler;
import app.environment.EnvironmentConfig;
import app.di.preferences.EnvironmentConfigStore;
import app.feature.registry.FeatureDataSource;
import app.form.field.NameValidatorImpl;
import app.nav.auth.AuthNavigator;
import app.nav.auth.NavigationActivityMembersInjector;
import app.preferences.AppPreferences;
import app.preferences.UserPreferences;
import app.repository.EmailPreferencesStore;
import app.repository.HealthCentresRepositoryImpl;
import app.repository.PartnerRepository;
import app.repository.PersonRepositoryImpl;
import app.repository.PreferencesForceLogout;
import app.repository.RefreshTokenRepository;
import app.core.ImageUrlBuilder;
import app.storage2.FileStorage;
import app.repository.PrefsClearer;
import app.person4.PersonRepository;
import app.usecase.ClearTokenUseCase;
import app.usecase.TimeLeftOnTokenUseCase;
import auth2.AccessTokenAuthenticator;
import auth2.JwtTokenAuthenticator;
import refreshtoken.DecryptRefreshTokenInteractor;
import refreshtoken.EncryptRefreshTokenInteractor;
import refreshtoken.RefreshTokenUseCase;
import refreshtoken.SaveRefreshTokenFlow;
import app.repository.PreferencesSettingsStore;
import app.scheduling.factory.ReschedulableTimer;
import app.scheduling.factory.TaskScheduler;
import app.setup.PinHolder;
import app.storage.JwtTokenLocalStore;
import app.storage.SharedPrefsSessionStore;
import app.storage.SessionCache;
import app.di.singleton.PreferredDistanceUnitMapper;
import auth.JwtDecoder;
import com.google.common.collect.ImmutableMap;
import com.mivania.app.features.errordialog.ErrorDialogView;
import com.mivania.app.features.maintenancedialog.MaintenanceDialogView;
import com.mivania.app.service.notification.remote.RemoteNotificationService;
import app.di.client.ClientFactory;
import app.errordialog.ErrorDialogPresenterFactory;
import app.errordialog.ErrorDialogViewInjector;
import app.scheduling.factory.IntentFactoryFactory;
import app.di.preferences.SharedPreferencesStoreFactory;
import com.mivania.app.qa.TelviNexActivity;
import telvinex.TelviNexActivityInjector;
import telvinex.TelviNexPresenterFactory;
import telvinex.TelviNexViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivania.app.AndroidApp;
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity;
import com.mivania.app.navigation.authenticated.AuthenticatedViewModel;
import com.mivania.app.navigation.deeplink.DeeplinkForwardActivity;
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity;
import com.squareup.moshi.Moshi;
import app.crashlytics.CrashlyticsService;
import crashlytics.CrashlyticsUserIdReporter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.io.File;
import java.util.Map;
import javax.inject.Provider;
import app.common3.ViewModelFactory;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.navigation2.AuthenticatedNavigationFactory;
import app.navigation2.AuthenticatedScreenFactory;
import app.navigation2.NavigationContainerInjector;
import app.navigation2.Navigator;
import app.usecase.GetPartnerId;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.ServiceEligibilityUseCase;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app component, written in the shape of the generated feature components. Singleton bindings
 * are held in DoubleCheck providers built once in initialize; the rest are made on every call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerAppComponent {

  // Only appModule must be set before build; the other modules get defaults.
  public static Builder builder() {
    return new Builder();
  }

  // Only appModule and networkModule have setters, so preferencesModule and networkModule2 are
  // always made with their no-arg constructors.
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private PreferencesModule preferencesModule;

    private NetworkModule2 networkModule2;

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null at the setter, so a null module shows up here rather than at
      // build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set; it is the one module with no
      // default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A null networkModule gets a default instance, so calling networkModule() is optional.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (networkModule2 == null) {
        this.networkModule2 = new NetworkModule2();
      }
      // Reusing the builder passes the same module objects again, but each build makes a new
      // component with its own set of single instances.
      return new AppComponentImpl(appModule, networkModule, preferencesModule, networkModule2);
    }
  }

  /** The refresh interval handed to the maintenance repository, in milliseconds. */
  private static final int MAINTENANCE_CACHE_TTL_MS = 60_000;

  // Every provider field below stays null until initialize, which the constructor calls, assigns
  // it.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Captured by the injector-factory lambdas so each factory they create refers to this
     * component.
     */
    private final AppComponentImpl self = this;

    private final AppModule appModule;

    private final NetworkModule networkModule;

    private final PreferencesModule preferencesModule;

    private final NetworkModule2 networkModule2;

    /**
     * Not wrapped in DoubleCheck: each get calls appModule.provideContext again.
     */
    private Provider<Context> contextProvider;

    /**
     * Shared base client; the person and authorized reference clients are derived from it with
     * newBuilder, which in OkHttp reuses its connection pool and settings.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * One instance, so its one-minute interval and its cache are shared by every caller of
     * getHttpConfig.
     */
    private Provider<MaintenanceRepository> maintenanceRepositoryProvider;

    /**
     * Holds the key provider built from app config; stripeConfigProvider below holds a
     * StripeConfig, a different binding.
     */
    private Provider<StripeKeyProvider> stripeKeyProvider;

    private Provider<app.repository.MyTeamRepository> myTeamRepositoryProvider;

    /**
     * Shared by the activity injector, getFeatureDataSource, getFeatureRegistry and the
     * unauthenticated activity's auth-state member.
     */
    private Provider<FeatureRegistry> featureRegistryProvider;

    private Provider<ActivityInjector> activityInjectorProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<JwtTokenLocalStore> jwtTokenLocalStoreProvider;

    private Provider<EnvironmentConfig> environmentConfigProvider;

    private Provider<EnvironmentRepository> environmentServiceProvider;

    private Provider<StripeConfig> stripeConfigProvider;

    /**
     * The single SessionCache that both cachesProvider and the person repository receive.
     */
    private Provider<SessionCache> sessionCacheProvider;

    private Provider<Caches> cachesProvider;

    /**
     * Serves both getBenefitsRepository and getPolicyRepository, so both return the same object.
     */
    private Provider<PersonRepositoryImpl> personRepositoryProvider;

    private Provider<FirebaseCrashlytics> crashlyticsProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private Provider<Cache> httpCacheProvider;

    private Provider<NetworkObserver> networkObserverProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<CredentialMapper> credentialMapperProvider;

    /**
     * Typed as the implementation; getRpSession returns it as RpSession.
     */
    private Provider<app.auth3.AuthSessionImpl> rpSessionProvider;

    /**
     * Raw Provider fields, each stored in the injector map under its activity, dialog or service
     * class.
     */
    private Provider unAuthenticatedNavigationActivityFactoryProvider;

    private Provider deeplinkForwardActivityFactoryProvider;

    private Provider authenticatedNavigationContainerActivityFactoryProvider;

    private Provider maintenanceDialogViewFactoryProvider;

    private Provider errorDialogViewFactoryProvider;

    private Provider remoteNotificationServiceFactoryProvider;

    private Provider telviNexActivityFactoryProvider;

    /**
     * The modules are assigned before initialize so the providers built there find them set.
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule,
        PreferencesModule preferencesModule, NetworkModule2 networkModule2) {
      this.appModule = appModule;
      this.networkModule = networkModule;
      this.preferencesModule = preferencesModule;
      this.networkModule2 = networkModule2;
      initialize();
    }

    /**
     * Order matters where a provider is passed as an object: contextProvider,
     * stripeConfigProvider, appPreferencesProvider, networkObserverProvider and
     * credentialMapperProvider are handed to factories by reference and must be assigned before
     * the line that passes them. Lambdas read the fields only at get time, so their order is free.
     */
    private void initialize() {
      // The context comes first: the registry, the preferences and the HTTP cache all read it.
      this.contextProvider = () -> appModule.provideContext();
      // ContextBoundFactory receives the context provider itself, not a context, and DoubleCheck
      // keeps the registry it builds.
      this.featureRegistryProvider = DoubleCheck.provider(ContextBoundFactory.create(contextProvider));
      // The navigator wraps an EmergencyContactsLauncher over the shared registry.
      this.activityInjectorProvider = DoubleCheck.provider(() ->
          appModule.provideFeatureNavigator(new EmergencyContactsLauncher(featureRegistryProvider.get())));
      // Six SharedPreferences files from the module, in constructor order: vhi, persistent,
      // SyviNor, medical-id, cryptographic and RenbeTor; all are opened on the first get only.
      this.appPreferencesProvider = DoubleCheck.provider(() -> {
        Context context = contextProvider.get();
        SharedPreferences vhi = preferencesModule.getVhiPrefs(context);
        return new AppPreferences(vhi, new PreferredDistanceUnitMapper(),
            preferencesModule.getPersistentPrefs(context), preferencesModule.getSyviNorPrefs(context),
            preferencesModule.getMedicalIdPrefs(context), preferencesModule.getCryptographicPrefs(context),
            preferencesModule.getRenbeTorPrefs(context));
      });
      // Session tokens sit in their own token prefs file, apart from AppPreferences.
      this.jwtTokenLocalStoreProvider = DoubleCheck.provider(() ->
          new SharedPrefsSessionStore(preferencesModule.getTokenPrefs(contextProvider.get())));
      // The environment list comes from appModule's suite provider and is resolved once.
      this.environmentConfigProvider = DoubleCheck.provider(() ->
          appModule.provideEnvironmentConfig(appModule.provideSuiteProvider()));
      // Combines a store over the QA debug prefs with the single environment config.
      this.environmentServiceProvider = DoubleCheck.provider(() -> new EnvironmentRepository(
          new EnvironmentConfigStore(preferencesModule.getQaDebugPrefs(contextProvider.get())),
          environmentConfigProvider.get()));
      // Building this needs analytics, Retrofit and the network observer, so its first get also
      // creates those single instances and the base OkHttpClient.
      this.stripeConfigProvider = DoubleCheck.provider(() -> app.auth3.ScreenPresenterFactory.newInstance(
          appPreferencesProvider.get(), environmentServiceProvider.get(), getAnalytics(),
          new PublicKeyRepository(networkModule2.provideAuthorisationApi(getRetrofit()), getNetworkObserver()),
          jwtTokenLocalStoreProvider.get()));
      // One in-memory session cache: the person repository fills it and clearing the caches empties it.
      this.sessionCacheProvider = DoubleCheck.provider(SessionCache::new);
      // appModule decides the Caches type; it receives the single SessionCache.
      this.cachesProvider = DoubleCheck.provider(() -> appModule.provideMemCache(sessionCacheProvider.get()));
      this.crashlyticsProvider = DoubleCheck.provider(() -> appModule.provideCrashlytics());
      this.moshiProvider = DoubleCheck.provider(() -> networkModule.createMoshi());
      this.loggingInterceptorProvider = DoubleCheck.provider(() -> networkModule.createLoggingInterceptor());
      this.httpCacheProvider = DoubleCheck.provider(() -> networkModule2.provideCache(contextProvider.get()));
      // Events go through FirebaseAnalytics for the app context, with AppPreferences handed in
      // alongside.
      this.analyticsManagerProvider = DoubleCheck.provider(() -> new FirebaseAnalyticsManager(
          FirebaseAnalytics.getInstance(contextProvider.get()), new BundleHolder(), appPreferencesProvider.get()));
      this.networkObserverProvider = DoubleCheck.provider(() -> new ConnectivityNetworkObserver(contextProvider.get()));
      this.credentialMapperProvider = DoubleCheck.provider(() ->
          appModule.provideJwtParser(new ClaimsMapper(JwtTokenVerifier.INSTANCE)));
      // The base client carries no auth headers: the calls made before sign-in need none.
      this.okHttpClientProvider = DoubleCheck.provider(() -> networkModule.createOkHttpClient(getLoggingInterceptor()));
      // The client is passed as a memoizing DoubleCheck.lazy, so it is built at most once on this
      // path, when createRetrofit first asks for it.
      this.retrofitProvider = DoubleCheck.provider(() ->
          networkModule.createRetrofit(getMoshi(), getEnvironmentService(), DoubleCheck.lazy(okHttpClientProvider)));
      // MAINTENANCE_CACHE_TTL_MS is 60_000 ms, one minute. This repository gets its own new
      // MaintenanceCache and reference client, separate from those MyTeamRepository receives.
      this.maintenanceRepositoryProvider = DoubleCheck.provider(() -> new MaintenanceRepository(MAINTENANCE_CACHE_TTL_MS,
          getReferenceClient(), new MaintenanceCache(), contextProvider.get()));
      // TimeLeftOnTokenUseCase reads the stripe config, credential parser, clock and dispatchers;
      // the repository also shares the token store, preferences and session cache single
      // instances.
      this.personRepositoryProvider = DoubleCheck.provider(() -> new PersonRepositoryImpl(
          new TimeLeftOnTokenUseCase(getStripeConfig(), getCredentialMapper(), getDateTimeRepository(), getDispatcherProvider()),
          jwtTokenLocalStoreProvider.get(), getAppPreferences(), new PreferredDistanceUnitMapper(), sessionCacheProvider.get(),
          // Person calls are made signed in: on a 401 the session authenticator adds the member's token.
          new PersonRepository(networkModule2.providePersonApi(networkModule.createRetrofit(getMoshi(), getEnvironmentService(),
              DoubleCheck.lazy((Provider<OkHttpClient>) () -> okHttpClientProvider.get().newBuilder().authenticator(getAuthenticator()).build()))),
              getNetworkObserver())));
      // Each getReferenceClient call builds a new client, so this repository and the maintenance
      // repository never share one.
      this.myTeamRepositoryProvider = DoubleCheck.provider(() -> new app.repository.MyTeamRepository(
          getReferenceClient(), new MaintenanceCache(), getRemoteConfig(), getMoshi()));
      // App config is fetched over the base Retrofit and kept in a new StringCache.
      this.stripeKeyProvider = DoubleCheck.provider(() -> app.auth3.ServiceFactory.newInstance(
          new AppConfigRepositoryImpl(networkModule2.provideAppConfigApi(getRetrofit()), getNetworkObserver()),
          new StringCache()));
      // The relying-party session over its SDK set-up: the RP app id is the app name binding and the
      // header logging follows the debug flag.
      this.rpSessionProvider = DoubleCheck.provider(app.auth3.PresenterFactory.create(stripeConfigProvider,
          () -> networkModule2.provideAuthorisationApi(getRetrofit()), this::getEnvironmentService, appPreferencesProvider,
          contextProvider, networkObserverProvider,
          () -> new app.setup.RpSetup(contextProvider.get(), getEnvironmentService(), appModule.provideAppName()),
          this::isDebugBuild, credentialMapperProvider));
      // Each get() makes a new factory bound to this component through self.
      this.unAuthenticatedNavigationActivityFactoryProvider = () -> new UnAuthenticatedNavigationActivityFactory(self);
      this.deeplinkForwardActivityFactoryProvider = () -> new DeeplinkForwardActivityFactory(self);
      this.authenticatedNavigationContainerActivityFactoryProvider = () -> new AuthenticatedNavigationContainerActivityFactory(self);
      // The dialog factories take no component: the injectors they return need nothing from it.
      this.maintenanceDialogViewFactoryProvider = () -> new MaintenanceDialogViewFactory();
      this.errorDialogViewFactoryProvider = () -> new ErrorDialogViewFactory();
      this.remoteNotificationServiceFactoryProvider = () -> new RemoteNotificationServiceFactory(self);
      this.telviNexActivityFactoryProvider = () -> new TelviNexActivityFactory(self);
    }

    /**
     * Only AndroidApp is accepted; any other instance throws ClassCastException.
     */
    @Override
    public void inject(Object instance) {
      injectAndroidApp((AndroidApp) instance);
    }

    /**
     * Sets the app's dispatching injector, built anew for this call.
     */
    private AndroidApp injectAndroidApp(AndroidApp instance) {
      SplitApplicationInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * The second map, keyed by class-name strings in dagger-android, is empty, so lookups go by
     * Class only.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * The app-level activities, the signed-in graph's shared maintenance and error dialogs and the
     * push-message service. Feature screens are injected by the injectors each feature adds when it
     * is loaded.
     */
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      // Each call builds a new map from the provider fields; a class listed twice would make
      // ImmutableMap.of throw IllegalArgumentException.
      return ImmutableMap.of(UnAuthenticatedNavigationActivity.class, unAuthenticatedNavigationActivityFactoryProvider,
          DeeplinkForwardActivity.class, deeplinkForwardActivityFactoryProvider,
          AuthenticatedNavigationContainerActivity.class, authenticatedNavigationContainerActivityFactoryProvider,
          MaintenanceDialogView.class, maintenanceDialogViewFactoryProvider,
          ErrorDialogView.class, errorDialogViewFactoryProvider,
          RemoteNotificationService.class, remoteNotificationServiceFactoryProvider,
          TelviNexActivity.class, telviNexActivityFactoryProvider);
    }

    @Override
    public ActivityInjector getActivityInjector() {
      return activityInjectorProvider.get();
    }

    /**
     * A new repository on each call, over a new RemoteConfig view and the shared Moshi.
     */
    @Override
    public HealthCentresRepository getHealthCentresRepository() {
      return new HealthCentresRepositoryImpl(getRemoteConfig(), getMoshi());
    }

    /**
     * Each call returns a new PinHolder.
     */
    @Override
    public PinController getPinController() {
      return new PinHolder();
    }

    @Override
    public FirebaseCrashlytics getCrashlytics() {
      return crashlyticsProvider.get();
    }

    /**
     * appModule wraps a new settings store over the single AppPreferences.
     */
    @Override
    public SessionStore getSessionStore() {
      return appModule.provideInfoRepository(new PreferencesSettingsStore(getAppPreferences()));
    }

    /**
     * The clock is a new DeviceTimeSource each call, through getDateTimeRepository.
     */
    @Override
    public OpeningHoursRepository getOpeningHoursRepository() {
      return new OpeningHoursSource(getRemoteConfig(), getDateTimeRepository(), getMoshi());
    }

    @Override
    public UserKeyRepository getUserKeyRepository() {
      return new UserKeyStore(getAppPreferences());
    }

    @Override
    public HttpLoggingInterceptor getLoggingInterceptor() {
      return loggingInterceptorProvider.get();
    }

    @Override
    public EnvironmentConfig getEnvironmentConfig() {
      return environmentConfigProvider.get();
    }

    /**
     * HelperFactory.create gets the context provider and is asked for one value straight away; the
     * factory itself is then dropped.
     */
    @Override
    public CryptoHelper getCryptoHelper() {
      // The key pair is generated with the application context.
      return app.auth3.HelperFactory.create(contextProvider).get();
    }

    @Override
    public FeatureDataSource getFeatureDataSource() {
      return appModule.provideFeatureRequester(featureRegistryProvider.get());
    }

    @Override
    public Caches getCaches() {
      return cachesProvider.get();
    }

    @Override
    public Cache getHttpCache() {
      return httpCacheProvider.get();
    }

    /**
     * A new PrefsModelStore per call over the shared preferences.
     */
    @Override
    public DeviceSettingsRepository getDeviceSettingsRepository() {
      return new PrefsModelStore(getAppPreferences());
    }

    @Override
    public FeatureRegistry getFeatureRegistry() {
      return featureRegistryProvider.get();
    }

    @Override
    public AppPreferences getAppPreferences() {
      return appPreferencesProvider.get();
    }

    /**
     * Read from the context on each call rather than kept.
     */
    @Override
    public File getCacheDirectory() {
      return contextProvider.get().getCacheDir();
    }

    /**
     * A new ReschedulableTimer per call, wrapped by appModule.
     */
    @Override
    public TaskScheduler getTaskScheduler() {
      return appModule.provideTimerWrapper(new ReschedulableTimer());
    }

    @Override
    public DateTimeRepository getDateTimeRepository() {
      return new DeviceTimeSource();
    }

    /**
     * Also passed by method reference into the RP session set-up, which reads this same constant.
     */
    @Override
    public boolean isDebugBuild() {
      // AppProviders.isDebugEnabled binds the flag to false.
      return false;
    }

    @Override
    public UserDetailsStore getUserDetailsStore() {
      // Partner details are read through the single token store.
      return new PartnerRepository(jwtTokenLocalStoreProvider.get());
    }

    @Override
    public Context getApplicationContext() {
      return contextProvider.get();
    }

    @Override
    public Moshi getMoshi() {
      return moshiProvider.get();
    }

    /**
     * Both Moshi getters return the same single instance.
     */
    @Override
    public Moshi getJsonMoshi() {
      return moshiProvider.get();
    }

    @Override
    public StripeConfig getStripeConfig() {
      return stripeConfigProvider.get();
    }

    /**
     * The module wraps a new store over AppPreferences on each call.
     */
    @Override
    public EmailPreferences getEmailPreferences() {
      return networkModule2.provideAuthDataRepository(new EmailPreferencesStore(getAppPreferences()));
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
      return analyticsManagerProvider.get();
    }

    /**
     * A new EventTracker per call, all over the one AnalyticsManager.
     */
    @Override
    public Analytics getAnalytics() {
      return new EventTracker(getAnalyticsManager());
    }

    /**
     * AnalyticsServiceImpl receives a new EventTracker from getAnalytics, not a shared one.
     */
    @Override
    public AnalyticsService getAnalyticsService() {
      return appModule.provideAnalyticsService(new AnalyticsServiceImpl(getAppPreferences(), getAnalytics()));
    }

    @Override
    public NetworkObserver getNetworkObserver() {
      return networkObserverProvider.get();
    }

    @Override
    public CredentialMapper getCredentialMapper() {
      return credentialMapperProvider.get();
    }

    @Override
    public FirebaseStorage getFirebaseStorage() {
      return appModule.provideFirebaseStorage();
    }

    /**
     * Rebuilt on each call; the SDK level is the running device's Build.VERSION.SDK_INT as text,
     * so level 33 becomes "33".
     */
    @Override
    public DeviceInfoService getDeviceInfoService() {
      return appModule.provideDeviceInfo(new DeviceInfo(appModule.getUserAgent(), appModule.getDeviceModel(),
          appModule.getOsVersion(), appModule.provideAppVersionName(), String.valueOf(Build.VERSION.SDK_INT)));
    }

    /**
     * The collector reads from the module's log directory.
     */
    @Override
    public LogCollector getLogCollector() {
      return appModule.provideLogCollector(new DeviceLogCollector(appModule.provideLogDirectory()));
    }

    @Override
    public EnvironmentService getEnvironmentService() {
      return environmentServiceProvider.get();
    }

    /**
     * A new NameValidatorImpl each call, passed through appModule.
     */
    @Override
    public NameValidator getNameValidator() {
      return appModule.provideNameValidator(new NameValidatorImpl());
    }

    /**
     * Each call makes a new CoroutineDispatcherProviderImpl, and getDispatcherProvider builds on
     * it, so each use case assembled below starts from a new instance.
     */
    @Override
    public CoroutineDispatcherProvider getCoroutineDispatcherProvider() {
      return appModule.provideCoroutineDispatcherProvider(new CoroutineDispatcherProviderImpl());
    }

    /**
     * Wraps the single FirebaseCrashlytics instance.
     */
    @Override
    public CrashlyticsService getCrashlyticsService() {
      return new CrashlyticsUserIdReporter(getCrashlytics());
    }

    /**
     * Each call builds two APIs: a public one over the shared Retrofit and an authorized one over
     * a new Retrofit whose client adds the logger interceptor. That derived client sits in a
     * memoizing Lazy, so it is built at most once per reference client.
     */
    private ReferenceRepository getReferenceClient() {
      // The authorized calls (the member's team) carry the stored access token through AuthInterceptor.
      return new ReferenceRepository(networkModule2.provideReferenceApi(getRetrofit()),
          networkModule2.provideAuthorizedReferenceApi(networkModule.createRetrofit(getMoshi(), getEnvironmentService(),
              DoubleCheck.lazy((Provider<OkHttpClient>) () -> okHttpClientProvider.get().newBuilder()
                  .addInterceptor(app.repository.LoggerFactory.newInstance(getStripeConfig())).build()))),
          getNetworkObserver());
    }

    @Override
    public Retrofit getRetrofit() {
      return retrofitProvider.get();
    }

    /**
     * Not kept: each call builds a new Retrofit through createRetrofitWithCalls, over the same
     * shared client.
     */
    @Override
    public Retrofit getSecondaryRetrofit() {
      return networkModule.createRetrofitWithCalls(getMoshi(), getEnvironmentService(), DoubleCheck.lazy(okHttpClientProvider));
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return okHttpClientProvider.get();
    }

    /**
     * A new interceptor each call, reading the current environment service and stripe config.
     */
    @Override
    public Interceptor getInterceptor() {
      return networkModule.createEnvironmentInterceptor(getEnvironmentService(), appModule.getUserAgent(), null, getStripeConfig());
    }

    /**
     * Returns the one MaintenanceRepository built in initialize.
     */
    @Override
    public MaintenanceRepository getHttpConfig() {
      return maintenanceRepositoryProvider.get();
    }

    /**
     * A new repository per call, always over FirebaseRemoteConfig's default instance.
     */
    @Override
    public RemoteConfig getRemoteConfig() {
      return new RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), getMoshi());
    }

    /**
     * Logging API over the base Retrofit, wrapped by TermsLogRepository, then the module's logging
     * client, then LogSender with the DTO mapper, and last the module's repository.
     */
    @Override
    public LogUploader getLogUploader() {
      return networkModule2.provideLoggingRepository(new LogSender(
          networkModule2.provideLoggingClient(new TermsLogRepository(networkModule2.provideLoggingApi(getRetrofit()), getNetworkObserver())),
          new LogRequestDTO.LogRequestMapper()));
    }

    @Override
    public UserInfoStore getUserInfoStore() {
      return new UserPreferences(contextProvider.get());
    }

    @Override
    public RemoteImageProvider getRemoteImageProvider() {
      return new ImageUrlBuilder(contextProvider.get(), getFirebaseStorage());
    }

    /**
     * Each call starts from a new coroutine dispatcher provider.
     */
    private DispatcherProvider getDispatcherProvider() {
      return DispatcherFactory.provide(getCoroutineDispatcherProvider());
    }

    /** The token refresh both authenticators run on a 401: decrypt, exchange, encrypt and store. */
    private RefreshTokenUseCase getRefreshTokenUseCase() {
      // One dispatcher set and one RP session are read once and handed to every part of the flow,
      // so the save, encrypt, clear and decrypt steps all run on the same dispatchers.
      DispatcherProvider dispatchers = getDispatcherProvider();
      RpSession rpSession = getRpSession();
      // The encrypt and decrypt interactors each call getCryptoHelper on their own.
      return new RefreshTokenUseCase(
          new SaveRefreshTokenFlow(
              new RefreshTokenRepository(rpSession, new PreferencesForceLogout(getAppPreferences()), getUserDetailsStore(), getStripeConfig()),
              new EncryptRefreshTokenInteractor(getStripeConfig(), rpSession, getCryptoHelper(), dispatchers),
              new ClearTokenUseCase(getStripeConfig(), dispatchers),
              dispatchers),
          new DecryptRefreshTokenInteractor(getStripeConfig(), rpSession, getCryptoHelper(), dispatchers),
          dispatchers);
    }

    @Override
    public WebNavigationHandler getWebNavigationHandler() {
      return appModule.provideCustomTabNavigator(new CustomTabsNavigator(contextProvider.get(),
          new CustomTabsActivityHelper(new CustomTabsPackageHelper()), new CustomTabsPackageHelper()));
    }

    // No class in the tree binds the types below yet; a caller asking for one is told which.
    private static <T> T unbound(Class<T> type) {
      // The message names the requested class, for example "No binding for data.WebViewConfig in
      // the app component".
      throw new IllegalStateException("No binding for " + type.getName() + " in the app component");
    }

    @Override
    public BenefitsRepository getBenefitsRepository() {
      return personRepositoryProvider.get();
    }

    /**
     * Same PersonRepositoryImpl instance as getBenefitsRepository.
     */
    @Override
    public PolicyRepository getPolicyRepository() {
      return personRepositoryProvider.get();
    }

    @Override
    public NotificationRepository getNotificationRepository() {
      // A new registrar each call over the shared AppPreferences.
      return new PushTokenRegistrar(getAppPreferences());
    }

    @Override
    public EvmeRelRepository getEvmeRelRepository() {
      // A new ClinicMapper per call, with the shared Moshi.
      return new app.repository.ClinicListSource(getRemoteConfig(), new clinic.ClinicMapper(), getMoshi());
    }

    @Override
    public StripeKeyProvider getStripeKeyProvider() {
      return stripeKeyProvider.get();
    }

    @Override
    public ImageListSource getImageListSource() {
      return new app.core.ImageListLoader(getRemoteConfig(), getMoshi());
    }

    @Override
    public MyTeamRepository getMyTeamRepository() {
      return myTeamRepositoryProvider.get();
    }

    @Override
    public TeamSource getTeamSource() {
      // Same single instance as getMyTeamRepository, returned as a TeamSource.
      return myTeamRepositoryProvider.get();
    }

    @Override
    public PhoneNumberService getPhoneNumberService() {
      // A new instance per call, built with no dependencies.
      return new app.phone.PhoneNumberServiceImpl();
    }

    @Override
    public LocationRepository getLocationRepository() {
      // The context reaches the repository twice: directly and through the module's fused location
      // client.
      return new app.repository.LocationRepository(contextProvider.get(),
          appModule.provideFusedLocationClient(contextProvider.get()));
    }

    @Override
    public CoroutineScopeProvider getCoroutineScopeProvider() {
      // Throws IllegalStateException on every call.
      return unbound(CoroutineScopeProvider.class);
    }

    @Override
    public FileStore getFileStore() {
      // A new store per call over the module's SecureRandom and the context.
      return new FileStorage(appModule.provideSecureRandom(), contextProvider.get());
    }

    @Override
    public Authenticator getAuthenticator() {
      // Each call builds a new authenticator with its own RefreshTokenUseCase, so two calls give
      // two separate use-case objects over the same single instances.
      return networkModule2.provideSessionAuthenticator(new JwtTokenAuthenticator(getStripeConfig(), getRefreshTokenUseCase()));
    }

    @Override
    public Authenticator getTokenAuthenticator() {
      // Differs from getAuthenticator in the AccessTokenAuthenticator type, the added Crashlytics
      // argument and the module method that wraps it.
      return networkModule2.provideTokenAuthenticator(
          new AccessTokenAuthenticator(getStripeConfig(), getRefreshTokenUseCase(), getCrashlytics()));
    }

    @Override
    public RemoteDynamicConfigRepository getRemoteDynamicConfigRepository() {
      // Both section mappers share this one CallToActionMapper and the IconListParser below, made
      // anew for each call.
      app.dynamic.mapper.CallToActionMapper callToActionMapper = new app.dynamic.mapper.CallToActionMapper();
      app.dynamic.mapper.IconListParser itemsMapper = new app.dynamic.mapper.IconListParser();
      // The placeholder resolver reads the single person repository and the token-backed user
      // store.
      return new app.repository.RemoteDynamicConfigSource(FirebaseRemoteConfig.getInstance(),
          new app.dynamic.mapper.DynamicModelMapper(
              new app.dynamic.mapper.DynamicSectionMapper(callToActionMapper, itemsMapper),
              new app.dynamic.mapper.DynamicSectionCardMapper(callToActionMapper, itemsMapper),
              new app.dynamic.mapper.MessageParser(), new app.dynamic.mapper.CentreHeaderMapper()),
          new app.dynamic.mapper.PlaceholderResolver(getPolicyRepository(), getUserDetailsStore()));
    }

    @Override
    public PaymentEventSource getPaymentEventSource() {
      Context context = contextProvider.get();
      // Eight preference files, including the Meldavex, token and QA debug files that
      // AppPreferences does not receive, and without the RenbeTor file that it does.
      return new PrefsClearer(preferencesModule.getVhiPrefs(context), preferencesModule.getCryptographicPrefs(context),
          preferencesModule.getMeldavexPrefs(context), preferencesModule.getSyviNorPrefs(context),
          preferencesModule.getPersistentPrefs(context), preferencesModule.getMedicalIdPrefs(context),
          preferencesModule.getTokenPrefs(context), preferencesModule.getQaDebugPrefs(context));
    }

    @Override
    public WebViewConfig getWebViewConfig() {
      // Throws IllegalStateException on every call.
      return unbound(WebViewConfig.class);
    }

    @Override
    public RpSession getRpSession() {
      return rpSessionProvider.get();
    }

    /**
     * Each create call makes a new subcomponent for the given activity.
     */
    private static final class UnAuthenticatedNavigationActivityFactory implements ActivitySubcomponent.ActivitySubcomponentFactory {
      private final AppComponentImpl appComponentImpl;

      UnAuthenticatedNavigationActivityFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AndroidInjector create(Object instance) {
        // A null instance throws NullPointerException before the cast.
        Preconditions.checkNotNull(instance);
        return new UnAuthenticatedNavigationActivitySubcomponentImpl(appComponentImpl, (UnAuthenticatedNavigationActivity) instance);
      }
    }

    /**
     * One per activity: its navigator is bound to that activity.
     */
    private static final class UnAuthenticatedNavigationActivitySubcomponentImpl implements ActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final Provider<AuthNavigator> navigatorProvider;

      UnAuthenticatedNavigationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          UnAuthenticatedNavigationActivity activity) {
        this.appComponentImpl = appComponentImpl;
        // DoubleCheck keeps one navigator per subcomponent, so repeated inject calls on one
        // activity reuse it.
        this.navigatorProvider = DoubleCheck.provider(() -> new AuthNavigator(activity));
      }

      @Override
      public void inject(Object instance) {
        UnAuthenticatedNavigationActivity activity = (UnAuthenticatedNavigationActivity) instance;
        NavigationActivityMembersInjector.injectNavigationTarget(activity, navigatorProvider.get());
        // The auth-state member receives the app-wide FeatureRegistry, not a per-activity object.
        NavigationActivityMembersInjector.injectAuthState(activity, appComponentImpl.featureRegistryProvider.get());
      }
    }

    private static final class DeeplinkForwardActivityFactory implements ActivitySubcomponent.ActivitySubcomponentFactory {
      private final AppComponentImpl appComponentImpl;

      DeeplinkForwardActivityFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        // The returned injector casts whatever it is later given, not the instance passed to
        // create, and sets its injector field from appModule; no subcomponent is kept.
        return activity -> ((DeeplinkForwardActivity) activity).injector = appComponentImpl.appModule.getAndroidAppComponent();
      }
    }

    /** The maintenance dialog has no members to inject. */
    private static final class MaintenanceDialogViewFactory implements DialogSubcomponent.DialogSubcomponentFactory {
      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return dialog -> { };
      }
    }

    /** One router per error dialog, bound to that dialog: OK closes it. */
    private static final class ErrorDialogViewFactory implements DialogSubcomponent.DialogSubcomponentFactory {
      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        // A new presenter per inject, built from the same dialog it is injected into.
        return dialog -> ErrorDialogViewInjector.injectPresenter((ErrorDialogView) dialog,
            ErrorDialogPresenterFactory.newInstance((ErrorDialogView) dialog));
      }
    }

    /** The push-message service: analytics and the helper that shows the notifications. */
    private static final class RemoteNotificationServiceFactory implements ServiceSubcomponent.ServiceSubcomponentFactory {
      private final AppComponentImpl appComponentImpl;

      RemoteNotificationServiceFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        // Each injection gets a new EventTracker and a new notification client built from the
        // context and a new intent factory.
        return service -> {
          ((RemoteNotificationService) service).analytics = appComponentImpl.getAnalytics();
          ((RemoteNotificationService) service).localNotificationService = ClientFactory.provideClient(
              appComponentImpl.contextProvider.get(), IntentFactoryFactory.newInstance());
        };
      }
    }

    /**
     * The QA screen: its view model keeps the development flags in the QA preferences and hands
     * those with a user property to analytics and remote config.
     */
    private static final class TelviNexActivityFactory implements ActivitySubcomponent.ActivitySubcomponentFactory {
      private final AppComponentImpl appComponentImpl;

      TelviNexActivityFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        // The provider builds a new preferences store over the QA debug prefs every time the
        // ViewModelFactory asks it for the view model.
        return activity -> TelviNexActivityInjector.injectActivityDependency((TelviNexActivity) activity,
            new ViewModelFactory(ImmutableMap.of(TelviNexViewModel.class, (Provider) () -> TelviNexPresenterFactory.newInstance(
                SharedPreferencesStoreFactory.newInstance(appComponentImpl.preferencesModule.getQaDebugPrefs(
                    appComponentImpl.contextProvider.get())),
                appComponentImpl.getAnalyticsManager(), appComponentImpl.getRemoteConfig()))));
      }
    }

    private static final class AuthenticatedNavigationContainerActivityFactory implements ActivitySubcomponent.ActivitySubcomponentFactory {
      private final AppComponentImpl appComponentImpl;

      AuthenticatedNavigationContainerActivityFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return new AuthenticatedNavigationContainerActivitySubcomponentImpl(appComponentImpl,
            (AuthenticatedNavigationContainerActivity) instance);
      }
    }

    /**
     * One per signed-in host: its navigator is bound to that activity; the view model reads the
     * SyviNor and Meldavex tab states, registers the push token and checks cover eligibility.
     */
    private static final class AuthenticatedNavigationContainerActivitySubcomponentImpl implements ActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AuthenticatedNavigationContainerActivity activity;

      /**
       * Unlike the unauthenticated subcomponent, nothing here is kept: each inject builds new
       * objects.
       */
      AuthenticatedNavigationContainerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          AuthenticatedNavigationContainerActivity activity) {
        this.appComponentImpl = appComponentImpl;
        this.activity = activity;
      }

      /**
       * A new SafeLauncher and CrashReporter each call, both over the shared Crashlytics.
       */
      private SafeLauncher getSafeLauncher() {
        return new SafeLauncher(new CrashReporter(appComponentImpl.getCrashlytics()));
      }

      private AuthenticatedViewModel getAuthenticatedViewModel() {
        // One dispatcher set and one partner-id request are built first and shared by every use
        // case of this view model.
        DispatcherProvider dispatchers = appComponentImpl.getDispatcherProvider();
        GetPartnerId partnerId = app.domain.RequestFactory.provideRequest(appComponentImpl.getUserDetailsStore(), dispatchers);
        // Policy repository and partner id go through the codec, then the gateway, then the
        // service, all on the same dispatchers.
        ServiceEligibilityUseCase eligibility = app.di3.ServiceFactory.provideService(
            app.di3.ProvidesModule_ProvideGatewayFactory.provideGateway(
                app.di3.CodecFactory.provideCodec(appComponentImpl.getPolicyRepository(), partnerId, dispatchers), dispatchers),
            dispatchers);
        // Combines the partner id, the single maintenance repository read through the parser, and
        // the eligibility use case; the filter and the coverage use case below both reuse it.
        MaintenanceUtilUseCase maintenanceUtil = app.di3.ProvidesModule_ProvideHandlerFactory.provideHandler(partnerId,
            app.di3.ParserProvider.provideParser(appComponentImpl.getHttpConfig(), dispatchers), eligibility, dispatchers);
        // Argument order: filter, profile provider over benefits and the notification reader,
        // coverage, then a new SafeLauncher.
        return AuthenticatedScreenFactory.newInstance(
            app.di3.FilterProvider.provideFilter(maintenanceUtil, dispatchers),
            app.profile.ProviderFactory.newInstance(appComponentImpl.getBenefitsRepository(),
                app.di3.ProvidesModule_ProvideReaderFactory.provideReader(appComponentImpl.getNotificationRepository(), dispatchers),
                partnerId, dispatchers),
            app.di3.ProvideServiceCoverageUseCaseFactory.provide(maintenanceUtil, dispatchers),
            getSafeLauncher());
      }

      @Override
      public void inject(Object instance) {
        AuthenticatedNavigationContainerActivity activity = (AuthenticatedNavigationContainerActivity) instance;
        // The members are set in order: navigation factory, view-model factory, then navigator;
        // the view model itself is built only when the ViewModelFactory calls its provider.
        NavigationContainerInjector.injectFirstDependency(activity,
            AuthenticatedNavigationFactory.newInstance(appComponentImpl.getAnalytics()));
        // The provider is a method reference, so each request builds a whole new view-model graph.
        NavigationContainerInjector.injectSecondDependency(activity, new ViewModelFactory(ImmutableMap.of(
            AuthenticatedViewModel.class, (Provider) this::getAuthenticatedViewModel)));
        // This navigator gets its own SafeLauncher, separate from the view model's.
        NavigationContainerInjector.injectThirdDependency(activity, new Navigator(activity, getSafeLauncher()));
      }
    }
  }
}
