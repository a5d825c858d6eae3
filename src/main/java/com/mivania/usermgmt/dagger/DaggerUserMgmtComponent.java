/*
 * Builds the dependency graph for the user-management screens on top of an app-level AppComponent,
 * and injects each screen fragment through a small subcomponent made for that one view. The
 * Builder takes the AppComponent, and build() makes a ComponentImpl whose three initialize steps
 * wire every provider once, in order. injectMembers installs DispatchingAndroidInjector instances
 * keyed by view class; for a view, the matching builder's create(view) makes a subcomponent and
 * inject(view) sets the three base fragment members plus that screen's router, presenter or
 * analytics. View models come from ComponentImpl's providers, which are read only when a view is
 * injected.
 */
package com.mivania.usermgmt.dagger;

import android.app.Activity;

import analytics.ActivityEventTracker;

import app.analytics.AnalyticsService;
import app.analytics.auth.AuthAnalyticsTracker;
import app.auth4.AuthCallbacks;
import app.dashboard.di.DashboardHelperFactory;
import app.dashboard.di.DashboardInteractorFactory;
import app.dashboard.di.DashboardMapperFactory;
import app.dashboard.di.DashboardPresenterFactory;
import app.dashboard.di.DashboardRepositoryFactory;
import app.dashboard.di.DashboardStateFactory;
import app.dashboard.di.DashboardViewModelFactory;
import app.di.context.SmsRetrieverController;
import app.di.isthisyournumber.IsThisYourNumberViewModelFactory;
import app.di.isthisyournumber.IsThisYourNumberView_MembersInjector;
import app.di.navigation.FragmentHostFactory;
import app.di.navigation.NavigatorFactory;
import app.di.navigation.PinNavigator;
import app.di.navigation.RegisterPinViewInjector;
import app.di3.FormatterFactory;
import app.di3.ProvideAccessTokenFetcherFactory;
import app.di3.ProvideHasIxroZaInteractorFactory;
import app.di3.ProvidesModule_ProvideAdapterFactory;
import app.di3.ProvidesModule_ProvideRequestFactory;
import app.di3.UploaderFactory;
import app.injection.ConfigStoreFactory;
import app.injection.PaymentRepositoryFactory;
import app.injection.TransferUseCaseFactory;
import app.otp.OtpRepositoryImpl;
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
import com.mivania.usermgmt.data.net.UserMgmtRestApi;
import com.mivania.usermgmt.features.isthisyournumber.IsThisYourNumberView;
import com.mivania.usermgmt.features.isthisyournumber.IsYourNumberViewModel;
import com.mivania.usermgmt.features.maintenance.MaintenanceView;
import com.mivania.usermgmt.features.maintenance.MaintenanceViewModel;
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordView;
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordViewModel;
import com.mivania.usermgmt.features.registerpin.RegisterPinView;
import com.mivania.usermgmt.features.enterpin.EnterPinView;
import com.mivania.usermgmt.features.enterpin.EnterPinViewModel;
import com.mivania.usermgmt.features.twofactorfailures.TwoFactorFailuresView;
import com.mivania.usermgmt.features.twofactorfailures.TwoFactorFailuresViewModel;
import com.mivania.usermgmt.features.start.StartView;
import com.mivania.usermgmt.features.registerbiometric.RegisterBiometricView;
import com.mivania.usermgmt.features.registerbiometric.RegisterBiometricViewModel;
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationView;
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationViewModel;
import com.mivania.usermgmt.features.twofactorregistration.TwoFactorRegistrationView;
import com.mivania.usermgmt.features.twofactorregistration.TwoFactorRegistrationViewModel;
import com.mivania.usermgmt.features.twofactorderegistration.TwoFactorDeRegistrationView;
import com.mivania.usermgmt.features.twofactorderegistration.TwoFactorDeRegistrationViewModel;
import com.mivania.usermgmt.features.start.StartViewModel;

import common.BaseFragmentMembers;

import features.otp.ParseSmsToGetPinInteractor;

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

import onetimepassword.ConfigFactory;
import onetimepassword.OneTimePasswordFactory;
import onetimepassword.OneTimePasswordInjector;

import retrofit2.Retrofit;

