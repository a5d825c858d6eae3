/*
 * Assembles the login feature's object graph on top of an AppComponent. The builder requires that
 * component and creates LoginComponentImpl, which wires its providers in two passes; each nested
 * provider class forwards to one AppComponent getter. Injecting a LoginFeatureInjector hands it
 * dispatching injectors whose only entry maps LoginView to a factory that creates a new view
 * subcomponent per view. That subcomponent fills the view's fields from its own view-bound
 * providers plus the parent's, reached through static accessors. Providers wrapped in DoubleCheck
 * keep one instance per component; the rest build or fetch a value on every get.
 */
package com.mivania.login.di.feature;

import android.app.Activity;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;
import analytics.login.CachedPageFactory;
import app.api.mapping.CredentialMapper;
import app.biometric.ActivityInjector;
import common.BaseFragmentMembers;
import app.common3.CoroutineDispatcherProvider;
import app.common3.DispatcherFactory;
import app.common3.ViewModelFactory;
import app.crashlytics.CrashlyticsService;
import app.data.CryptoHelper;
import app.data.DateTimeRepository;
import app.data.EmailPreferences;
import app.data.PolicyRepository;
import app.data.RpSession;
import app.data.StripeConfig;
import app.data.UserDetailsStore;
import app.di.login.ActivityFactory;
import app.di.login.AnalyticsFactory;
import app.di.login.FragmentNavigator;
import app.di.login.LoginPresenterFactory;
import app.di.login.LoginViewMembersInjector;
import app.di.login.PasswordAnalyticsTracker;
import app.di2.AppComponent;
import app.di3.RepositoryModule_Companion_ProvideEmailValidatorFactory;
import app.di3.ProvidesModule_ProvideChannelFactory;
import app.di3.ContentModelFactory;
import app.di3.ProvidesModule_ProvideExporterFactory;
import app.di3.InteractorModule;
import app.di3.ListenerFactory;
import app.di3.LoggerFactory;
import app.di3.ObserverFactory;
import app.di3.ProvidesModule_ProvideRequestFactory;
import app.di3.ResolverFactory;
import app.di3.SchedulerFactory;
import app.di3.TaskFactory;
import environment.EnvironmentService;
import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;
import app.di.context.SmsRetrieverController;
import app.injection.misc.TripleFactory;
import app.injection2.LoginFeatureMembersInjector;
import app.login.LoginServiceFactory;
import app.login.di.LoginModule;
import app.login.di.ProvideOneTimePasswordRepositoryFactory;
import app.login.di.ProvideLoginApiFactory;
import app.login.di.ProvideLoginAuthApiFactory;
import app.login.di.ProvideRequestExecutorFactory;
import app.login.di2.LoginViewModelFactory;
import app.login.di2.ProvideLoginPresenterFactory;
import app.network.NetworkObserver;
import app.otp.OtpRepositoryImpl;
import com.mivania.usermgmt.data.net.UserMgmtRestApi;
import app.preferences.AppPreferences;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivania.login.LoginFeatureImpl;
import com.mivania.login.features.login.LoginView;
import com.mivania.login.features.login.LoginViewModel;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;
import retrofit2.Retrofit;