/**
 * User-management graph: one subcomponent per screen, each registered in the injector map under its
 * view class. The raw AndroidInjector interfaces of this package serve as the subcomponent types
 * (HomeScreen: StartView, ProfileScreen: MaintenanceView, SettingsScreen: IsThisYourNumberView,
 * PaymentScreen: OneTimePasswordView, ClaimsScreen: RegisterPinView, BodyText: TwoFactorFailuresView,
 * ConsentScreen: EnterPinView, CyteRelViewModel: RegisterBiometricView, MyTeamUiState:
 * TwoFactorRegistrationView, ValidationState: TwoFactorAuthorizationView, DashboardAction:
 * TwoFactorDeRegistrationView, CallToAction: FutureDatedPolicyView, AppComponent: EldaDorView).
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
    // Each call returns a fresh Builder with no AppComponent set, so two callers never share
    // builder state or the graph it builds.
    return new Builder();
  }

  // Holds only the AppComponent. dependencies must run before build. The builder can be reused: a
  // second build gives a second, independent ComponentImpl over the same AppComponent, with its
  // own single OtpRepositoryImpl.
  private static final class Builder implements UserMgmtComponent.Builder {
    /**
     * Stays null until dependencies runs; build checks it with checkBuilderRequirement, which
     * throws IllegalStateException when it was never set.
     */
    private AppComponent appComponent;

    @Override
    public Builder dependencies(AppComponent appComponent) {
      // checkNotNull throws NullPointerException on a null argument, so a missing AppComponent is
      // reported at the call that passed it rather than later inside build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returning this lets dependencies(...).build() chain in one expression.
      return this;
    }

    @Override
    public UserMgmtComponent build() {
      // Throws IllegalStateException naming AppComponent when dependencies was skipped; nothing is
      // constructed in that case.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new InteractorModule per build, so the providers made from it (the e-mail saver and
      // validator, the clear-session and clear-data interactors) are never shared between two
      // components.
      return new ComponentImpl(new InteractorModule(), appComponent);
    }
  }

  // One instance per build(). Holds the providers the user-management screens share.
  private static final class ComponentImpl implements UserMgmtComponent {
    /**
     * Inside the anonymous Provider classes below, this is the Provider itself, so they pass self
     * to the subcomponent builders to bind each builder to this component.
     */
    private final ComponentImpl self = this;

    /**
     * Read by the subcomponents through componentImpl.appComponent; initialize's anonymous
     * providers capture the constructor parameter, which is the same object.
     */
    private final AppComponent appComponent;

    /**
     * Wraps appComponent.getActivityInjector and re-reads it on each get. Start and
     * TwoFactorFailures call get directly; the router factories of Maintenance, IsThisYourNumber,
     * OneTimePassword and EnterPin receive the provider itself.
     */
    private Provider featureNavigatorProvider;

    /**
     * Handed to almost every factory in all three initialize steps, either directly or, in
     * initializeTwoFactor, through the local alias dispatchers. Where a value is taken from it in
     * place, it is cast to app.common3.DispatcherProvider.
     */
    private Provider dispatcherProvider;

    /**
     * StripeConfig source for the analytics-choice mapper, the access-token fetchers,
     * TransferUseCase, the EldaDor sync repository and, copied as stripeProvider, the two-factor
     * factories.
     */
    private Provider stripeConfigProvider;

    /**
     * Both environment providers below take this same reference, so StartViewModel reads and
     * writes the environment through one getEnvironmentService source.
     */
    private Provider environmentServiceProvider;

    /**
     * Consumed only by startViewModelProvider, which casts its value to EmailFormInteractor each
     * time a view model is built.
     */
    private Provider emailFormInteractorProvider;

    /**
     * Its value is cast to AuthTokenUseCase when StartViewModel is built, so ListenerFactory's
     * product must be of that type or get throws ClassCastException.
     */
    private Provider emailAddressProvider;

    /**
     * Likewise cast to SetAuthStateInteractor when StartViewModel is built; MapperFactory receives
     * the StripeConfig provider and the dispatcher.
     */
    private Provider analyticsChoiceProvider;

    /**
     * The get and set environment providers both take environmentServiceProvider and
     * dispatcherProvider; StartViewModel casts them to GetEnvironmentUseCase and
     * SetEnvironmentUseCase.
     */
    private Provider getEnvironmentProvider;

    private Provider setEnvironmentProvider;

    /**
     * Read by StartSubcomponentImpl, which puts this provider into a per-injection
     * ViewModelFactory map under StartViewModel.class.
     */
    private Provider startViewModelProvider;

    /**
     * Like every builder-provider field here, it yields a new subcomponent builder per get and is
     * a value in getMapOfClassOfAndProviderOfFactoryOf, keyed by the view class its builder casts
     * to.
     */
    private Provider startBuilderProvider;

    private Provider maintenanceBuilderProvider;

    /**
     * Builds a new CrashReporter around the component's FirebaseCrashlytics on every get; the
     * two-factor view model and the IsThisYourNumber view model receive this provider.
     */
    private Provider crashReporterProvider;

    /**
     * Builds a new SafeLauncher per get, each with a fresh CrashReporter, because
     * crashReporterProvider is itself read at get time.
     */
    private Provider safeLauncherProvider;

    /**
     * A new AuthAnalyticsTracker per get, so every presenter, analytics tracker or config built
     * from it in the subcomponents gets its own instance.
     */
    private Provider authCallbacksProvider;

    /**
     * Forwards appComponent.getRpSession on each get; it is the base of most session factories in
     * initializeSignIn and, copied as rpSessions, of those in initializeTwoFactor.
     */
    private Provider rpSessionProvider;

    /**
     * Made by UploaderFactory from the benefits repository and the user-details request; it also
     * feeds PaymentRepositoryFactory and the Crashlytics person-id logger in initializeTwoFactor.
     */
    private Provider getPersonProvider;

    private Provider phoneNumberFormatterProvider;

    private Provider isYourNumberViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so each ComponentImpl holds exactly one OtpRepositoryImpl, made on
     * the first get.
     */
    private Provider oneTimePasswordRepositoryProvider;

    /**
     * Passed to the one-time password view model twice: directly, and inside
     * PaymentRepositoryFactory.
     */
    private Provider triggerOneTimePasswordProvider;

    private Provider oneTimePasswordViewModelProvider;

    private Provider pinViewModelProvider;

    private Provider isThisYourNumberBuilderProvider;

    private Provider oneTimePasswordBuilderProvider;

    private Provider registerPinBuilderProvider;

    private Provider twoFactorFailuresBuilderProvider;

    /**
     * Made by the future-dated RepositoryFactory; FutureDatedPolicySubcomponentImpl maps it under
     * FutureDatedPolicyViewModel.class.
     */
    private Provider futureDatedPolicyViewModelProvider;

    private Provider futureDatedPolicyBuilderProvider;

    private Provider eldaDorViewModelProvider;

    private Provider eldaDorBuilderProvider;

    private Provider enterPinViewModelProvider;

    private Provider enterPinBuilderProvider;

    /**
     * One provider object placed in the view-model maps of four screens: RegisterBiometric,
     * TwoFactorRegistration, TwoFactorAuthorization and TwoFactorDeRegistration, always under
     * app.fragment.TwoFactorViewModel.class.
     */
    private Provider twoFactorViewModelProvider;

    /**
     * Read by both the registration and the authorisation view models, so they use one
     * maintenance-status provider over getHttpConfig.
     */
    private Provider maintenanceStatusProvider;

    private Provider registerBiometricViewModelProvider;

    private Provider twoFactorRegistrationViewModelProvider;

    private Provider twoFactorAuthorizationViewModelProvider;

    private Provider registerBiometricBuilderProvider;

    private Provider twoFactorRegistrationBuilderProvider;

    private Provider twoFactorAuthorizationBuilderProvider;

    private Provider twoFactorDeRegistrationViewModelProvider;

    private Provider twoFactorDeRegistrationBuilderProvider;

    /**
     * Stores appComponent before any wiring, then does all wiring inside the constructor, so the
     * component is complete by the time build returns it.
     */
    private ComponentImpl(InteractorModule interactorModule, AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(interactorModule, appComponent);
    }

    /**
     * Order matters: each create() keeps the providers it is given, so a provider must be assigned
     * above its first use.
     */
    private void initialize(final InteractorModule interactorModule, final AppComponent appComponent) {
      // Re-reads getActivityInjector on each get; the router factories capture this reference, so
      // it is assigned before anything else.
      this.featureNavigatorProvider = new FeatureNavigatorProvider(appComponent);
      // DispatcherFactory wraps the AppComponent's CoroutineDispatcherProvider; the dispatcher it
      // yields is what the in-place casts to app.common3.DispatcherProvider receive.
      this.dispatcherProvider = DispatcherFactory.create(new CoroutineDispatcherProviderProvider(appComponent));
      this.stripeConfigProvider = new StripeConfigProvider(appComponent);
      // Kept as a field so both environment use-case providers get the same reference.
      this.environmentServiceProvider = new EnvironmentServiceProvider(appComponent);
      // Validates the address, then saves it through the app's e-mail preferences.
      this.emailFormInteractorProvider = RepositoryModule_Companion_ProvideEmailSaverFactory.create(interactorModule,
          RepositoryModule_Companion_ProvideEmailValidatorFactory.create(interactorModule, dispatcherProvider),
          ProvidesModule_ProvideExporterFactory.create(new EmailPreferencesProvider(appComponent), dispatcherProvider),
          dispatcherProvider);
      // Its own EmailPreferencesProvider instance, separate from the one passed to the exporter;
      // both forward to the same AppComponent getter.
      this.emailAddressProvider = ListenerFactory.create(new EmailPreferencesProvider(appComponent), dispatcherProvider);
      // The StripeConfig provider is assigned above, so MapperFactory captures a non-null
      // reference.
      this.analyticsChoiceProvider = MapperFactory.create(stripeConfigProvider, dispatcherProvider);
      // AccountStoreFactory gives the value later cast to GetEnvironmentUseCase.
      this.getEnvironmentProvider = AccountStoreFactory.create(environmentServiceProvider, dispatcherProvider);
      // AccountCacheFactory gives the value later cast to SetEnvironmentUseCase.
      this.setEnvironmentProvider = AccountCacheFactory.create(environmentServiceProvider, dispatcherProvider);
      // A new view model on every get(). The environment lock is the feature module's flag
      // (CoreModule.provideFeatureFlag through FlagFactory), which is always false.
      this.startViewModelProvider = new Provider() {
        @Override
        public StartViewModel get() {
          // Fields such as emailFormInteractorProvider are read here at get time, not when this
          // provider is made. The SafeLauncher is built in place with its own CrashReporter rather
          // than taken from safeLauncherProvider. checkNotNullFromComponent throws
          // NullPointerException if the AppComponent returns null for analytics, environment
          // config or Crashlytics.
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
          // self rather than this, because this inside the anonymous Provider would be the
          // Provider, not ComponentImpl.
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
      // initializeSignIn runs second: it assigns rpSessionProvider, crashReporterProvider,
      // safeLauncherProvider and getPersonProvider, which initializeTwoFactor copies into locals
      // or hands to its factories.
      initializeSignIn(appComponent);
      // Runs last; its locals copy stripeConfigProvider, rpSessionProvider and dispatcherProvider
      // by value, so had it run earlier they would hold null and the factories would keep that
      // null.
      initializeTwoFactor(interactorModule, appComponent);
    }

    /**
     * The sign-in chain after a good e-mail login: is-this-your-number, the one-time password sent
     * by SMS, then PIN registration.
     */
    private void initializeSignIn(final AppComponent appComponent) {
      this.crashReporterProvider = new Provider() {
        @Override
        public CrashReporter get() {
          // A new CrashReporter per get; a null from getCrashlytics throws NullPointerException
          // here, when the provider is used, not at build.
          return new CrashReporter(Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics()));
        }
      };
      this.safeLauncherProvider = new Provider() {
        @Override
        public SafeLauncher get() {
          // crashReporterProvider is read at get time, so each SafeLauncher wraps its own
          // CrashReporter.
          return new SafeLauncher((CrashReporter) crashReporterProvider.get());
        }
      };
      this.authCallbacksProvider = new Provider() {
        @Override
        public AuthCallbacks get() {
          // getAnalyticsManager is checked on each get; the tracker is made fresh each time, so no
          // two screens share one.
          return new AuthAnalyticsTracker(Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
        }
      };
      this.rpSessionProvider = new Provider() {
        @Override
        public app.data.RpSession get() {
          // A pass-through: the RpSession is not cached here, so each get asks the AppComponent
          // again.
          return Preconditions.checkNotNullFromComponent(appComponent.getRpSession());
        }
      };
      // Local providers such as this one are captured by the anonymous classes and factories
      // below; they are not fields, so the subcomponents cannot reach them.
      Provider userDetailsStoreProvider = new Provider() {
        @Override
        public app.data.UserDetailsStore get() {
          // Read each time, both by the person request factory and by GetPartnerId further down.
          return Preconditions.checkNotNullFromComponent(appComponent.getUserDetailsStore());
        }
      };
      Provider benefitsRepositoryProvider = new Provider() {
        @Override
        public app.data.BenefitsRepository get() {
          // The benefits repository feeds UploaderFactory alone.
          return Preconditions.checkNotNullFromComponent(appComponent.getBenefitsRepository());
        }
      };
      Provider phoneNumberServiceProvider = new Provider() {
        @Override
        public app.phone.PhoneNumberService get() {
          // The phone-number service feeds FormatterFactory alone.
          return Preconditions.checkNotNullFromComponent(appComponent.getPhoneNumberService());
        }
      };
      // The request factory reads the user-details store; UploaderFactory combines it with the
      // benefits repository under the shared dispatcher.
      this.getPersonProvider = UploaderFactory.create(benefitsRepositoryProvider,
          ProvidesModule_ProvideRequestFactory.create(userDetailsStoreProvider, dispatcherProvider), dispatcherProvider);
      // The formatter over the phone-number service is shared by the IsThisYourNumber view model
      // and PaymentRepositoryFactory.
      this.phoneNumberFormatterProvider = FormatterFactory.create(phoneNumberServiceProvider, dispatcherProvider);
      // The view model gets the same crashReporterProvider and safeLauncherProvider objects as the
      // other screens, and each still builds new instances on get.
      this.isYourNumberViewModelProvider = IsThisYourNumberViewModelFactory.create(getPersonProvider,
          phoneNumberFormatterProvider, crashReporterProvider, safeLauncherProvider);
      // One repository for the whole sign-in: the code sent and the attempts left live in it.
      this.oneTimePasswordRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public OtpRepositoryImpl get() {
          // Retrofit.create returns a proxy implementing the OneTimePassword interface; the SMS
          // controller is built on the application context. DoubleCheck runs this body only on the
          // first get and returns that same repository afterwards, so every factory below that
          // takes this provider works on one repository.
          return new OtpRepositoryImpl(
              Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()).create(UserMgmtRestApi.OneTimePassword.class),
              Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences()),
              new SmsRetrieverController(Preconditions.checkNotNullFromComponent(appComponent.getApplicationContext())),
              Preconditions.checkNotNullFromComponent(appComponent.getNetworkObserver()));
        }
      });
      // A new ParseSmsToGetPinInteractor per get, used only through ConfigStoreFactory.
      Provider parseSmsProvider = new Provider() {
        @Override
        public ParseSmsToGetPinInteractor get() {
          // dispatcherProvider is read when get runs and cast to app.common3.DispatcherProvider; a
          // wrong type throws ClassCastException there.
          return new ParseSmsToGetPinInteractor((app.common3.DispatcherProvider) dispatcherProvider.get());
        }
      };
      // The OTP repository goes in twice, directly and through DashboardStateFactory; with
      // DoubleCheck both reach the same OtpRepositoryImpl.
      this.triggerOneTimePasswordProvider = DashboardViewModelFactory.create(oneTimePasswordRepositoryProvider,
          ProvideAccessTokenFetcherFactory.create(stripeConfigProvider, dispatcherProvider),
          DashboardStateFactory.create(oneTimePasswordRepositoryProvider, dispatcherProvider),
          ProvidesModule_ProvideAdapterFactory.create(rpSessionProvider, dispatcherProvider), dispatcherProvider);
      // Most arguments wrap oneTimePasswordRepositoryProvider, so they all act on the single
      // repository; triggerOneTimePasswordProvider is passed both directly and inside
      // PaymentRepositoryFactory.
      this.oneTimePasswordViewModelProvider = OneTimePasswordFactory.create(
          DashboardInteractorFactory.create(oneTimePasswordRepositoryProvider, dispatcherProvider),
          PaymentRepositoryFactory.create(getPersonProvider, phoneNumberFormatterProvider, triggerOneTimePasswordProvider, dispatcherProvider),
          ConfigStoreFactory.create(oneTimePasswordRepositoryProvider, parseSmsProvider, dispatcherProvider),
          triggerOneTimePasswordProvider,
          DashboardRepositoryFactory.create(oneTimePasswordRepositoryProvider, dispatcherProvider),
          TransferUseCaseFactory.create(oneTimePasswordRepositoryProvider, stripeConfigProvider,
              DashboardHelperFactory.create(new EmailPreferencesProvider(appComponent), dispatcherProvider),
              DashboardPresenterFactory.create(oneTimePasswordRepositoryProvider, dispatcherProvider),
              ProvideHasIxroZaInteractorFactory.create(rpSessionProvider, dispatcherProvider), dispatcherProvider),
          DashboardMapperFactory.create(oneTimePasswordRepositoryProvider, dispatcherProvider),
          safeLauncherProvider);
      // Its own anonymous provider for the PIN controller, separate from pinControllerProvider
      // below; both read getPinController on each get.
      this.pinViewModelProvider = app.di.navigation.ViewModelFactory.create(new Provider() {
        @Override
        public app.auth2.PinController get() {
          return Preconditions.checkNotNullFromComponent(appComponent.getPinController());
        }
      });
      this.isThisYourNumberBuilderProvider = new Provider() {
        @Override
        public SettingsScreen.Builder get() {
          // A new builder per lookup, bound through self.
          return new IsThisYourNumberSubcomponentBuilder(self);
        }
      };
      this.oneTimePasswordBuilderProvider = new Provider() {
        @Override
        public PaymentScreen.Builder get() {
          // A new builder per lookup, bound through self.
          return new OneTimePasswordSubcomponentBuilder(self);
        }
      };
      this.registerPinBuilderProvider = new Provider() {
        @Override
        public ClaimsScreen.Builder get() {
          // A new builder per lookup, bound through self.
          return new RegisterPinSubcomponentBuilder(self);
        }
      };
      // Typed as Object, so StateFactory receives whatever getRemoteConfig returns without a cast
      // here.
      Provider remoteConfigProvider = new Provider() {
        @Override
        public Object get() {
          // Still null-checked on each get, even though the value is untyped.
          return Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
        }
      };
      Provider pinControllerProvider = new Provider() {
        @Override
        public app.auth2.PinController get() {
          // Passed to AuthUseCaseFactory; separate from the provider inside pinViewModelProvider.
          return Preconditions.checkNotNullFromComponent(appComponent.getPinController());
        }
      };
      // The PIN sign-in of a returning member: the SDK's authorisation state and the PIN entry.
      this.enterPinViewModelProvider = app.di.pin.EnterPinFactory.create(
          app.injection.ProfileUseCaseFactory.create(config.sync.StateFactory.create(remoteConfigProvider, dispatcherProvider),
              ProvideHasIxroZaInteractorFactory.create(rpSessionProvider, dispatcherProvider),
              app.di3.SessionFactory.create(rpSessionProvider, dispatcherProvider),
              app.di3.TaskFactory.create(rpSessionProvider, dispatcherProvider),
              app.di.repository.UseCaseFactory.create(rpSessionProvider, dispatcherProvider),
              app.di3.ProvideIsAuthenticatedInteractorFactory.create(rpSessionProvider, dispatcherProvider),
              app.di3.ProvideSetHyprIntInteractorFactory.create(rpSessionProvider, dispatcherProvider),
              app.di3.StoreFactory.create(rpSessionProvider, dispatcherProvider), dispatcherProvider),
          app.injection.AuthUseCaseFactory.create(pinControllerProvider, dispatcherProvider),
          safeLauncherProvider);
      this.enterPinBuilderProvider = new Provider() {
        @Override
        public ConsentScreen.Builder get() {
          // A new builder per lookup, bound through self.
          return new EnterPinSubcomponentBuilder(self);
        }
      };
      this.twoFactorFailuresBuilderProvider = new Provider() {
        @Override
        public BodyText.Builder get() {
          // A new builder per lookup, bound through self.
          return new TwoFactorFailuresSubcomponentBuilder(self);
        }
      };
      // The future-dated policy after login: the reminder is an alarm the app's scheduler sets.
      Provider contextProvider = new Provider() {
        @Override
        public android.content.Context get() {
          // The application context, read on each get; it feeds the notification factory and the
          // resources provider below.
          return Preconditions.checkNotNullFromComponent(appComponent.getApplicationContext());
        }
      };
      // StoreProviderFactory takes a fresh CoreModule and the notification factory over the
      // context and app preferences; the second argument supplies the resources.
      this.futureDatedPolicyViewModelProvider = app.futuredated.di.RepositoryFactory.create(
          app.injection.StoreProviderFactory.create(new app.injection.CoreModule(),
              alarm.scheduling.NotificationFactory.create(contextProvider, new Provider() {
                @Override
                public app.preferences.AppPreferences get() {
                  // App preferences are read on each get; the OTP repository above reads them from
                  // the same getter.
                  return Preconditions.checkNotNullFromComponent(appComponent.getAppPreferences());
                }
              })),
          new Provider() {
            @Override
            public android.content.res.Resources get() {
              // contextProvider is the enclosing local, so the resources always come from the
              // application context, looked up anew each get.
              return ((android.content.Context) contextProvider.get()).getResources();
            }
          });
      this.futureDatedPolicyBuilderProvider = new Provider() {
        @Override
        public CallToAction.Builder get() {
          // A new builder per lookup, bound through self.
          return new FutureDatedPolicySubcomponentBuilder(self);
        }
      };
      // Add your number: the two-factor line's hours and number come from the member's team; the
      // call-back request goes through the one-time password repository of the sign-in.
      Provider myTeamGroupsProvider = app.di3.ProvidesModule_ProvideScannerFactory.create(new Provider() {
            @Override
            public app.data.TeamSource get() {
              // The team source is the first input of the scanner factory, checked for null on
              // each get.
              return Preconditions.checkNotNullFromComponent(appComponent.getTeamSource());
            }
          }, userDetailsStoreProvider,
          app.di3.ProvidesModule_ProvideLoaderFactory.create(new Provider() {
            @Override
            public app.data.PolicyRepository get() {
              // Policy repository for the loader factory, read on each get.
              return Preconditions.checkNotNullFromComponent(appComponent.getPolicyRepository());
            }
          }, new Provider() {
            @Override
            public app.usecase.GetPartnerId get() {
              // A new GetPartnerId per get, over the same user-details store provider used for the
              // person request; both values are cast in place.
              return new app.usecase.GetPartnerId((app.data.UserDetailsStore) userDetailsStoreProvider.get(),
                  (app.common3.DispatcherProvider) dispatcherProvider.get());
            }
          }, dispatcherProvider), dispatcherProvider);
      // Each interactor calls myTeamGroupsProvider.get() separately, and SyncRepositoryFactory
      // reuses the DoubleCheck OTP repository, so the EldaDor view model and the sign-in screens
      // share one OtpRepositoryImpl.
      this.eldaDorViewModelProvider = eldador.compose.AddNumberFactory.create(new Provider() {
            @Override
            public app.team.GetTwoFactorAuthOpenHoursInteractor get() {
              // A new interactor per get, each over its own myTeamGroupsProvider.get() result.
              return new app.team.GetTwoFactorAuthOpenHoursInteractor((app.team.MyTeamGroupsInteractor) myTeamGroupsProvider.get(),
                  (app.common3.DispatcherProvider) dispatcherProvider.get());
            }
          }, new Provider() {
            @Override
            public app.team.MyTeamCorInteractor get() {
              // Same inputs as the open-hours interactor above, but built as a separate object per
              // get.
              return new app.team.MyTeamCorInteractor((app.team.MyTeamGroupsInteractor) myTeamGroupsProvider.get(),
                  (app.common3.DispatcherProvider) dispatcherProvider.get());
            }
          }, app.injection.SyncRepositoryFactory.create(oneTimePasswordRepositoryProvider, stripeConfigProvider, dispatcherProvider),
          eldador.compose.NumberValidatorFactory.create(), safeLauncherProvider);
      this.eldaDorBuilderProvider = new Provider() {
        @Override
        public com.mivania.usermgmt.dagger.AppComponent.Builder get() {
          // Typed as this package's AppComponent.Builder, which is a different type from the
          // app.di2.AppComponent dependency.
          return new EldaDorSubcomponentBuilder(self);
        }
      };
    }

    /**
     * The two-factor screens on FeatureScreenBase: each one also asks the factory for the shared
     * TwoFactorViewModel that runs the SDK registration and authorisation.
     */
    private void initializeTwoFactor(final InteractorModule interactorModule, final AppComponent appComponent) {
      // Local copies are taken by value: they hold whatever the fields held when this method
      // starts, which is why initialize and initializeSignIn must assign them first.
      Provider stripeProvider = stripeConfigProvider;
      Provider rpSessions = rpSessionProvider;
      Provider dispatchers = dispatcherProvider;
      // One provider object reused by PipelineFactory, SessionFactory1 and the de-registration
      // binding factory.
      Provider clearCombinedBiometricProvider = ProvidesModule_ProvideAdapterFactory.create(rpSessions, dispatchers);
      // Reused by PipelineFactory and by the set-authorised interactor factory.
      Provider clearFailedPinAttemptsProvider = app.di3.ProvidesModule_ProvideControllerFactory.create(rpSessions, dispatchers);
      // Combines the client id, the channel, the notification reader and the access-token fetcher;
      // all but the reader are made from the StripeConfig.
      Provider getHyprCredentialsProvider = app.di3.ProvideGetHyprCredentialsInteractorFactory.create(
          app.di3.ProvideGetClientIdInteractorFactory.create(stripeProvider, dispatchers),
          app.di3.ChannelProvider.create(stripeProvider, dispatchers),
          app.di3.ProvidesModule_ProvideReaderFactory.create(new Provider() {
            @Override
            public app.data.NotificationRepository get() {
              // The notification repository, read on each get, feeds only the reader factory.
              return Preconditions.checkNotNullFromComponent(appComponent.getNotificationRepository());
            }
          }, dispatchers),
          ProvideAccessTokenFetcherFactory.create(stripeProvider, dispatchers), dispatchers);
      // Six inputs, most over the same session and dispatcher; it is passed on only to
      // SessionFactory1.
      Provider clearAuthStateProvider = app.di3.PipelineFactory.create(clearCombinedBiometricProvider,
          app.di3.StoreFactory.create(rpSessions, dispatchers), clearFailedPinAttemptsProvider,
          app.di3.ClientFactory.create(stripeProvider, dispatchers),
          ProvideHasIxroZaInteractorFactory.create(rpSessions, dispatchers),
          app.di3.ProvidesModule_ProvideDispatcherFactory.create(rpSessions, dispatchers), dispatchers);
      Provider encryptRefreshTokenProvider = new Provider() {
        @Override
        public refreshtoken.EncryptRefreshTokenInteractor get() {
          // A new EncryptRefreshTokenInteractor per get; the StripeConfig, RpSession and crypto
          // helper are each null-checked when get runs, and the dispatcher is read from the field.
          return new refreshtoken.EncryptRefreshTokenInteractor(
              Preconditions.checkNotNullFromComponent(appComponent.getStripeConfig()),
              Preconditions.checkNotNullFromComponent(appComponent.getRpSession()),
              Preconditions.checkNotNullFromComponent(appComponent.getCryptoHelper()),
              (app.common3.DispatcherProvider) dispatcherProvider.get());
        }
      };
      // ClaimDetailsFactory takes the refresh-token encryption, the credential mapper and the
      // user-details store; the failed-PIN-attempts provider is the one made above.
      Provider setUserAuthorizedProvider = app.di3.ProvideSetUserAuthorizedInteractorFactory.create(
          app.di3.ClaimDetailsFactory.create(stripeProvider, encryptRefreshTokenProvider, new Provider() {
            @Override
            public app.api.mapping.CredentialMapper get() {
              // The credential mapper, read on each get.
              return Preconditions.checkNotNullFromComponent(appComponent.getCredentialMapper());
            }
          }, new Provider() {
            @Override
            public app.data.UserDetailsStore get() {
              // Its own provider for the user-details store, separate from the one in
              // initializeSignIn but over the same getter.
              return Preconditions.checkNotNullFromComponent(appComponent.getUserDetailsStore());
            }
          }, dispatchers),
          clearFailedPinAttemptsProvider, dispatchers);
      Provider crashlyticsProvider = new Provider() {
        @Override
        public FirebaseCrashlytics get() {
          // Passed to the two-factor view-model factory beside crashReporterProvider, which builds
          // its own CrashReporter over the same getter.
          return Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics());
        }
      };
      // The flag is the feature module's (CoreModule.provideFeatureFlag), as for StartViewModel.
      this.twoFactorViewModelProvider = app.fragment.ServiceBundleFactory.create(
          app.injection.FlagFactory.create(new app.injection.CoreModule()),
          app.di3.ProvideGetHyprAuthStateInteractorFactory.create(getHyprCredentialsProvider, rpSessions, dispatchers),
          app.di3.ProvideClearHyprSessionInteractorFactory.create(rpSessions, dispatchers),
          app.di3.SessionFactory1.create(clearAuthStateProvider, app.di3.EmitterProvider.create(rpSessions, dispatchers),
              setUserAuthorizedProvider, clearCombinedBiometricProvider, rpSessions, dispatchers),
          safeLauncherProvider, crashReporterProvider, crashlyticsProvider);
      // ParserProvider receives the provider below and the dispatcher; the status factory wraps
      // the result.
      this.maintenanceStatusProvider = app.di3.ProvideGetMaintenanceStatusFactory.create(
          app.di3.ParserProvider.create(new Provider() {
            @Override
            public app.repository.MaintenanceRepository get() {
              // getHttpConfig must return a MaintenanceRepository for this return to compile
              // without a cast.
              return Preconditions.checkNotNullFromComponent(appComponent.getHttpConfig());
            }
          }, dispatchers), dispatchers);
      // BiometricServiceFactory over the session, plus the shared safeLauncherProvider.
      this.registerBiometricViewModelProvider = app.injection.features.RegisterBiometricPresenterFactory.create(
          app.injection.BiometricServiceFactory.create(rpSessions, dispatchers), safeLauncherProvider);
      // Final so the anonymous provider below can capture it.
      final Provider setHyprIntProvider = app.di3.ProvideSetHyprIntInteractorFactory.create(rpSessions, dispatchers);
      this.twoFactorRegistrationViewModelProvider = new Provider() {
        @Override
        public TwoFactorRegistrationViewModel get() {
          // A new view model per get; maintenanceStatusProvider is read from the field, the
          // set-int provider from the final local, the PIN controller from the AppComponent.
          return new TwoFactorRegistrationViewModel((app.usecase.GetMaintenanceStatus) maintenanceStatusProvider.get(),
              (app.di.repository.SetHyprIntInteractor) setHyprIntProvider.get(), (SafeLauncher) safeLauncherProvider.get(),
              Preconditions.checkNotNullFromComponent(appComponent.getPinController()));
        }
      };
      // Passed both to the authorisation view model and to QuadFactory for de-registration, as one
      // provider object.
      final Provider canUseBiometricsProvider = app.di3.SessionFactory.create(rpSessions, dispatchers);
      // Built over the Crashlytics service and getPersonProvider from initializeSignIn.
      final Provider crashlyticsPersonIdProvider = app.di3.LoggerFactory.create(new Provider() {
        @Override
        public app.crashlytics.CrashlyticsService get() {
          // The Crashlytics service, read on each get.
          return Preconditions.checkNotNullFromComponent(appComponent.getCrashlyticsService());
        }
      }, getPersonProvider, dispatchers);
      // Uses the component's InteractorModule, made once per build.
      final Provider clearSessionProvider = app.di3.RepositoryModule_Companion_ProvideHyprInteractorFactory.create(interactorModule, rpSessions, dispatchers);
      this.twoFactorAuthorizationViewModelProvider = new Provider() {
        @Override
        public TwoFactorAuthorizationViewModel get() {
          // A new view model per get; each of its five inputs is fetched through its provider at
          // that moment and cast in place.
          return new TwoFactorAuthorizationViewModel((app.di.repository.CanUseBiometricsInteractor) canUseBiometricsProvider.get(),
              (app.crashreporting.CrashlyticsPersonIdUseCase) crashlyticsPersonIdProvider.get(),
              (app.usecase.GetMaintenanceStatus) maintenanceStatusProvider.get(),
              (app.di.repository.ClearSessionInteractor) clearSessionProvider.get(), (SafeLauncher) safeLauncherProvider.get());
        }
      };
      this.registerBiometricBuilderProvider = new Provider() {
        @Override
        public CyteRelViewModel.Builder get() {
          // A new builder per lookup, bound through self.
          return new RegisterBiometricSubcomponentBuilder(self);
        }
      };
      this.twoFactorRegistrationBuilderProvider = new Provider() {
        @Override
        public MyTeamUiState.Builder get() {
          // A new builder per lookup, bound through self.
          return new TwoFactorRegistrationSubcomponentBuilder(self);
        }
      };
      this.twoFactorAuthorizationBuilderProvider = new Provider() {
        @Override
        public ValidationState.Builder get() {
          // A new builder per lookup, bound through self.
          return new TwoFactorAuthorizationSubcomponentBuilder(self);
        }
      };
      // Logging out clears the feature data, the user caches and every shared-preferences file.
      Provider clearAllUserDataProvider = app.di3.RepositoryModule_Companion_ProvideClearDataInteractorFactory.create(interactorModule,
          app.di3.LoaderProvider.create(interactorModule, new Provider() {
            @Override
            public app.feature.registry.FeatureDataSource get() {
              // Feature data source, read on each get for the loader provider.
              return Preconditions.checkNotNullFromComponent(appComponent.getFeatureDataSource());
            }
          }, dispatchers),
          app.di3.ScannerProvider.create(interactorModule, new Provider() {
            @Override
            public app.data.Caches get() {
              // Caches and user info below both go into the scanner provider.
              return Preconditions.checkNotNullFromComponent(appComponent.getCaches());
            }
          }, new Provider() {
            @Override
            public app.user.UserInfoStore get() {
              return Preconditions.checkNotNullFromComponent(appComponent.getUserInfoStore());
            }
          }, dispatchers),
          app.di3.ProvidesModule_ProvideCacheFactory.create(new Provider() {
            @Override
            public app.data.PaymentEventSource get() {
              // Payment event source for the cache factory, read on each get.
              return Preconditions.checkNotNullFromComponent(appComponent.getPaymentEventSource());
            }
          }, dispatchers),
          new Provider() {
            @Override
            public app.analytics.Analytics get() {
              // Analytics, passed straight into the clear-data factory.
              return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
            }
          }, dispatchers);
      // The binding factory receives the same clearCombinedBiometricProvider as PipelineFactory,
      // plus the clear-all-data provider built above.
      this.twoFactorDeRegistrationViewModelProvider = app.deregistration.QuadFactory.create(canUseBiometricsProvider,
          app.di3.ProvidesModule_ProvideBindingFactory.create(rpSessions, clearCombinedBiometricProvider, clearAllUserDataProvider, dispatchers),
          new Provider() {
            @Override
            public app.analytics.AnalyticsService get() {
              // The analytics service, read on each get for the de-registration view model.
              return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsService());
            }
          }, safeLauncherProvider);
      this.twoFactorDeRegistrationBuilderProvider = new Provider() {
        @Override
        public DashboardAction.Builder get() {
          // A new builder per lookup, bound through self.
          return new TwoFactorDeRegistrationSubcomponentBuilder(self);
        }
      };
    }

    @Override
    public void injectMembers(UserMgmtInjector userMgmtInjector) {
      // Each setter call builds its own DispatchingAndroidInjector, so the activity and fragment
      // injectors are two instances over equal maps.
      UserMgmtInjectorMembers.setActivityInjector(userMgmtInjector, getDispatchingAndroidInjector());
      UserMgmtInjectorMembers.setFragmentInjector(userMgmtInjector, getDispatchingAndroidInjector());
    }

    @Override
    public void injectFeature(UserMgmtFeatureImpl feature) {
    }

    /**
     * Called by injectMembers and by every subcomponent's injection; each call rebuilds the class
     * map as well.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      // A new injector on every call; the empty second map means no string keys.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * ImmutableMap.builder().build() throws IllegalArgumentException on a duplicate key, so each
     * view class can appear once; the values are this component's builder-provider fields.
     */
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      // The screens dispatched through this feature; any other class throws on injection.
      return ImmutableMap.builder().put(StartView.class, startBuilderProvider).put(MaintenanceView.class, maintenanceBuilderProvider)
          .put(IsThisYourNumberView.class, isThisYourNumberBuilderProvider).put(OneTimePasswordView.class, oneTimePasswordBuilderProvider)
          .put(RegisterPinView.class, registerPinBuilderProvider).put(TwoFactorFailuresView.class, twoFactorFailuresBuilderProvider)
          .put(EnterPinView.class, enterPinBuilderProvider).put(RegisterBiometricView.class, registerBiometricBuilderProvider)
          .put(TwoFactorRegistrationView.class, twoFactorRegistrationBuilderProvider)
          .put(TwoFactorAuthorizationView.class, twoFactorAuthorizationBuilderProvider)
          .put(TwoFactorDeRegistrationView.class, twoFactorDeRegistrationBuilderProvider)
          .put(com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView.class, futureDatedPolicyBuilderProvider)
          .put(com.mivania.usermgmt.features.eldador.EldaDorView.class, eldaDorBuilderProvider).build();
    }

    private ActivityEventTracker createActivityEventTracker(Provider activityProvider) {
      // A new tracker per call. The activity comes from the subcomponent's DoubleCheck provider,
      // so repeated calls in one subcomponent share one Activity; the cast throws
      // ClassCastException if that provider yields something else.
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
        // Not cached: each get asks the AppComponent again and throws NullPointerException if it
        // returns null.
        return Preconditions.checkNotNullFromComponent(appComponent.getActivityInjector());
      }
    }

    /**
     * Same shape as FeatureNavigatorProvider: a static class holding only the AppComponent,
     * re-reading its getter and null-checking on each get.
     */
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

    /**
     * Same pass-through shape; this one backs the stripeConfigProvider field.
     */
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

    /**
     * Same pass-through shape; it backs environmentServiceProvider.
     */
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

    /**
     * Instantiated separately in three places; each instance forwards to the same
     * getEmailPreferences.
     */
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

    /**
     * Made fresh per lookup by startBuilderProvider and bound to one ComponentImpl.
     */
    private static final class StartSubcomponentBuilder implements HomeScreen.Builder {
      private final ComponentImpl componentImpl;

      StartSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public HomeScreen create(Object view) {
        // A null view throws NullPointerException here; a non-StartView throws ClassCastException
        // on the next line.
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

      /**
       * Wiring happens in the constructor, so the subcomponent is usable as soon as create
       * returns.
       */
      StartSubcomponentImpl(ComponentImpl componentImpl, StartView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final StartView view) {
        // InstanceFactory returns this same view on every get; it throws on a null view.
        this.viewProvider = InstanceFactory.create(view);
        // DoubleCheck: the activity is looked up from the view once, on the first tracker
        // creation, and reused after that.
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view given here is cast and injected, while the activity provider was built from the
        // view given to create, so callers must pass the same view to both.
        injectStartView((StartView) view);
      }

      private StartView injectStartView(StartView instance) {
        AppComponent appComponent = componentImpl.appComponent;
        // Every injected view gets the component's dispatching injector, so its own child
        // fragments can be injected through the same class map.
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // One ViewModelFactory per injection, keyed only by StartViewModel.class;
        // startViewModelProvider makes a new view model each get.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(StartViewModel.class, componentImpl.startViewModelProvider)));
        // Fetched once so the router and setSettings receive the same object.
        app.biometric.ActivityInjector featureNavigator = (app.biometric.ActivityInjector) componentImpl.featureNavigatorProvider.get();
        instance.setRouter(new AppRouter(instance, featureNavigator));
        // A second ActivityEventTracker is made here, distinct from the one set through
        // BaseFragmentMembers but over the same activity.
        instance.setAnalytics(new ShareDataDialogTracker(componentImpl.createActivityEventTracker(activityProvider),
            new AuthAnalyticsTracker(Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()))));
        instance.setCrashlytics(Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics()));
        instance.setAnalyticsService(Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsService()));
        instance.setSettings(featureNavigator);
        // inject ignores this return value.
        return instance;
      }
    }

    /**
     * Made fresh per lookup by maintenanceBuilderProvider.
     */
    private static final class MaintenanceSubcomponentBuilder implements ProfileScreen.Builder {
      private final ComponentImpl componentImpl;

      MaintenanceSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ProfileScreen create(Object view) {
        // A null view throws NullPointerException; a non-MaintenanceView throws
        // ClassCastException.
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
        // DoubleCheck: one MaintenanceActions per view, made on the first get during injection
        // from the view and the feature navigator.
        this.routerProvider = DoubleCheck.provider(MaintenanceFragmentFactory.create(viewProvider, componentImpl.featureNavigatorProvider));
      }

      @Override
      public void inject(Object view) {
        // As for StartView, the view passed here must be the one given to create.
        injectMaintenanceView((MaintenanceView) view);
      }

      private MaintenanceView injectMaintenanceView(MaintenanceView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // The view-model provider is MaintenanceFactory's instance rather than a ComponentImpl
        // field.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(MaintenanceViewModel.class, MaintenanceFactory.getInstance())));
        // The router is cast to MaintenanceActions; a wrong type throws ClassCastException.
        MaintenanceMembersInjector.injectPresenter(instance, (MaintenanceActions) routerProvider.get());
        return instance;
      }
    }
    /**
     * Made fresh per lookup by isThisYourNumberBuilderProvider.
     */
    private static final class IsThisYourNumberSubcomponentBuilder implements SettingsScreen.Builder {
      private final ComponentImpl componentImpl;

      IsThisYourNumberSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public SettingsScreen create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new IsThisYourNumberSubcomponentImpl(componentImpl, (IsThisYourNumberView) view);
      }
    }

    /**
     * One per IsThisYourNumberView: the router is made from the view and the app's feature
     * navigator, the analytics from the app's analytics manager.
     */
    private static final class IsThisYourNumberSubcomponentImpl implements SettingsScreen {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      IsThisYourNumberSubcomponentImpl(ComponentImpl componentImpl, IsThisYourNumberView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final IsThisYourNumberView view) {
        this.viewProvider = InstanceFactory.create(view);
        // The activity comes from the isthisyournumber ActivityFactory, held once through
        // DoubleCheck.
        this.activityProvider = DoubleCheck.provider(app.di.isthisyournumber.ActivityFactory.create(viewProvider));
        // One navigator per view, from the view and the feature navigator.
        this.routerProvider = DoubleCheck.provider(app.di.isthisyournumber.FragmentPresenterFactory.create(viewProvider, componentImpl.featureNavigatorProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create, since the router was built from
        // that one.
        injectIsThisYourNumberView((IsThisYourNumberView) view);
      }

      private IsThisYourNumberView injectIsThisYourNumberView(IsThisYourNumberView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // Maps IsYourNumberViewModel.class to the component's shared provider.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(IsYourNumberViewModel.class, componentImpl.isYourNumberViewModelProvider)));
        // authCallbacksProvider gives a new AuthAnalyticsTracker, so this presenter has its own.
        IsThisYourNumberView_MembersInjector.injectPresenter(instance, app.di.isthisyournumber.PresenterFactory.newInstance((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        // The navigator from routerProvider is cast to IsThisYourNumberNavigator and set through
        // injectModel.
        IsThisYourNumberView_MembersInjector.injectModel(instance, (app.di.isthisyournumber.IsThisYourNumberNavigator) routerProvider.get());
        return instance;
      }
    }

    /**
     * Made fresh per lookup by oneTimePasswordBuilderProvider.
     */
    private static final class OneTimePasswordSubcomponentBuilder implements PaymentScreen.Builder {
      private final ComponentImpl componentImpl;

      OneTimePasswordSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public PaymentScreen create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new OneTimePasswordSubcomponentImpl(componentImpl, (OneTimePasswordView) view);
      }
    }

    /**
     * One per OneTimePasswordView: the router is made from the view and the app's feature
     * navigator, the analytics from the app's analytics manager.
     */
    private static final class OneTimePasswordSubcomponentImpl implements PaymentScreen {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      OneTimePasswordSubcomponentImpl(ComponentImpl componentImpl, OneTimePasswordView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final OneTimePasswordView view) {
        this.viewProvider = InstanceFactory.create(view);
        // The activity comes from the onetimepassword ActivityFactory, held once through
        // DoubleCheck.
        this.activityProvider = DoubleCheck.provider(onetimepassword.ActivityFactory.create(viewProvider));
        // One OneTimePasswordNavigator per view.
        this.routerProvider = DoubleCheck.provider(onetimepassword.FragmentPresenterFactory.create(viewProvider, componentImpl.featureNavigatorProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectOneTimePasswordView((OneTimePasswordView) view);
      }

      private OneTimePasswordView injectOneTimePasswordView(OneTimePasswordView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // The view model from this provider works on the component's single OtpRepositoryImpl.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(OneTimePasswordViewModel.class, componentImpl.oneTimePasswordViewModelProvider)));
        // ConfigFactory's product, made over a fresh AuthAnalyticsTracker, goes in through
        // injectViewModel.
        OneTimePasswordInjector.injectViewModel(instance, ConfigFactory.newInstance((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        // The navigator is cast to OneTimePasswordNavigator and set through injectPresenter.
        OneTimePasswordInjector.injectPresenter(instance, (onetimepassword.OneTimePasswordNavigator) routerProvider.get());
        return instance;
      }
    }

    /**
     * Made fresh per lookup by registerPinBuilderProvider.
     */
    private static final class RegisterPinSubcomponentBuilder implements ClaimsScreen.Builder {
      private final ComponentImpl componentImpl;

      RegisterPinSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ClaimsScreen create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new RegisterPinSubcomponentImpl(componentImpl, (RegisterPinView) view);
      }
    }

    /**
     * One per RegisterPinView: the PIN view model over the app's PIN controller; the router is a
     * PinNavigator on the view (the first commit has no factory for it).
     */
    private static final class RegisterPinSubcomponentImpl implements ClaimsScreen {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      RegisterPinSubcomponentImpl(ComponentImpl componentImpl, RegisterPinView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final RegisterPinView view) {
        this.viewProvider = InstanceFactory.create(view);
        // FragmentHostFactory supplies the activity here instead of ActivityFromFragmentFactory.
        this.activityProvider = DoubleCheck.provider(FragmentHostFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectRegisterPinView((RegisterPinView) view);
      }

      private RegisterPinView injectRegisterPinView(RegisterPinView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // Maps PinViewModel.class to pinViewModelProvider, which reads the PIN controller on each
        // get.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(app.di.navigation.PinViewModel.class, componentImpl.pinViewModelProvider)));
        // The presenter is NavigatorFactory's product over a fresh AuthAnalyticsTracker.
        RegisterPinViewInjector.injectPresenter(instance, NavigatorFactory.newInstance((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        // Built from the instance given to inject, anew on each injection; no DoubleCheck is
        // involved.
        RegisterPinViewInjector.injectRouter(instance, new PinNavigator(instance));
        return instance;
      }
    }
    /**
     * Made fresh per lookup by twoFactorFailuresBuilderProvider.
     */
    private static final class TwoFactorFailuresSubcomponentBuilder implements BodyText.Builder {
      private final ComponentImpl componentImpl;

      TwoFactorFailuresSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public BodyText create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new TwoFactorFailuresSubcomponentImpl(componentImpl, (TwoFactorFailuresView) view);
      }
    }

    /**
     * One per TwoFactorFailuresView: the first commit has no factories here, so the router, the
     * analytics and the view model (over the app's resources) are made in place.
     */
    private static final class TwoFactorFailuresSubcomponentImpl implements BodyText {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      TwoFactorFailuresSubcomponentImpl(ComponentImpl componentImpl, TwoFactorFailuresView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final TwoFactorFailuresView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectTwoFactorFailuresView((TwoFactorFailuresView) view);
      }

      private TwoFactorFailuresView injectTwoFactorFailuresView(TwoFactorFailuresView instance) {
        // Final so the anonymous provider below can capture it.
        final AppComponent appComponent = componentImpl.appComponent;
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(TwoFactorFailuresViewModel.class, new Provider() {
          @Override
          public TwoFactorFailuresViewModel get() {
            // A new view model per get; the resources come from the application context, read when
            // get runs.
            return new TwoFactorFailuresViewModel(Preconditions.checkNotNullFromComponent(appComponent.getApplicationContext()).getResources());
          }
        })));
        // The feature navigator is fetched once per injection and cast to ActivityInjector; the
        // router is new each time.
        instance.setRouter(new features.twofactorfailures.TwoFactorFailuresViewNavigator(instance,
            (app.biometric.ActivityInjector) componentImpl.featureNavigatorProvider.get()));
        // The analytics tracker wraps a fresh AuthAnalyticsTracker.
        instance.setAnalytics(new features.twofactorfailures.AnalyticsTracker((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        return instance;
      }
    }
    /**
     * Made fresh per lookup by enterPinBuilderProvider.
     */
    private static final class EnterPinSubcomponentBuilder implements ConsentScreen.Builder {
      private final ComponentImpl componentImpl;

      EnterPinSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ConsentScreen create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new EnterPinSubcomponentImpl(componentImpl, (EnterPinView) view);
      }
    }

    /**
     * One per EnterPinView: the router is made from the view and the app's feature navigator.
     */
    private static final class EnterPinSubcomponentImpl implements ConsentScreen {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      EnterPinSubcomponentImpl(ComponentImpl componentImpl, EnterPinView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final EnterPinView view) {
        this.viewProvider = InstanceFactory.create(view);
        // ScreenActivityProvider supplies the activity, held once through DoubleCheck.
        this.activityProvider = DoubleCheck.provider(app.di.pin.ScreenActivityProvider.create(viewProvider));
        // One EnterPinRouter per view, from the view and the feature navigator.
        this.routerProvider = DoubleCheck.provider(app.di.pin.PinPresenterFactory.create(viewProvider, componentImpl.featureNavigatorProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectEnterPinView((EnterPinView) view);
      }

      private EnterPinView injectEnterPinView(EnterPinView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // Maps EnterPinViewModel.class to the component's provider.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(EnterPinViewModel.class, componentImpl.enterPinViewModelProvider)));
        // The router is cast to EnterPinRouter and set through injectPresenter.
        app.di.pin.EnterPinInjector.injectPresenter(instance, (app.di.pin.EnterPinRouter) routerProvider.get());
        return instance;
      }
    }

    /**
     * Made fresh per lookup by futureDatedPolicyBuilderProvider.
     */
    private static final class FutureDatedPolicySubcomponentBuilder implements CallToAction.Builder {
      private final ComponentImpl componentImpl;

      FutureDatedPolicySubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public CallToAction create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new FutureDatedPolicySubcomponentImpl(componentImpl, (com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView) view);
      }
    }

    /**
     * One per FutureDatedPolicyView: the router opens the notification settings from the view.
     */
    private static final class FutureDatedPolicySubcomponentImpl implements CallToAction {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      FutureDatedPolicySubcomponentImpl(ComponentImpl componentImpl, com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectFutureDatedPolicyView((com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView) view);
      }

      private com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView injectFutureDatedPolicyView(
          com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(
            app.futuredated.di.FutureDatedPolicyViewModel.class, componentImpl.futureDatedPolicyViewModelProvider)));
        // ControllerFactory's product over a fresh AuthAnalyticsTracker goes in as the presenter.
        app.futuredated.di.FutureDatedPolicyViewInjector.injectPresenter(instance,
            app.futuredated.di.ControllerFactory.newInstance((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        // The detail presenter is made from the instance given to inject, anew on each injection.
        app.futuredated.di.FutureDatedPolicyViewInjector.injectDetailPresenter(instance,
            app.futuredated.di.FragmentControllerFactory.newInstance(instance));
        return instance;
      }
    }

    /**
     * Made fresh per lookup by eldaDorBuilderProvider.
     */
    private static final class EldaDorSubcomponentBuilder implements com.mivania.usermgmt.dagger.AppComponent.Builder {
      private final ComponentImpl componentImpl;

      EldaDorSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public com.mivania.usermgmt.dagger.AppComponent create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new EldaDorSubcomponentImpl(componentImpl, (com.mivania.usermgmt.features.eldador.EldaDorView) view);
      }
    }

    /**
     * One per EldaDorView: the router dials and goes back to login from the view.
     */
    private static final class EldaDorSubcomponentImpl implements com.mivania.usermgmt.dagger.AppComponent {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      EldaDorSubcomponentImpl(ComponentImpl componentImpl, com.mivania.usermgmt.features.eldador.EldaDorView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final com.mivania.usermgmt.features.eldador.EldaDorView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
        // Unlike most routers here, this factory takes only the view, not the feature navigator.
        this.routerProvider = DoubleCheck.provider(eldador.compose.AddNumberFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectEldaDorView((com.mivania.usermgmt.features.eldador.EldaDorView) view);
      }

      private com.mivania.usermgmt.features.eldador.EldaDorView injectEldaDorView(com.mivania.usermgmt.features.eldador.EldaDorView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(
            com.mivania.usermgmt.features.eldador.EldaDorViewModel.class, componentImpl.eldaDorViewModelProvider)));
        // The presenter is an AnalyticsTracker over a fresh AuthAnalyticsTracker.
        eldador.compose.AddNumberMembersInjector.injectPresenter(instance,
            new eldador.compose.AnalyticsTracker((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        // The router is cast to EldaDorFragment and set through injectHelper.
        eldador.compose.AddNumberMembersInjector.injectHelper(instance, (eldador.compose.EldaDorFragment) routerProvider.get());
        return instance;
      }
    }

    /**
     * Made fresh per lookup by registerBiometricBuilderProvider.
     */
    private static final class RegisterBiometricSubcomponentBuilder implements CyteRelViewModel.Builder {
      private final ComponentImpl componentImpl;

      RegisterBiometricSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public CyteRelViewModel create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new RegisterBiometricSubcomponentImpl(componentImpl, (RegisterBiometricView) view);
      }
    }

    /**
     * One per RegisterBiometricView: the router opens the authenticated area through the shared
     * intent factory, the analytics come from the app's analytics manager.
     */
    private static final class RegisterBiometricSubcomponentImpl implements CyteRelViewModel {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      RegisterBiometricSubcomponentImpl(ComponentImpl componentImpl, RegisterBiometricView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final RegisterBiometricView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(app.injection.features.ActivityFactory.create(viewProvider));
        // The intent factory provider is created per subcomponent; DoubleCheck keeps one
        // AuthenticatedNavigator per view.
        this.routerProvider = DoubleCheck.provider(app.injection.features.FragmentPresenterFactory.create(viewProvider,
            app.scheduling.factory.IntentFactoryFactory.create()));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectRegisterBiometricView((RegisterBiometricView) view);
      }

      private RegisterBiometricView injectRegisterBiometricView(RegisterBiometricView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // ImmutableMap.of throws on duplicate keys; the two view-model classes differ, so both
        // entries are kept.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(
            RegisterBiometricViewModel.class, componentImpl.registerBiometricViewModelProvider,
            app.fragment.TwoFactorViewModel.class, componentImpl.twoFactorViewModelProvider)));
        // PresenterFactory's product over a fresh AuthAnalyticsTracker.
        app.injection.features.RegisterBiometricViewMembers.injectPresenter(instance,
            app.injection.features.PresenterFactory.provideInstance((AuthCallbacks) componentImpl.authCallbacksProvider.get()));
        // The router is cast to AuthenticatedNavigator and set through injectFragment.
        app.injection.features.RegisterBiometricViewMembers.injectFragment(instance,
            (app.injection.features.AuthenticatedNavigator) routerProvider.get());
        return instance;
      }
    }

    /**
     * Made fresh per lookup by twoFactorRegistrationBuilderProvider.
     */
    private static final class TwoFactorRegistrationSubcomponentBuilder implements MyTeamUiState.Builder {
      private final ComponentImpl componentImpl;

      TwoFactorRegistrationSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public MyTeamUiState create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new TwoFactorRegistrationSubcomponentImpl(componentImpl, (TwoFactorRegistrationView) view);
      }
    }

    /**
     * One per TwoFactorRegistrationView: the first commit has no injector or factories here, so
     * the router (on the view) and the view model are made in place.
     */
    private static final class TwoFactorRegistrationSubcomponentImpl implements MyTeamUiState {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      TwoFactorRegistrationSubcomponentImpl(ComponentImpl componentImpl, TwoFactorRegistrationView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final TwoFactorRegistrationView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectTwoFactorRegistrationView((TwoFactorRegistrationView) view);
      }

      private TwoFactorRegistrationView injectTwoFactorRegistrationView(TwoFactorRegistrationView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // Registration view model beside the shared TwoFactorViewModel provider, one entry each.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(
            TwoFactorRegistrationViewModel.class, componentImpl.twoFactorRegistrationViewModelProvider,
            app.fragment.TwoFactorViewModel.class, componentImpl.twoFactorViewModelProvider)));
        // Set straight on the public field; a new navigator on each injection.
        instance.router = new twofactor.registration.TwoFactorNavigator(instance);
        return instance;
      }
    }

    /**
     * Made fresh per lookup by twoFactorAuthorizationBuilderProvider.
     */
    private static final class TwoFactorAuthorizationSubcomponentBuilder implements ValidationState.Builder {
      private final ComponentImpl componentImpl;

      TwoFactorAuthorizationSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ValidationState create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new TwoFactorAuthorizationSubcomponentImpl(componentImpl, (TwoFactorAuthorizationView) view);
      }
    }

    /**
     * One per TwoFactorAuthorizationView: no injector or factories in the first commit, so the
     * router, the analytics and the view model are made in place.
     */
    private static final class TwoFactorAuthorizationSubcomponentImpl implements ValidationState {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      TwoFactorAuthorizationSubcomponentImpl(ComponentImpl componentImpl, TwoFactorAuthorizationView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final TwoFactorAuthorizationView view) {
        this.viewProvider = InstanceFactory.create(view);
        this.activityProvider = DoubleCheck.provider(ActivityFromFragmentFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectTwoFactorAuthorizationView((TwoFactorAuthorizationView) view);
      }

      private TwoFactorAuthorizationView injectTwoFactorAuthorizationView(TwoFactorAuthorizationView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // Authorisation view model beside the shared TwoFactorViewModel provider.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(
            TwoFactorAuthorizationViewModel.class, componentImpl.twoFactorAuthorizationViewModelProvider,
            app.fragment.TwoFactorViewModel.class, componentImpl.twoFactorViewModelProvider)));
        // Set straight on the public field, new on each injection.
        instance.router = new app.twofactor.TwoFactorNavigator(instance);
        // A method tracker over a fresh AuthAnalyticsTracker, also set by field.
        instance.analytics = new app.twofactor.AuthMethodTracker((AuthCallbacks) componentImpl.authCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Made fresh per lookup by twoFactorDeRegistrationBuilderProvider.
     */
    private static final class TwoFactorDeRegistrationSubcomponentBuilder implements DashboardAction.Builder {
      private final ComponentImpl componentImpl;

      TwoFactorDeRegistrationSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public DashboardAction create(Object view) {
        // A null view throws NullPointerException; a wrong type throws ClassCastException.
        Preconditions.checkNotNull(view);
        return new TwoFactorDeRegistrationSubcomponentImpl(componentImpl, (TwoFactorDeRegistrationView) view);
      }
    }

    /**
     * One per TwoFactorDeRegistrationView: the router from app.deregistration.ViewFactory, the view
     * model from QuadFactory beside the shared TwoFactorViewModel.
     */
    private static final class TwoFactorDeRegistrationSubcomponentImpl implements DashboardAction {
      private final ComponentImpl componentImpl;

      private Provider viewProvider;

      private Provider activityProvider;

      private Provider routerProvider;

      TwoFactorDeRegistrationSubcomponentImpl(ComponentImpl componentImpl, TwoFactorDeRegistrationView view) {
        this.componentImpl = componentImpl;
        initialize(view);
      }

      private void initialize(final TwoFactorDeRegistrationView view) {
        this.viewProvider = InstanceFactory.create(view);
        // The de-registration FragmentActivityFactory supplies the activity, held once through
        // DoubleCheck.
        this.activityProvider = DoubleCheck.provider(app.deregistration.FragmentActivityFactory.create(viewProvider));
        // One navigator per view, made from the view alone.
        this.routerProvider = DoubleCheck.provider(app.deregistration.ViewFactory.create(viewProvider));
      }

      @Override
      public void inject(Object view) {
        // The view passed here must be the one given to create.
        injectTwoFactorDeRegistrationView((TwoFactorDeRegistrationView) view);
      }

      private TwoFactorDeRegistrationView injectTwoFactorDeRegistrationView(TwoFactorDeRegistrationView instance) {
        BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.getDispatchingAndroidInjector());
        BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.createActivityEventTracker(activityProvider));
        // The de-registration view model reuses canUseBiometricsProvider and the clear-data chain
        // from initializeTwoFactor.
        BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(
            TwoFactorDeRegistrationViewModel.class, componentImpl.twoFactorDeRegistrationViewModelProvider,
            app.fragment.TwoFactorViewModel.class, componentImpl.twoFactorViewModelProvider)));
        // The router is cast to TwoFactorDeRegistrationNavigator and set through injectView.
        app.deregistration.TwoFactorViewInjector.injectView(instance, (app.deregistration.TwoFactorDeRegistrationNavigator) routerProvider.get());
        return instance;
      }
    }
  }
}