/**
 * Hand-wired dependency graph for the login feature and its {@link LoginView} subcomponent.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerLoginComponent {

  // Each call returns a fresh builder, and each built component gets its own memoized instances,
  // so nothing is shared between two builds.
  public static LoginFeatureComponent.LoginFeatureComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  public static final class LoginComponentBuilder implements LoginFeatureComponent.LoginFeatureComponentBuilder {
    /**
     * Read once by build; setting it again afterwards does not affect a component that was already
     * built.
     */
    public AppComponent appComponent;

    @Override
    public LoginComponentBuilder setAppComponent(AppComponent component) {
      // A null component is rejected here with a NullPointerException instead of surfacing later
      // in build.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LoginFeatureComponent build() {
      // Throws IllegalStateException if setAppComponent was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The three modules are newly constructed on every build and carry nothing from the caller;
      // only the app component is supplied from outside.
      return new LoginComponentImpl(new LoginModule(), new InteractorModule(), new LoginViewModelFactory(), appComponent);
    }
  }

  // Holds the parent component so each view subcomponent can reach its bindings; the parent's
  // injector map hands out a new factory on every lookup.
  public static final class LoginViewSubcomponentFactory implements LoginSubcomponent.Factory {
    public final LoginComponentImpl loginComponent;

    public LoginViewSubcomponentFactory(LoginComponentImpl loginComponent) {
      this.loginComponent = loginComponent;
    }

    @Override
    public LoginSubcomponent create(LoginView loginView) {
      // Rejects a null view before it is wrapped as an instance binding.
      dagger.internal.Preconditions.checkNotNull(loginView);
      return new LoginViewSubcomponentImpl(loginComponent, loginView);
    }
  }

  // One instance per create call, so the DoubleCheck providers below yield one object per injected
  // LoginView rather than one per app.
  public static final class LoginViewSubcomponentImpl implements LoginSubcomponent {
    public final LoginViewSubcomponentImpl self = this;

    public final LoginComponentImpl loginComponent;

    /**
     * Memoized in initialize; createPresenter casts its value to Activity.
     */
    public javax.inject.Provider presenterProvider;

    public javax.inject.Provider viewFactory;

    public javax.inject.Provider viewModelProvider;

    public javax.inject.Provider crashlyticsProvider;

    public javax.inject.Provider crashlyticsFactory;

    public javax.inject.Provider viewStateProvider;

    public javax.inject.Provider eventsProvider;

    /**
     * The parent is stored before initialize runs because initialize reads it through the static
     * accessors.
     */
    public LoginViewSubcomponentImpl(LoginComponentImpl loginComponent,
        LoginView loginView) {
      this.loginComponent = loginComponent;
      initialize(loginView);

    }

    public final void initialize(final LoginView loginView) {
      // Binds the given view so every factory below that asks for it receives this exact instance.
      this.viewFactory = dagger.internal.InstanceFactory.create(loginView);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(viewFactory));
      // Wraps the parent's FirebaseCrashlytics provider; CacheSessionFactory is layered over it on
      // the next line, and that result feeds the view model provider.
      this.crashlyticsFactory = CrashlyticsLoggerFactory.create(LoginComponentImpl.getCrashlyticsProvider(loginComponent));
      this.crashlyticsProvider = CacheSessionFactory.create(crashlyticsFactory);
      // Not wrapped in DoubleCheck, so whether each get yields a new view model is left to this
      // factory and to ViewModelFactory.
      this.viewModelProvider = app.di.login.LoginViewModelFactory.create(LoginComponentImpl.getDispatcherProvider(loginComponent), LoginComponentImpl.getLoginPresenterFactory(loginComponent), LoginComponentImpl.getAuthPresenterProvider(loginComponent), crashlyticsProvider);
      // Memoized per subcomponent; injectLoginView casts its value to FragmentNavigator, so this
      // factory must produce that type or injection fails with ClassCastException.
      this.viewStateProvider = dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(viewFactory, LoginComponentImpl.getDatabaseProvider(loginComponent)));
      // Built over the parent's memoized accountManagerSingleton, so all view subcomponents share
      // that input while each keeps its own tracker.
      this.eventsProvider = dagger.internal.DoubleCheck.provider(AnalyticsFactory.create(LoginComponentImpl.getAccountManagerSingleton(loginComponent)));
    }

    @Override
    public void inject(LoginView instance) {
      injectLoginView(instance);
    }

    /**
     * Fills the view's fields with the base fragment members first, then the login router and
     * analytics. A new fragment injector, event tracker and view model factory are built on each
     * call, while router and analytics come from memoized providers, so re-injecting the same view
     * reuses them.
     */
    public final LoginView injectLoginView(LoginView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, LoginComponentImpl.getFragmentInjectorOf(loginComponent));
      BaseFragmentMembers.injectActivityEventTracker(instance, createPresenter());
      BaseFragmentMembers.injectViewModelFactory(instance, getViewModelFactory());
      LoginViewMembersInjector.injectRouter(instance, (FragmentNavigator) viewStateProvider.get());
      LoginViewMembersInjector.injectAnalytics(instance, (PasswordAnalyticsTracker) eventsProvider.get());
      return instance;
    }

    private ActivityEventTracker createPresenter() {
      // Throws NullPointerException if the app component returns no AnalyticsManager; the Activity
      // comes from the memoized presenterProvider, so repeated calls share it.
      return new ActivityEventTracker(dagger.internal.Preconditions.checkNotNullFromComponent(LoginComponentImpl.getAppComponent(loginComponent).getAnalyticsManager()), (Activity) presenterProvider.get());
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getViewModelMap());
    }

    private Map getViewModelMap() {
      // The map has exactly one entry, so a request for any other ViewModel class finds no
      // provider here.
      return ImmutableMap.of(LoginViewModel.class, viewModelProvider);
    }
  }

  // Feature-level graph; its providers sit in public fields and are read by the view subcomponent
  // through the static accessors below.
  public static final class LoginComponentImpl implements LoginFeatureComponent {
    public final AppComponent appComponent;

    /**
     * Its field initializer runs before the constructor body, so the anonymous provider in
     * initializeProviders can already capture it.
     */
    public final LoginComponentImpl self = this;

    public javax.inject.Provider dispatcherProvider;

    public javax.inject.Provider navigatorProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider navigationProvider;

    public javax.inject.Provider accountManagerProvider;

    /**
     * Memoized wrapper over accountManagerProvider; the view subcomponent reads this one, not the
     * raw provider.
     */
    public javax.inject.Provider accountManagerSingleton;

    public javax.inject.Provider loginPresenterFactory;

    public javax.inject.Provider authPresenterProvider;

    public javax.inject.Provider crashlyticsProvider;

    public javax.inject.Provider databaseProvider;

    public javax.inject.Provider accountProvider;

    /**
     * The only value in the injector factory map; each get yields a new
     * LoginViewSubcomponentFactory.
     */
    public javax.inject.Provider loginViewSubcomponentFactoryProvider;

    public javax.inject.Provider coreConfigProvider;

    public javax.inject.Provider sessionProvider;

    public javax.inject.Provider sessionFactory;

    public javax.inject.Provider loginDependenciesProvider;

    public javax.inject.Provider clientProvider;

    public javax.inject.Provider loginAnalyticsProvider;

    public javax.inject.Provider userStoreProvider;

    public javax.inject.Provider userProvider;

    public javax.inject.Provider loggerProvider;

    public javax.inject.Provider authApiProvider;

    public javax.inject.Provider apiProvider;

    public javax.inject.Provider preferencesProvider;

    public javax.inject.Provider retrofitServiceProvider;

    public javax.inject.Provider retrofitProvider;

    public javax.inject.Provider httpClientProvider;

    public javax.inject.Provider tokenStoreProvider;

    public javax.inject.Provider tokenProvider;

    public javax.inject.Provider analyticsDispatcherProvider;

    public javax.inject.Provider repositoryProvider;

    public javax.inject.Provider analyticsTrackerProvider;

    public javax.inject.Provider analyticsProvider;

    public javax.inject.Provider loginUseCaseProvider;

    public javax.inject.Provider loginPresenterProvider;

    public javax.inject.Provider configMapProvider;

    public javax.inject.Provider authProvider;

    public javax.inject.Provider schedulerProvider;

    public javax.inject.Provider userRepositoryProvider;

    public javax.inject.Provider networkStateProvider;

    public LoginComponentImpl(LoginModule loginModuleParam,
        InteractorModule interactorModuleParam, LoginViewModelFactory loginViewModelFactoryParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Order matters: initializeSecondaryProviders reads sessionFactory, schedulerProvider,
      // coreConfigProvider, authProvider, navigatorProvider, analyticsDispatcherProvider and other
      // fields set here, and would hand null fields to its factories if run first.
      initializeProviders(loginModuleParam, interactorModuleParam, loginViewModelFactoryParam, appComponentParam);
      initializeSecondaryProviders(loginModuleParam, interactorModuleParam, loginViewModelFactoryParam, appComponentParam);


    }

    // Accessors used by the LoginView subcomponent to reach this component's bindings.
    public static AppComponent getAppComponent(LoginComponentImpl component) {
      return component.appComponent;
    }

    public static javax.inject.Provider getDatabaseProvider(LoginComponentImpl component) {
      return component.databaseProvider;
    }

    public static javax.inject.Provider getCrashlyticsProvider(LoginComponentImpl component) {
      return component.crashlyticsProvider;
    }

    public static javax.inject.Provider getDispatcherProvider(LoginComponentImpl component) {
      return component.dispatcherProvider;
    }

    public static javax.inject.Provider getAuthPresenterProvider(LoginComponentImpl component) {
      return component.authPresenterProvider;
    }

    public static javax.inject.Provider getLoginPresenterFactory(LoginComponentImpl component) {
      return component.loginPresenterFactory;
    }

    public static javax.inject.Provider getAccountManagerSingleton(LoginComponentImpl component) {
      return component.accountManagerSingleton;
    }

    /**
     * Builds a new dispatching injector on each call.
     */
    public static DispatchingAndroidInjector getFragmentInjectorOf(LoginComponentImpl component) {
      return component.getFragmentInjector();
    }

    @Override
    public void injectFeature(LoginFeatureInjector injector) {
      injectLoginFeatureInjector(injector);
    }

    @Override
    public void inject(LoginFeatureImpl impl) {
    }

    public final DispatchingAndroidInjector getActivityInjector() {
      // Built from the same class-keyed map as the fragment injector plus an empty string-keyed
      // map, so it dispatches only LoginView; each call makes a new injector.
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
    }

    public final void initializeProviders(final LoginModule loginModuleParam,
        final InteractorModule interactorModuleParam,
        final LoginViewModelFactory loginViewModelFactoryParam,
        final AppComponent appComponentParam) {
      // An anonymous provider lets the factory capture self, this component; there is no caching,
      // so each get creates a new factory.
      this.loginViewSubcomponentFactoryProvider = new javax.inject.Provider<LoginSubcomponent.Factory>() {
        @Override
        public LoginSubcomponent.Factory get() {
          return new LoginViewSubcomponentFactory(self);
        }
      };
      this.coreConfigProvider = new CoreConfigProvider(appComponentParam);
      this.sessionProvider = new SessionProvider(appComponentParam);
      // Wraps the CoroutineDispatcherProvider from the app component and is passed into many of
      // the factories below.
      this.sessionFactory = DispatcherFactory.create(sessionProvider);
      // Uses its own NavigatorProvider instance; routerProvider below is a second instance over
      // the same getter, so both yield whatever getEmailPreferences returns.
      this.dispatcherProvider = ListenerFactory.create(new NavigatorProvider(appComponentParam), sessionFactory);
      this.navigatorProvider = RepositoryModule_Companion_ProvideEmailValidatorFactory.create(interactorModuleParam, sessionFactory);
      this.routerProvider = new NavigatorProvider(appComponentParam);
      this.navigationProvider = ProvidesModule_ProvideExporterFactory.create(routerProvider, sessionFactory);
      this.httpClientProvider = new HttpClientProvider(appComponentParam);
      this.retrofitProvider = new RetrofitProvider(appComponentParam);
      // Start of the network chain: this memoized auth API joins the NetworkObserver in
      // apiProvider, memoized again as authApiProvider; that joins EnvironmentService and
      // CredentialMapper in repositoryProvider, memoized as userRepositoryProvider for the
      // presenter factory.
      this.retrofitServiceProvider = dagger.internal.DoubleCheck.provider(ProvideLoginAuthApiFactory.create(loginModuleParam, retrofitProvider));
      this.preferencesProvider = new PreferencesProvider(appComponentParam);
      this.apiProvider = LoginServiceFactory.create(retrofitServiceProvider, preferencesProvider);
      this.authApiProvider = dagger.internal.DoubleCheck.provider(ProvideLoginApiFactory.create(loginModuleParam, apiProvider));
      this.networkStateProvider = new NetworkStateProvider(appComponentParam);
      this.repositoryProvider = TripleFactory.create(httpClientProvider, authApiProvider, networkStateProvider);
      this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideRequestExecutorFactory.create(loginModuleParam, repositoryProvider));
      this.schedulerProvider = new SchedulerProvider(appComponentParam);
      this.authProvider = new AuthProvider(appComponentParam);
      this.configMapProvider = new ConfigMapProvider(appComponentParam);
      this.loginPresenterProvider = ResolverFactory.create(coreConfigProvider, authProvider, configMapProvider, sessionFactory);
      this.loginUseCaseProvider = SchedulerFactory.create(coreConfigProvider, sessionFactory);
      this.analyticsProvider = new AnalyticsProvider(appComponentParam);
      // The OTP repository over the one-time-password API, the preferences and the SMS retriever.
      this.analyticsTrackerProvider = () -> new OtpRepositoryImpl(
          ((Retrofit) retrofitProvider.get()).create(UserMgmtRestApi.OneTimePassword.class),
          (AppPreferences) analyticsProvider.get(),
          new SmsRetrieverController(appComponentParam.getApplicationContext()),
          (NetworkObserver) preferencesProvider.get());
      // analyticsTrackerProvider builds a new OtpRepositoryImpl, Retrofit service and
      // SmsRetrieverController on each get and has no reader but this module factory; DoubleCheck
      // then returns one cached result per component.
      this.analyticsDispatcherProvider = dagger.internal.DoubleCheck.provider(ProvideOneTimePasswordRepositoryFactory.create(loginModuleParam, analyticsTrackerProvider));
    }

    public final void initializeSecondaryProviders(LoginModule loginModuleParam,
        InteractorModule interactorModuleParam, LoginViewModelFactory loginViewModelFactoryParam,
        AppComponent appComponentParam) {
      // loggerProvider feeds both loginDependenciesProvider and tokenStoreProvider, so it must be
      // assigned before them.
      this.loggerProvider = ProvidesModule_ProvideRequestFactory.create(schedulerProvider, sessionFactory);
      this.userProvider = new UserProvider(appComponentParam);
      this.userStoreProvider = ContentModelFactory.create(userProvider, sessionFactory);
      this.loginAnalyticsProvider = ObserverFactory.create(coreConfigProvider, sessionFactory);
      this.clientProvider = new ClientProvider(appComponentParam);
      this.loginDependenciesProvider = ProvidesModule_ProvideChannelFactory.create(loggerProvider, userStoreProvider, loginAnalyticsProvider, clientProvider, sessionFactory);
      this.tokenProvider = new TokenProvider(appComponentParam);
      this.tokenStoreProvider = LoggerFactory.create(tokenProvider, loggerProvider, sessionFactory);
      // Takes the module instance and twelve providers from both passes; through
      // getLoginPresenterFactory it becomes one input of LoginViewModel in the view subcomponent.
      this.loginPresenterFactory = ProvideLoginPresenterFactory.create(loginViewModelFactoryParam, navigatorProvider, navigationProvider, routerProvider, userRepositoryProvider, schedulerProvider, coreConfigProvider, loginPresenterProvider, loginUseCaseProvider, analyticsDispatcherProvider, loginDependenciesProvider, tokenStoreProvider, sessionFactory);
      this.authPresenterProvider = TaskFactory.create(authProvider, sessionFactory);
      this.crashlyticsProvider = new CrashlyticsProvider(appComponentParam);
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      this.accountProvider = new AccountProvider(appComponentParam);
      this.accountManagerProvider = CachedPageFactory.create(accountProvider);
      // Memoized so every LoginView subcomponent of this component shares one value from
      // CachedPageFactory.
      this.accountManagerSingleton = dagger.internal.DoubleCheck.provider(accountManagerProvider);
    }

    public final LoginFeatureInjector injectLoginFeatureInjector(LoginFeatureInjector instance) {
      // Both injectors are fresh instances over the same factory map.
      LoginFeatureMembersInjector.injectActivityInjector(instance, getActivityInjector());
      LoginFeatureMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    public final Map getInjectorFactories() {
      // DispatchingAndroidInjector looks up an instance's class here when injecting, and LoginView
      // is the only key.
      return ImmutableMap.of(LoginView.class, loginViewSubcomponentFactoryProvider);
    }

    /**
     * Like each nested provider below, it calls one AppComponent getter on every get without
     * caching, and checkNotNullFromComponent turns a null result into a NullPointerException.
     */
    public static final class CoreConfigProvider implements javax.inject.Provider<StripeConfig> {
      public final AppComponent component;

      public CoreConfigProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public StripeConfig get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getStripeConfig());
      }
    }

    /**
     * The CoroutineDispatcherProvider behind sessionFactory.
     */
    public static final class SessionProvider implements javax.inject.Provider<CoroutineDispatcherProvider> {
      public final AppComponent component;

      public SessionProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CoroutineDispatcherProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider());
      }
    }

    /**
     * Two instances of this class are made, one for dispatcherProvider and one for routerProvider.
     */
    public static final class NavigatorProvider implements javax.inject.Provider<EmailPreferences> {
      public final AppComponent component;

      public NavigatorProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public EmailPreferences get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getEmailPreferences());
      }
    }

    /**
     * Read by the auth API factory and directly by the OTP repository lambda, which creates its
     * own one-time-password service from it.
     */
    public static final class RetrofitProvider implements javax.inject.Provider<Retrofit> {
      public final AppComponent component;

      public RetrofitProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public Retrofit get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getRetrofit());
      }
    }

    /**
     * Its NetworkObserver is read by apiProvider and by the OTP repository lambda.
     */
    public static final class PreferencesProvider implements javax.inject.Provider<NetworkObserver> {
      public final AppComponent component;

      public PreferencesProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public NetworkObserver get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getNetworkObserver());
      }
    }

    /**
     * The CredentialMapper becomes the third input of repositoryProvider.
     */
    public static final class NetworkStateProvider implements javax.inject.Provider<CredentialMapper> {
      public final AppComponent component;

      public NetworkStateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CredentialMapper get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCredentialMapper());
      }
    }

    /**
     * Its UserDetailsStore goes to loggerProvider and to the presenter factory.
     */
    public static final class SchedulerProvider implements javax.inject.Provider<UserDetailsStore> {
      public final AppComponent component;

      public SchedulerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public UserDetailsStore get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getUserDetailsStore());
      }
    }

    /**
     * The RpSession is shared by loginPresenterProvider and authPresenterProvider.
     */
    public static final class AuthProvider implements javax.inject.Provider<RpSession> {
      public final AppComponent component;

      public AuthProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public RpSession get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getRpSession());
      }
    }

    /**
     * Its CryptoHelper is passed only to loginPresenterProvider.
     */
    public static final class ConfigMapProvider implements javax.inject.Provider<CryptoHelper> {
      public final AppComponent component;

      public ConfigMapProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CryptoHelper get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCryptoHelper());
      }
    }

    /**
     * Its AppPreferences are read by the OTP repository lambda.
     */
    public static final class AnalyticsProvider implements javax.inject.Provider<AppPreferences> {
      public final AppComponent component;

      public AnalyticsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppPreferences get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAppPreferences());
      }
    }

    /**
     * ContentModelFactory wraps this PolicyRepository into userStoreProvider.
     */
    public static final class UserProvider implements javax.inject.Provider<PolicyRepository> {
      public final AppComponent component;

      public UserProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public PolicyRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getPolicyRepository());
      }
    }

    /**
     * The DateTimeRepository is passed to loginDependenciesProvider.
     */
    public static final class ClientProvider implements javax.inject.Provider<DateTimeRepository> {
      public final AppComponent component;

      public ClientProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DateTimeRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getDateTimeRepository());
      }
    }

    /**
     * The CrashlyticsService is consumed only by tokenStoreProvider.
     */
    public static final class TokenProvider implements javax.inject.Provider<CrashlyticsService> {
      public final AppComponent component;

      public TokenProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CrashlyticsService get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCrashlyticsService());
      }
    }

    /**
     * The EnvironmentService is the first element of repositoryProvider's TripleFactory.
     */
    public static final class HttpClientProvider implements javax.inject.Provider<EnvironmentService> {
      public final AppComponent component;

      public HttpClientProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public EnvironmentService get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getEnvironmentService());
      }
    }

    /**
     * Feeds the view subcomponent's crashlytics chain through getCrashlyticsProvider.
     */
    public static final class CrashlyticsProvider implements javax.inject.Provider<FirebaseCrashlytics> {
      public final AppComponent component;

      public CrashlyticsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public FirebaseCrashlytics get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getCrashlytics());
      }
    }

    /**
     * This ActivityInjector feeds the view's memoized FragmentNavigator factory through
     * getDatabaseProvider.
     */
    public static final class DatabaseProvider implements javax.inject.Provider<ActivityInjector> {
      public final AppComponent component;

      public DatabaseProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ActivityInjector get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getActivityInjector());
      }
    }

    /**
     * The AnalyticsManager behind CachedPageFactory; createPresenter fetches its own
     * AnalyticsManager straight from the app component instead.
     */
    public static final class AccountProvider implements javax.inject.Provider<AnalyticsManager> {
      public final AppComponent component;

      public AccountProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(component.getAnalyticsManager());
      }
    }
  }
}
