/*
 * Assembles the object graph for the emergency-contacts screens. A root component is built around
 * an AppComponent and holds Provider fields for shared services, the network stack and
 * repositories. Per-screen subcomponents read those providers to build view models and helpers for
 * one view or activity. Builder.build() creates EmergencyContactsComponentImpl, whose constructor
 * fills its providers in two passes. injectEmergencyContactsInjector then gives the injector
 * object DispatchingAndroidInjector instances over a class-keyed map of nine subcomponent factory
 * providers. When a screen class is dispatched, its factory casts the instance and builds a
 * subcomponent over the root; that subcomponent's inject sets the screen's members, and each of
 * the seven view-based ones gets an activity tracker, a seven-entry ViewModelFactory and one or
 * two screen-specific members.
 */
package app.emergency.di;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import android.app.Activity;

import base.BaseInject_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;
import com.mivania.emergency.EmergencyContactsNavigationActivity;
import com.mivania.emergency.WorldAssistanceContainerActivity;
import com.mivania.emergency.di.feature.EmergencyContactsFeatureImpl;
import com.mivania.emergency.di.feature.EmergencyContactsInjector;
import com.mivania.emergency.subfeature.contactUs.ContactUsView;
import com.mivania.emergency.subfeature.contactUs.ContactUsViewModel;
import com.mivania.emergency.subfeature.international.InternationalView;
import com.mivania.emergency.subfeature.international.InternationalViewModel;
import com.mivania.emergency.subfeature.alvatia.AlvaTiaView;
import com.mivania.emergency.subfeature.alvatia.AlvaTiaViewModel;
import com.mivania.emergency.subfeature.onlineServices.OnlineServicesView;
import com.mivania.emergency.subfeature.swiftcare.SwiftCareView;
import com.mivania.emergency.subfeature.swiftcare.SwiftCareViewModel;
import com.mivania.emergency.subfeature.obmedex.TordaVelView;
import com.mivania.emergency.subfeature.obmedex.TordaVelViewModel;
import com.mivania.emergency.subfeature.worldassist.WorldAssistanceView;
import com.mivania.emergency.subfeature.worldassist.WorldAssistanceViewModel;

import common.BaseViewInjector;
import common.CoroutineContextProviderFactory;
import common.CoroutineDispatchers;
import app.common3.ViewModelFactory;

import app.di2.AppComponent;

import contactus.ContactUsPresenter;
import app.fragments.factory.ContactUsPresenterFactory;
import app.fragments.factory.ContactUsViewMembersInjector;
import app.fragments.factory.FragmentActivityFactory;
import app.fragments.factory.FragmentDataFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import device.DeviceInfoService;

import dynamic.DynamicConfigModule_ProvidesDynamicConfigFactory;
import dynamic.DynamicDataModule_ProvidesDynamicDataFactory;
import dynamic.DynamicLoggingModule_ProvidesDynamicLoggerFactory;
import dynamic.DynamicNavigationModule_ProvidesDynamicNavigatorFactory;
import dynamic.DynamicRepositoryModule_ProvidesDynamicRepositoryFactory;
import dynamic.DynamicRouterModule_ProvidesDynamicRouterFactory;
import dynamic.DynamicStateFactory;
import dynamic.DynamicUiModule_ProvidesDynamicUiConfigFactory;
import app.dynamic.DynamicViewModel;
import dynamic.DynamicViewModelFactory;

import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;

import injection.DoubleCheck;
import injection.InstanceFactory;
import injection.Preconditions;
import injection.Provider;

import international.AnalyticsTracker;
import international.FragmentBridge;
import international.FragmentBridgeFactory;
import international.InternationalActivityFactory;
import international.InternationalPresenterFactory;
import international.InternationalViewMembersInjector;
import international.SingletonFactory;

import java.util.Map;

import network.ApiServiceFactory;
import network.CachedResponseParserFactory;
import network.RetrofitFactory;

import alvatia.AlvaTiaActivityFactory;
import app.zalratix.AlvaTiaBuilderFactory;
import app.zalratix.AlvaTiaModuleFactory;
import app.zalratix.AlvaTiaViewInjector;
import app.zalratix.AlvatiaAnalytics;
import app.zalratix.AlvatiaNavigator;
import alvatia.AlvatiaNavigatorFactory;

import app.onlineservices.OnlineServicesActivityFactory;
import onlineservices.OnlineServicesFragmentHost;
import app.onlineservices.OnlineServicesHelperFactory;
import app.onlineservices.OnlineServicesViewInjector;

import app.phone.PhoneNumberService;

import repository.AnalyticsRepositoryFactory;
import repository.CachedContentRepositoryFactory;
import repository.DeepLinkRepositoryFactory;
import repository.DynamicContentRepositoryFactory;
import repository.MemberRepositoryFactory;
import repository.PhoneNumberRepositoryFactory;
import repository.PreferencesRepositoryFactory;
import repository.ProfileRepositoryFactory;

import services.ConfigService;
import services.ContentService;
import services.DeepLinkService;
import services.MemberDataSource;
import services.NetworkClient;
import services.PreferencesStore;
import services.ProfileService;

import app.contacts.FragmentActivityProvider;
import swiftcare.FragmentHost;
import swiftcare.FragmentPresenterFactory;
import app.contacts.SwiftCareAnalyticsTracker;
import app.contacts.SwiftCareStateFactory;
import app.contacts.SwiftCareViewInjector;
import app.contacts.SwiftCareViewModelFactory;

import tracking.Analytics;

import obmedex.TordaVelActivityFactory;
import obmedex.TordaVelDispatcher;
import obmedex.TordaVelFragmentFactory;
import obmedex.TordaVelFragmentHost;
import obmedex.TordaVelViewInjector;
import obmedex.TordaVelViewModelFactory;

import app.di.fragments.ActivityFactory;
import app.di.fragments.FragmentHostFactory;
import app.di.fragments.WorldAssistanceFragmentHelper;
import app.di.fragments.WorldAssistancePresenterFactory;
import app.di.fragments.WorldAssistanceTracker;
import app.di.fragments.WorldAssistanceViewInjector;

/**
 * The only static entry point is builder(). The nested classes declare no static fields, so every
 * build() produces a separate graph that shares nothing with other graphs except the AppComponent
 * it is given.
 */
public abstract class DaggerEmergencyContactsComponent {
    /**
     * Each call returns a new Builder, so two callers never share builder state.
     */
    public static EmergencyContactsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required dependency, the AppComponent, and turns it into an
     * EmergencyContactsComponentImpl. appComponent(...) has to be called before build(), because
     * build() hands the stored field to checkBuilderRequirement.
     */
    public static final class Builder implements EmergencyContactsComponent.Builder {
        /**
         * Stays null until appComponent(...) is called. Because the field is public, it can also
         * be written directly without the checkNotNull step in the setter.
         */
        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Passes the argument through Preconditions.checkNotNull before storing it and returns
            // this, so calls can be chained as builder().appComponent(app).build().
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public EmergencyContactsComponent build() {
            // A new EmergencyContactsModule is created on every build, so two components built
            // from the same Builder share the AppComponent but not the module instance that their
            // repository factories receive.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new EmergencyContactsComponentImpl(new EmergencyContactsModule(), this.appComponent);
        }
    }

    /**
     * Root component. Its public Provider fields are read directly by every screen subcomponent
     * through componentImpl, so each field must be assigned before any subcomponent is created.
     * Subcomponents can only be reached through buildMap after the constructor has run both
     * initialize passes, which guarantees this.
     */
    public static final class EmergencyContactsComponentImpl implements EmergencyContactsComponent {
        /**
         * Each Provider field below is assigned once, in initialize or in initialize2. The
         * declaration order does not follow the assignment order; only the assignment order, which
         * follows dependencies, matters.
         */
        public Provider phoneNumberRepositoryProvider;
        public Provider alvaTiaRepositoryProvider;
        public Provider internationalRepositoryProvider;
        public Provider worldAssistanceRepositoryProvider;
        public Provider contentServiceProvider;
        public Provider preferencesStoreProvider;
        public Provider preferencesRepositoryProvider;
        public Provider profileServiceProvider;
        public Provider profileRepositoryProvider;
        public Provider configServiceProvider;
        public Provider dynamicContentRepositoryProvider;
        public Provider deepLinkServiceProvider;
        public Provider deepLinkRepositoryProvider;
        public Provider analyticsManagerProvider;
        public Provider analyticsRepositoryProvider;
        public Provider contactUsRepositoryProvider;
        public Provider deviceInfoServiceProvider;
        public Provider deviceInfoRepositoryProvider;
        /**
         * The nine subcomponent factory providers run from here to
         * contactUsSubcomponentFactoryProvider. There is one for each key in buildMap, and all are
         * assigned first in initialize because they depend only on self.
         */
        public Provider emergencyContactsNavigationSubcomponentFactoryProvider;
        public Provider tordaVelSubcomponentFactoryProvider;
        public Provider swiftCareSubcomponentFactoryProvider;
        public Provider worldAssistanceSubcomponentFactoryProvider;
        public Provider alvaTiaSubcomponentFactoryProvider;
        public Provider internationalSubcomponentFactoryProvider;
        public Provider worldAssistanceContainerSubcomponentFactoryProvider;
        public Provider onlineServicesSubcomponentFactoryProvider;
        public Provider contactUsSubcomponentFactoryProvider;
        /**
         * The fields from here down to phoneNumberServiceProvider are the network, coroutine,
         * crash-reporting and cache plumbing that initialize builds before the repositories that
         * need them.
         */
        public Provider networkClientProvider;
        public Provider coroutineDispatchersProvider;
        public Provider coroutineContextProvider;
        public Provider tordaVelRepositoryProvider;
        public Provider crashlyticsProvider;
        public Provider moshiProvider;
        public Provider retrofitProvider;
        public Provider apiServiceProvider;
        public Provider memberDataSourceProvider;
        public Provider memberRepositoryProvider;
        public Provider swiftCareRepositoryProvider;
        /**
         * Together with retrofitProvider, this is one of the two root-level providers that
         * initialize passes through DoubleCheck.provider. The others are plain factories or
         * AppComponent adapters.
         */
        public Provider responseCacheProvider;
        public Provider cachedResponseParserProvider;
        public Provider cachedContentRepositoryProvider;
        public Provider phoneNumberServiceProvider;
        /**
         * Set by the field initializer, which Java runs before the constructor body. The anonymous
         * providers created in initialize can therefore capture a non-null reference to this root.
         */
        public final EmergencyContactsComponentImpl self = this;
        /**
         * Kept so that subcomponents can call AppComponent accessors such as analyticsManager()
         * and analytics() directly when they build trackers, instead of going through a root
         * Provider field.
         */
        public final AppComponent component;

        /**
         * The constructor assigns component first and then runs the two initialize passes in a
         * fixed order.
         */
        public EmergencyContactsComponentImpl(EmergencyContactsModule module, AppComponent appComponent) {
            this.component = appComponent;
            // initialize must run before initialize2. The second pass hands
            // cachedContentRepositoryProvider, memberRepositoryProvider,
            // phoneNumberRepositoryProvider, apiServiceProvider, coroutineContextProvider and
            // networkClientProvider to its factories. If the passes were swapped, those fields
            // would still be null when captured.
            initialize(module, appComponent);
            initialize2(module, appComponent);
        }

        /**
         * Delegates to injectEmergencyContactsInjector2. The return value is discarded because
         * injection mutates the instance in place.
         */
        @Override
        public void injectEmergencyContactsInjector(EmergencyContactsInjector emergencyContactsInjector) {
            injectEmergencyContactsInjector2(emergencyContactsInjector);
        }

        @Override
        public void injectEmergencyContactsFeatureImpl(EmergencyContactsFeatureImpl emergencyContactsFeatureImpl) {
        }

        /**
         * Each call builds a new nine-entry map and a new DispatchingAndroidInjector around it.
         * The second, empty ImmutableMap means only the class-keyed entries from buildMap can be
         * resolved.
         */
        public final DispatchingAndroidInjector buildInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        /**
         * Built the same way as buildInjector. Every screen subcomponent calls this one during
         * injection, so each injected view receives its own dispatcher over the same nine
         * root-level factory providers. A view can then dispatch to child screens of any of those
         * nine classes.
         */
        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        /**
         * First construction pass. It creates the subcomponent factory providers and then the
         * provider chain that runs from the AppComponent adapters up to the phone-number
         * repository, in dependency order.
         */
        public final void initialize(EmergencyContactsModule module, AppComponent appComponent) {
            // Each anonymous provider returns a new factory bound to self on every get(). Nothing
            // is cached here, so repeated dispatches create separate factories, and each factory
            // creates a separate subcomponent per screen instance.
            this.emergencyContactsNavigationSubcomponentFactoryProvider = new Provider() {
                @Override
                public EmergencyContactsNavigationSubcomponent.Factory get() {
                    return new EmergencyContactsNavigationSubcomponentFactory(self);
                }
            };
            this.tordaVelSubcomponentFactoryProvider = new Provider() {
                @Override
                public TordaVelSubcomponent.Factory get() {
                    return new TordaVelSubcomponentFactory(self);
                }
            };
            this.swiftCareSubcomponentFactoryProvider = new Provider() {
                @Override
                public SwiftCareSubcomponent.Factory get() {
                    return new SwiftCareSubcomponentFactory(self);
                }
            };
            this.worldAssistanceSubcomponentFactoryProvider = new Provider() {
                @Override
                public WorldAssistanceSubcomponent.Factory get() {
                    return new WorldAssistanceSubcomponentFactory(self);
                }
            };
            this.alvaTiaSubcomponentFactoryProvider = new Provider() {
                @Override
                public AlvaTiaSubcomponent.Factory get() {
                    return new AlvaTiaSubcomponentFactory(self);
                }
            };
            this.internationalSubcomponentFactoryProvider = new Provider() {
                @Override
                public InternationalSubcomponent.Factory get() {
                    return new InternationalSubcomponentFactory(self);
                }
            };
            this.worldAssistanceContainerSubcomponentFactoryProvider = new Provider() {
                @Override
                public WorldAssistanceContainerSubcomponent.Factory get() {
                    return new WorldAssistanceContainerSubcomponentFactory(self);
                }
            };
            this.onlineServicesSubcomponentFactoryProvider = new Provider() {
                @Override
                public OnlineServicesSubcomponent.Factory get() {
                    return new OnlineServicesSubcomponentFactory(self);
                }
            };
            this.contactUsSubcomponentFactoryProvider = new Provider() {
                @Override
                public ContactUsSubcomponent.Factory get() {
                    return new ContactUsSubcomponentFactory(self);
                }
            };
            // The AppComponent-backed providers, starting with this one, are thin adapters. Each
            // get() queries the AppComponent again instead of holding a value.
            this.networkClientProvider = new NetworkClientProvider(appComponent);
            this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(appComponent);
            // Built from the dispatchers adapter. This single coroutineContextProvider is passed
            // to every repository factory in both passes, so all repositories take their coroutine
            // context from the same source.
            this.coroutineContextProvider = CoroutineContextProviderFactory.create(coroutineDispatchersProvider);
            // The TordaVel repository is built from the raw network client and the coroutine
            // context. It does not go through Retrofit or apiServiceProvider, unlike the
            // SwiftCare, AlvaTia, international and world-assistance repositories.
            this.tordaVelRepositoryProvider =
                    EmergencyContactsModule_ProvideTordaVelRepositoryFactory.create(
                            module, networkClientProvider, coroutineContextProvider);
            this.crashlyticsProvider = new FirebaseCrashlyticsProvider(appComponent);
            this.moshiProvider = new MoshiProvider(appComponent);
            // Retrofit is built from the network client and Moshi adapters. apiServiceProvider and
            // every repository that needs the API service reach Retrofit only through this
            // DoubleCheck-wrapped provider.
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkClientProvider, moshiProvider));
            this.apiServiceProvider = ApiServiceFactory.create(retrofitProvider);
            this.memberDataSourceProvider = new MemberDataSourceProvider(appComponent);
            // The member repository combines the AppComponent's member data source with the shared
            // coroutine context. It is reused by the SwiftCare, AlvaTia, international and
            // world-assistance repositories.
            this.memberRepositoryProvider = MemberRepositoryFactory.create(memberDataSourceProvider, coroutineContextProvider);
            // The SwiftCare repository depends on the API service, the member repository and the
            // coroutine context, in that argument order, together with the module instance.
            this.swiftCareRepositoryProvider =
                    EmergencyContactsModule_ProvideSwiftCareRepositoryFactory.create(
                            module, apiServiceProvider, memberRepositoryProvider, coroutineContextProvider);
            // The response cache takes no dependencies. It is wrapped with DoubleCheck and feeds
            // the cached response parser together with Moshi.
            this.responseCacheProvider = DoubleCheck.provider(ResponseCache_Factory.create());
            this.cachedResponseParserProvider = CachedResponseParserFactory.create(responseCacheProvider, moshiProvider);
            // Cached content is read through the parser above. In this file only the AlvaTia
            // repository consumes cachedContentRepositoryProvider.
            this.cachedContentRepositoryProvider =
                    CachedContentRepositoryFactory.create(cachedResponseParserProvider, coroutineContextProvider);
            this.phoneNumberServiceProvider = new PhoneNumberServiceProvider(appComponent);
            // The phone-number chain goes from the AppComponent service through
            // PhoneNumberRepositoryFactory. Its only consumer here is the AlvaTia repository in
            // initialize2, which is why it must be finished in the first pass.
            this.phoneNumberRepositoryProvider =
                    PhoneNumberRepositoryFactory.create(phoneNumberServiceProvider, coroutineContextProvider);
        }

        /**
         * Second construction pass. It builds the remaining feature repositories and the
         * dynamic-content, deep-link, analytics, contact-us and device-info chains, several of
         * which depend on first-pass fields.
         */
        public final void initialize2(EmergencyContactsModule module, AppComponent appComponent) {
            // With five collaborators, the AlvaTia repository has the widest dependency list among
            // the module-provided repositories, and it is the only one that uses cached content
            // and phone numbers.
            this.alvaTiaRepositoryProvider =
                    EmergencyContactsModule_ProvideAlvaTiaRepositoryFactory.create(
                            module,
                            cachedContentRepositoryProvider,
                            memberRepositoryProvider,
                            phoneNumberRepositoryProvider,
                            coroutineContextProvider,
                            apiServiceProvider);
            // The international and world-assistance repositories have identical inputs: API
            // service, member repository and coroutine context.
            this.internationalRepositoryProvider =
                    EmergencyContactsModule_ProvideInternationalRepositoryFactory.create(
                            module, apiServiceProvider, memberRepositoryProvider, coroutineContextProvider);
            this.worldAssistanceRepositoryProvider =
                    EmergencyContactsModule_ProvideWorldAssistanceRepositoryFactory.create(
                            module, apiServiceProvider, memberRepositoryProvider, coroutineContextProvider);
            this.contentServiceProvider = new ContentServiceProvider(appComponent);
            this.preferencesStoreProvider = new PreferencesStoreProvider(appComponent);
            // preferencesRepositoryProvider is created before both the profile repository and the
            // dynamic content repository, because each of them takes it as a dependency.
            this.preferencesRepositoryProvider =
                    PreferencesRepositoryFactory.create(preferencesStoreProvider, coroutineContextProvider);
            this.profileServiceProvider = new ProfileServiceProvider(appComponent);
            this.profileRepositoryProvider =
                    ProfileRepositoryFactory.create(
                            profileServiceProvider, preferencesRepositoryProvider, coroutineContextProvider);
            this.configServiceProvider = new ConfigServiceProvider(appComponent);
            // Dynamic content brings together four sources (content service, preferences, profile
            // and config), plus the shared coroutine context. It is consumed by every screen
            // subcomponent's DynamicViewModel provider.
            this.dynamicContentRepositoryProvider =
                    DynamicContentRepositoryFactory.create(
                            contentServiceProvider,
                            preferencesRepositoryProvider,
                            profileRepositoryProvider,
                            configServiceProvider,
                            coroutineContextProvider);
            this.deepLinkServiceProvider = new DeepLinkServiceProvider(appComponent);
            // The deep-link repository wraps the AppComponent's deep-link service. Screen
            // subcomponents pass it to DynamicViewModelFactory.
            this.deepLinkRepositoryProvider =
                    DeepLinkRepositoryFactory.create(deepLinkServiceProvider, coroutineContextProvider);
            this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponent);
            // The analytics repository is built on the analyticsManagerProvider adapter. The
            // screen subcomponents' ActivityEventTracker instances instead call
            // component.analyticsManager() directly, so both reach the same AppComponent accessor
            // by separate paths.
            this.analyticsRepositoryProvider =
                    AnalyticsRepositoryFactory.create(analyticsManagerProvider, coroutineContextProvider);
            // Like TordaVel, the contact-us repository uses the raw network client rather than the
            // Retrofit API service.
            this.contactUsRepositoryProvider =
                    EmergencyContactsModule_ProvideContactUsRepositoryFactory.create(
                            module, networkClientProvider, coroutineContextProvider);
            this.deviceInfoServiceProvider = new DeviceInfoServiceProvider(appComponent);
            // The device-info repository is paired with the contact-us repository when each screen
            // builds its ContactUsViewModel provider.
            this.deviceInfoRepositoryProvider =
                    EmergencyContactsModule_ProvideDeviceInfoRepositoryFactory.create(
                            module, deviceInfoServiceProvider, coroutineContextProvider);
        }

        /**
         * Injects two members through BaseInject_MembersInjector. Each receives its own
         * DispatchingAndroidInjector, built from separate calls to buildMap, so the two objects
         * are distinct but resolve the same nine classes. The same instance is returned for
         * chaining.
         */
        public final EmergencyContactsInjector injectEmergencyContactsInjector2(EmergencyContactsInjector instance) {
            BaseInject_MembersInjector.injectAppActivityLauncher(instance, buildInjector());
            BaseInject_MembersInjector.injectAppIntentCreator(instance, dispatchingAndroidInjector());
            return instance;
        }

        /**
         * Maps each dispatchable screen class to the provider of its subcomponent factory. Two
         * keys are activities and seven are views. The expected size of nine matches the entries,
         * and Guava's ImmutableMap builder rejects duplicate keys when build() is called. A new
         * screen needs a provider field, an anonymous provider in initialize and an entry here.
         * Example: an injected SwiftCareView is looked up under SwiftCareView.class, which yields
         * swiftCareSubcomponentFactoryProvider. Its get() returns a new
         * SwiftCareSubcomponentFactory, whose create() builds a SwiftCareSubcomponentImpl for that
         * view.
         */
        public final Map buildMap() {
            return ImmutableMap.builderWithExpectedSize(9)
                    .put(EmergencyContactsNavigationActivity.class, emergencyContactsNavigationSubcomponentFactoryProvider)
                    .put(TordaVelView.class, tordaVelSubcomponentFactoryProvider)
                    .put(SwiftCareView.class, swiftCareSubcomponentFactoryProvider)
                    .put(WorldAssistanceView.class, worldAssistanceSubcomponentFactoryProvider)
                    .put(AlvaTiaView.class, alvaTiaSubcomponentFactoryProvider)
                    .put(InternationalView.class, internationalSubcomponentFactoryProvider)
                    .put(WorldAssistanceContainerActivity.class, worldAssistanceContainerSubcomponentFactoryProvider)
                    .put(OnlineServicesView.class, onlineServicesSubcomponentFactoryProvider)
                    .put(ContactUsView.class, contactUsSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Adapter that calls appComponent.networkClient() on every get() and passes the result
         * through checkNotNullFromComponent. It caches nothing itself, so any sharing depends on
         * what the AppComponent returns.
         */
        public static final class NetworkClientProvider implements Provider {
            public final AppComponent appComponent;

            public NetworkClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NetworkClient get() {
                return (NetworkClient) Preconditions.checkNotNullFromComponent(appComponent.networkClient());
            }
        }

        /**
         * Supplies CoroutineDispatchers from the AppComponent. Its only direct consumer is
         * CoroutineContextProviderFactory in initialize.
         */
        public static final class CoroutineDispatchersProvider implements Provider {
            public final AppComponent appComponent;

            public CoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CoroutineDispatchers get() {
                return (CoroutineDispatchers) Preconditions.checkNotNullFromComponent(appComponent.coroutineDispatchers());
            }
        }

        /**
         * Supplies the FirebaseCrashlytics instance. Every screen subcomponent wraps it in a
         * CrashlyticsLoggerFactory, which in turn feeds that screen's cache session.
         */
        public static final class FirebaseCrashlyticsProvider implements Provider {
            public final AppComponent appComponent;

            public FirebaseCrashlyticsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FirebaseCrashlytics get() {
                return (FirebaseCrashlytics) Preconditions.checkNotNullFromComponent(appComponent.firebaseCrashlytics());
            }
        }

        /**
         * Supplies the AppComponent's Moshi instance. It is used for both Retrofit and the cached
         * response parser, so network responses and cached responses are handled by the same Moshi
         * configuration.
         */
        public static final class MoshiProvider implements Provider {
            public final AppComponent appComponent;

            public MoshiProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Moshi get() {
                return (Moshi) Preconditions.checkNotNullFromComponent(appComponent.moshi());
            }
        }

        /**
         * Supplies the member data source that backs memberRepositoryProvider.
         */
        public static final class MemberDataSourceProvider implements Provider {
            public final AppComponent appComponent;

            public MemberDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MemberDataSource get() {
                return (MemberDataSource) Preconditions.checkNotNullFromComponent(appComponent.memberDataSource());
            }
        }

        /**
         * Unlike the other adapters, this one calls a getter-style accessor,
         * getPhoneNumberService(). A change to that accessor's name must be made here too.
         */
        public static final class PhoneNumberServiceProvider implements Provider {
            public final AppComponent appComponent;

            public PhoneNumberServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PhoneNumberService get() {
                return (PhoneNumberService) Preconditions.checkNotNullFromComponent(appComponent.getPhoneNumberService());
            }
        }

        /**
         * Supplies the content service, the first input to the dynamic content repository.
         */
        public static final class ContentServiceProvider implements Provider {
            public final AppComponent appComponent;

            public ContentServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ContentService get() {
                return (ContentService) Preconditions.checkNotNullFromComponent(appComponent.contentService());
            }
        }

        /**
         * Supplies the preferences store behind preferencesRepositoryProvider.
         */
        public static final class PreferencesStoreProvider implements Provider {
            public final AppComponent appComponent;

            public PreferencesStoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PreferencesStore get() {
                return (PreferencesStore) Preconditions.checkNotNullFromComponent(appComponent.preferencesStore());
            }
        }

        /**
         * Supplies the profile service, which the profile repository combines with preferences.
         */
        public static final class ProfileServiceProvider implements Provider {
            public final AppComponent appComponent;

            public ProfileServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ProfileService get() {
                return (ProfileService) Preconditions.checkNotNullFromComponent(appComponent.profileService());
            }
        }

        /**
         * Supplies the config service, passed directly to the dynamic content repository rather
         * than through its own repository.
         */
        public static final class ConfigServiceProvider implements Provider {
            public final AppComponent appComponent;

            public ConfigServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConfigService get() {
                return (ConfigService) Preconditions.checkNotNullFromComponent(appComponent.configService());
            }
        }

        /**
         * Supplies the deep-link service behind deepLinkRepositoryProvider.
         */
        public static final class DeepLinkServiceProvider implements Provider {
            public final AppComponent appComponent;

            public DeepLinkServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeepLinkService get() {
                return (DeepLinkService) Preconditions.checkNotNullFromComponent(appComponent.deepLinkService());
            }
        }

        /**
         * Supplies AnalyticsManager for the analytics repository. The activity trackers in the
         * subcomponents read the same accessor without going through this adapter.
         */
        public static final class AnalyticsManagerProvider implements Provider {
            public final AppComponent appComponent;

            public AnalyticsManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsManager get() {
                return (AnalyticsManager) Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
            }
        }

        /**
         * Supplies the device-info service behind the module's device-info repository.
         */
        public static final class DeviceInfoServiceProvider implements Provider {
            public final AppComponent appComponent;

            public DeviceInfoServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeviceInfoService get() {
                return (DeviceInfoService) Preconditions.checkNotNullFromComponent(appComponent.deviceInfoService());
            }
        }
    }

    /**
     * Per-view graph for a ContactUsView, created by ContactUsSubcomponentFactory. Its constructor
     * builds all providers. inject then sets four members on the view: the android injector, the
     * activity tracker, the ViewModelFactory and the presenter obtained from fragmentDataProvider.
     */
    public static final class ContactUsSubcomponentImpl implements ContactUsSubcomponent {
        /**
         * Wraps the single view this subcomponent was created for. Both view-derived providers,
         * the activity and the fragment data, start from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        /**
         * The crash logger is built from the root's Crashlytics adapter. It feeds the cache
         * session, which every view-model provider below receives as its last argument.
         */
        public Provider crashlyticsLoggerFactoryProvider;
        public Provider cacheSessionProvider;
        /**
         * The seven view-model providers from here to contactUsViewModelProvider exist in every
         * screen subcomponent. Together they make up the ViewModelFactory's map.
         */
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        /**
         * The fields from here to dynamicStateProvider form a local chain that ends in
         * dynamicViewModelProvider. None of them comes from the root component.
         */
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        /**
         * Wrapped with DoubleCheck from the view. Its value is cast to ContactUsPresenter when the
         * view is injected.
         */
        public Provider fragmentDataProvider;
        public final ContactUsSubcomponentImpl self = this;
        /**
         * Root component whose provider fields the initializer reads and whose AppComponent the
         * tracker uses.
         */
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * componentImpl must be assigned before initializeContactUs, because the initializer reads
         * componentImpl's repository and Crashlytics providers and would fail on a null root.
         */
        public ContactUsSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, ContactUsView view) {
            this.componentImpl = componentImpl;
            initializeContactUs(view);
        }

        /**
         * Creates a new ActivityEventTracker on each call. It pairs AnalyticsManager, fetched
         * directly from the AppComponent, with whatever activityProvider yields, cast to Activity.
         * If the view-derived value is not an Activity, the cast throws ClassCastException during
         * injection.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * Maps seven view-model classes to their providers. The map is identical in all seven
         * screen subcomponents, so a ViewModelFactory from any screen can create any of the
         * feature's view models, each backed by this subcomponent's own cache session.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * A new ViewModelFactory and a new provider map are built every time the view is injected.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * Casts the argument to ContactUsView, so passing any other type throws ClassCastException
         * before injection starts.
         */
        @Override
        public void inject(Object object) {
            injectContactUs((ContactUsView) object);
        }

        /**
         * Builds the providers in dependency order: view, then activity, then crash logger and
         * cache session, then the five feature view models, then the dynamic chain, then the
         * contact-us view model and fragment data. Each view-model provider captures
         * cacheSessionProvider, so the session must exist before them.
         */
        public final void initializeContactUs(ContactUsView view) {
            this.viewProvider = InstanceFactory.create(view);
            // The activity is derived from the view through FragmentActivityFactory and wrapped
            // with DoubleCheck. This is the value buildActivityInjector casts to Activity.
            this.activityProvider = DoubleCheck.provider(FragmentActivityFactory.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            // TordaVelDispatcher.create() takes no inputs, so the TordaVel view model depends only
            // on the root repository, that dispatcher and this screen's session.
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            // The dynamic config is derived from the dynamic UI config. Both the router and the
            // data provider below depend on it.
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            // The router and the data provider each call
            // DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create() separately, so
            // they do not share a single provider object for the repository.
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            // The dynamic state combines a logger and a navigator, both built from no-argument
            // factories, with the router and data provider above. It is the only
            // subcomponent-local input to the dynamic view model.
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            // The dynamic view model mixes three root repositories (dynamic content, deep link and
            // analytics) with this screen's dynamic state and cache session.
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            // The contact-us view model draws on the root's contact-us and device-info
            // repositories plus the screen's cache session.
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            this.fragmentDataProvider = DoubleCheck.provider(FragmentDataFactory.create(viewProvider));
        }

        public void injectContactUs(ContactUsView view) {
            injectContactUsMembers(view);
        }

        /**
         * Sets the members in a fixed order: android injector, activity tracker, ViewModelFactory,
         * then presenter. Building the tracker calls activityProvider.get(), so the activity must
         * be obtainable from the view when injection runs. The fragment-data value must be a
         * ContactUsPresenter or the cast throws ClassCastException.
         */
        public final ContactUsView injectContactUsMembers(ContactUsView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            ContactUsViewMembersInjector.injectPresenter(instance, (ContactUsPresenter) fragmentDataProvider.get());
            return instance;
        }
    }

    /**
     * Per-view graph for an OnlineServicesView. It builds the same shared providers as the other
     * screens, derives its activity through OnlineServicesActivityFactory, and adds one
     * OnlineServicesFragmentHost member. It builds no analytics helper.
     */
    public static final class OnlineServicesSubcomponentImpl implements OnlineServicesSubcomponent {
        /**
         * Wraps the single view this subcomponent serves. Both the activity and the helper
         * providers start from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider crashlyticsLoggerFactoryProvider;
        /**
         * The session built from the Crashlytics logger. All seven view-model providers of this
         * screen share it.
         */
        public Provider cacheSessionProvider;
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        /**
         * Wrapped with DoubleCheck from the view. Its result is cast to OnlineServicesFragmentHost
         * when the view is injected.
         */
        public Provider onlineServicesHelperProvider;
        public final OnlineServicesSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * Assigns the root component before the initializer reads its provider fields.
         */
        public OnlineServicesSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, OnlineServicesView view) {
            this.componentImpl = componentImpl;
            initializeOnlineServices(view);
        }

        /**
         * Builds a new tracker on each injection from the AppComponent's AnalyticsManager and this
         * screen's activity. The activity must really be an Activity for the cast to succeed.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * Same seven view-model entries as every other screen, with this subcomponent's own
         * providers behind them.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * Each injection gets a new factory over a freshly built provider map.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * A non-OnlineServicesView argument fails the cast with ClassCastException.
         */
        @Override
        public void inject(Object object) {
            injectOnlineServices((OnlineServicesView) object);
        }

        /**
         * Builds the providers in the same dependency order as the other screens. Only the
         * activity factory and the final helper provider differ.
         */
        public final void initializeOnlineServices(OnlineServicesView view) {
            this.viewProvider = InstanceFactory.create(view);
            // The activity comes from OnlineServicesActivityFactory applied to the view and is
            // wrapped with DoubleCheck.
            this.activityProvider = DoubleCheck.provider(OnlineServicesActivityFactory.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            // The dynamic chain is rebuilt per subcomponent, so two OnlineServicesView instances
            // get separate config, router, data and state providers.
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            // The dynamic view model takes the root's content, deep-link and analytics
            // repositories with this screen's state and session.
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            // Derives the fragment host helper from the view. This is the last provider to be
            // assigned and the only one specific to this screen.
            this.onlineServicesHelperProvider = DoubleCheck.provider(OnlineServicesHelperFactory.create(viewProvider));
        }

        public void injectOnlineServices(OnlineServicesView view) {
            injectOnlineServicesMembers(view);
        }

        /**
         * Sets three base members and then the fragment host. The helper value must be an
         * OnlineServicesFragmentHost or the cast throws.
         */
        public final OnlineServicesView injectOnlineServicesMembers(OnlineServicesView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            OnlineServicesViewInjector.injectMembers(instance,
                    (OnlineServicesFragmentHost) onlineServicesHelperProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for WorldAssistanceContainerActivity. It holds only the root reference and
     * builds no providers, so creating it is cheap compared with the view subcomponents.
     */
    public static final class WorldAssistanceContainerSubcomponentImpl implements WorldAssistanceContainerSubcomponent {
        public final WorldAssistanceContainerSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        public WorldAssistanceContainerSubcomponentImpl(EmergencyContactsComponentImpl componentImpl,
                WorldAssistanceContainerActivity activity) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            // Casts to WorldAssistanceContainerActivity, so any other instance type throws
            // ClassCastException.
            injectWorldAssistanceContainer((WorldAssistanceContainerActivity) object);
        }

        public void injectWorldAssistanceContainer(WorldAssistanceContainerActivity activity) {
        }
    }

    /**
     * Per-view graph for an InternationalView. Beyond the shared base members, it injects a
     * FragmentBridge derived from the view and an AnalyticsTracker built from the AppComponent's
     * Analytics.
     */
    public static final class InternationalSubcomponentImpl implements InternationalSubcomponent {
        /**
         * Wraps the single view this subcomponent serves. The activity and bridge providers start
         * from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider crashlyticsLoggerFactoryProvider;
        /**
         * The crash-logging cache session shared by this screen's seven view-model providers.
         */
        public Provider cacheSessionProvider;
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        /**
         * Wrapped with DoubleCheck from the view. Its value is cast to FragmentBridge when the
         * view is injected.
         */
        public Provider internationalFragmentProvider;
        public final InternationalSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * Assigns the root component before the initializer reads its provider fields.
         */
        public InternationalSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, InternationalView view) {
            this.componentImpl = componentImpl;
            initializeInternational(view);
        }

        /**
         * A new tracker per injection, pairing the AppComponent's AnalyticsManager with the
         * activity obtained from the view through InternationalActivityFactory.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * Same seven class-to-provider entries as every other screen subcomponent.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * Wraps a freshly built provider map in a new ViewModelFactory.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * Only an InternationalView survives the cast; anything else throws ClassCastException.
         */
        @Override
        public void inject(Object object) {
            injectInternational((InternationalView) object);
        }

        /**
         * Follows the shared order: view, activity, session, view models, dynamic chain,
         * contact-us view model, then the bridge provider last.
         */
        public final void initializeInternational(InternationalView view) {
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = DoubleCheck.provider(InternationalActivityFactory.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            // SingletonFactory.create() takes no inputs. The international view model otherwise
            // depends on the root's international repository and this screen's session.
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            // The dynamic state gets its logger and navigator from no-argument factories, and its
            // router and data from the providers just built.
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            // The FragmentBridge provider is derived from the view and wrapped with DoubleCheck.
            this.internationalFragmentProvider = DoubleCheck.provider(FragmentBridgeFactory.create(viewProvider));
        }

        public void injectInternational(InternationalView view) {
            injectInternationalMembers(view);
        }

        /**
         * Sets the three base members, then the bridge, then the analytics tracker. The bridge
         * value must be a FragmentBridge or the cast throws ClassCastException.
         */
        public final InternationalView injectInternationalMembers(InternationalView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            InternationalViewMembersInjector.injectHelper(instance, (FragmentBridge) internationalFragmentProvider.get());
            InternationalViewMembersInjector.injectPresenter(instance, buildAnalyticsHelper());
            return instance;
        }

        /**
         * Builds a new AnalyticsTracker on each call from the AppComponent's Analytics, passed
         * through checkNotNullFromComponent. The result is handed to injectPresenter.
         */
        public final AnalyticsTracker buildAnalyticsHelper() {
            return new AnalyticsTracker((Analytics)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analytics()));
        }
    }

    /**
     * This follows the common layout, plus a AlvatiaNavigator derived from the view and a
     * AlvatiaAnalytics built from AppComponent.analytics().
     */
    public static final class AlvaTiaSubcomponentImpl implements AlvaTiaSubcomponent {
        /**
         * Wraps the single AlvaTiaView this subcomponent serves. The activity and navigator
         * providers start from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider crashlyticsLoggerFactoryProvider;
        /**
         * The crash-logging cache session passed to all seven view-model providers of this screen.
         */
        public Provider cacheSessionProvider;
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        /**
         * Of all the view-model providers, only this one reaches the root's AlvaTia repository,
         * which combines cached content, members, phone numbers and the API service.
         */
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        public Provider alvaTiaFragmentProvider;
        public final AlvaTiaSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * Assigns the root component before initializeAlvaTia reads its provider fields.
         */
        public AlvaTiaSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, AlvaTiaView view) {
            this.componentImpl = componentImpl;
            initializeAlvaTia(view);
        }

        /**
         * Builds a new tracker per injection from the AppComponent's AnalyticsManager and the
         * activity derived through AlvaTiaActivityFactory.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * The same seven view-model classes as the other screens, backed by this subcomponent's
         * providers.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * A new factory per injection, built on a new map.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * Casts to AlvaTiaView; any other argument throws ClassCastException.
         */
        @Override
        public void inject(Object object) {
            injectAlvaTia((AlvaTiaView) object);
        }

        /**
         * Builds the providers in the shared dependency order. The view-derived navigator provider
         * is assigned last.
         */
        public final void initializeAlvaTia(AlvaTiaView view) {
            this.viewProvider = InstanceFactory.create(view);
            // The activity comes from AlvaTiaActivityFactory over the view and is wrapped with
            // DoubleCheck.
            this.activityProvider = DoubleCheck.provider(AlvaTiaActivityFactory.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            // AlvaTiaModuleFactory.create() takes no inputs. It is combined with the root's
            // AlvaTia repository and this screen's session.
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            // The router and data providers each get their own call to the dynamic repository
            // factory and share dynamicConfigProvider.
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            // The dynamic view model combines three root repositories with this screen's dynamic
            // state and session.
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            // The navigator is derived from the view once per subcomponent. The cast to
            // AlvatiaNavigator at injection time depends on what AlvatiaNavigatorFactory
            // yields.
            this.alvaTiaFragmentProvider = DoubleCheck.provider(AlvatiaNavigatorFactory.create(viewProvider));
        }

        public void injectAlvaTia(AlvaTiaView view) {
            injectAlvaTiaMembers(view);
        }

        /**
         * Sets the base members, then the navigator as the router, then the analytics helper as
         * the presenter. The tracker and navigator both need the view to yield their values during
         * injection.
         */
        public final AlvaTiaView injectAlvaTiaMembers(AlvaTiaView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            AlvaTiaViewInjector.injectRouter(instance, (AlvatiaNavigator) alvaTiaFragmentProvider.get());
            AlvaTiaViewInjector.injectPresenter(instance, buildAlvaTiaHelper());
            return instance;
        }

        /**
         * Builds a new AlvatiaAnalytics on each call from the AppComponent's Analytics, which
         * passes through checkNotNullFromComponent first.
         */
        public final AlvatiaAnalytics buildAlvaTiaHelper() {
            return new AlvatiaAnalytics((Analytics)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analytics()));
        }
    }

    /**
     * Per-view graph for a WorldAssistanceView. Beyond the shared base members, it injects a
     * WorldAssistanceTracker as presenter and a view-derived WorldAssistanceFragmentHelper as
     * dialog.
     */
    public static final class WorldAssistanceSubcomponentImpl implements WorldAssistanceSubcomponent {
        /**
         * Wraps the single view this subcomponent serves. The activity and host providers start
         * from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider crashlyticsLoggerFactoryProvider;
        /**
         * The cache session built from the Crashlytics logger and shared by all of this screen's
         * view-model providers.
         */
        public Provider cacheSessionProvider;
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        /**
         * Wrapped with DoubleCheck from the view through FragmentHostFactory. Its value is cast to
         * WorldAssistanceFragmentHelper at injection.
         */
        public Provider worldAssistanceHostProvider;
        public final WorldAssistanceSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * Assigns the root component before initializeWorldAssistance reads its providers.
         */
        public WorldAssistanceSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, WorldAssistanceView view) {
            this.componentImpl = componentImpl;
            initializeWorldAssistance(view);
        }

        /**
         * Creates a new tracker per injection from the AppComponent's AnalyticsManager and the
         * activity derived through ActivityFactory.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * The same seven view-model entries as the other screen subcomponents.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * A new ViewModelFactory is built each time, wrapping a freshly built map.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * Casts to WorldAssistanceView; a mismatched instance throws ClassCastException.
         */
        @Override
        public void inject(Object object) {
            injectWorldAssistance((WorldAssistanceView) object);
        }

        /**
         * Follows the shared dependency order and assigns the fragment host provider last.
         */
        public final void initializeWorldAssistance(WorldAssistanceView view) {
            this.viewProvider = InstanceFactory.create(view);
            // The activity comes from ActivityFactory applied to the view and is wrapped with
            // DoubleCheck.
            this.activityProvider = DoubleCheck.provider(ActivityFactory.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            // Unlike the other feature view models, the world-assistance one takes only two
            // inputs: the root repository and the cache session.
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            // The dynamic state combines the no-argument logger and navigator with this screen's
            // router and data providers.
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            // The dynamic view model is wired from the root's content, deep-link and analytics
            // repositories plus local state and session.
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            this.worldAssistanceHostProvider = DoubleCheck.provider(FragmentHostFactory.create(viewProvider));
        }

        public void injectWorldAssistance(WorldAssistanceView view) {
            injectWorldAssistanceMembers(view);
        }

        /**
         * Here the presenter, built from Analytics, is injected before the dialog. This is the
         * reverse of the AlvaTia and International order, where the view-derived member comes
         * first. The host value must be a WorldAssistanceFragmentHelper or the cast throws
         * ClassCastException.
         */
        public final WorldAssistanceView injectWorldAssistanceMembers(WorldAssistanceView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            WorldAssistanceViewInjector.injectPresenter(instance, buildWorldAssistanceHelper());
            WorldAssistanceViewInjector.injectDialog(instance,
                    (WorldAssistanceFragmentHelper) worldAssistanceHostProvider.get());
            return instance;
        }

        /**
         * Builds a new WorldAssistanceTracker on each call from the AppComponent's Analytics,
         * after checkNotNullFromComponent.
         */
        public final WorldAssistanceTracker buildWorldAssistanceHelper() {
            return new WorldAssistanceTracker((Analytics)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analytics()));
        }
    }

    /**
     * Per-view graph for a SwiftCareView. Beyond the shared base members, it injects a
     * view-derived FragmentHost through injectRepository and a SwiftCareAnalyticsTracker through
     * injectPresenter.
     */
    public static final class SwiftCareSubcomponentImpl implements SwiftCareSubcomponent {
        /**
         * Wraps the single view this subcomponent serves. The activity and fragment providers
         * start from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider crashlyticsLoggerFactoryProvider;
        /**
         * The cache session every view-model provider in this subcomponent receives.
         */
        public Provider cacheSessionProvider;
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        /**
         * Wrapped with DoubleCheck from the view through FragmentPresenterFactory. Its value is
         * cast to FragmentHost at injection.
         */
        public Provider swiftCareFragmentProvider;
        public final SwiftCareSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * Assigns the root component before initializeSwiftCare reads its providers.
         */
        public SwiftCareSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, SwiftCareView view) {
            this.componentImpl = componentImpl;
            initializeSwiftCare(view);
        }

        /**
         * Builds a new tracker per injection from the AppComponent's AnalyticsManager and the
         * activity derived through FragmentActivityProvider.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * The same seven view-model entries, each bound to this subcomponent's providers and
         * session.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * Each injection gets its own factory and map.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * Casts to SwiftCareView; any other type throws ClassCastException.
         */
        @Override
        public void inject(Object object) {
            injectSwiftCare((SwiftCareView) object);
        }

        /**
         * Builds the shared providers and assigns the fragment provider last, once the view
         * provider exists.
         */
        public final void initializeSwiftCare(SwiftCareView view) {
            this.viewProvider = InstanceFactory.create(view);
            // The activity is derived from the view through FragmentActivityProvider and wrapped
            // with DoubleCheck.
            this.activityProvider = DoubleCheck.provider(FragmentActivityProvider.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            // SwiftCareStateFactory.create() takes no inputs. The SwiftCare view model adds the
            // root repository, which depends on the API and member repositories, plus this
            // screen's session.
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            // The dynamic state combines the logger and navigator factories with the locally built
            // router and data providers.
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            // The dynamic view model combines the root's content, deep-link and analytics
            // repositories with the local state and session.
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            this.swiftCareFragmentProvider = DoubleCheck.provider(FragmentPresenterFactory.create(viewProvider));
        }

        public void injectSwiftCare(SwiftCareView view) {
            injectSwiftCareMembers(view);
        }

        /**
         * Sets the base members, then the fragment host through injectRepository, then the
         * analytics tracker through injectPresenter. The host value must be a FragmentHost or the
         * cast throws ClassCastException.
         */
        public final SwiftCareView injectSwiftCareMembers(SwiftCareView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            SwiftCareViewInjector.injectRepository(instance, (FragmentHost) swiftCareFragmentProvider.get());
            SwiftCareViewInjector.injectPresenter(instance, buildSwiftCareAnalyticsTracker());
            return instance;
        }

        /**
         * Creates a new SwiftCareAnalyticsTracker per call from the AppComponent's Analytics,
         * after checkNotNullFromComponent.
         */
        public final SwiftCareAnalyticsTracker buildSwiftCareAnalyticsTracker() {
            return new SwiftCareAnalyticsTracker((Analytics)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analytics()));
        }
    }

    /**
     * This follows the common layout. Its only extra member is a view-derived
     * TordaVelFragmentHost, and it builds no analytics helper.
     */
    public static final class TordaVelSubcomponentImpl implements TordaVelSubcomponent {
        /**
         * Wraps the single TordaVelView this subcomponent serves. The activity and host providers
         * start from it.
         */
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider crashlyticsLoggerFactoryProvider;
        /**
         * The cache session shared by this screen's seven view-model providers.
         */
        public Provider cacheSessionProvider;
        public Provider tordaVelViewModelProvider;
        public Provider swiftCareViewModelProvider;
        public Provider alvaTiaViewModelProvider;
        public Provider internationalViewModelProvider;
        public Provider worldAssistanceViewModelProvider;
        public Provider dynamicConfigProvider;
        public Provider dynamicRouterProvider;
        /**
         * The dynamic data provider, built from its own call to the dynamic repository factory and
         * the shared config.
         */
        public Provider dynamicDataProvider;
        public Provider dynamicStateProvider;
        public Provider dynamicViewModelProvider;
        public Provider contactUsViewModelProvider;
        /**
         * Wrapped with DoubleCheck from the view through TordaVelFragmentFactory. Its value is
         * cast to TordaVelFragmentHost at injection.
         */
        public Provider tordaVelHostProvider;
        public final TordaVelSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        /**
         * Assigns the root component before initializeTordaVel reads its providers.
         */
        public TordaVelSubcomponentImpl(EmergencyContactsComponentImpl componentImpl, TordaVelView view) {
            this.componentImpl = componentImpl;
            initializeTordaVel(view);
        }

        /**
         * A new tracker per injection from the AppComponent's AnalyticsManager and the activity
         * derived through TordaVelActivityFactory.
         */
        private ActivityEventTracker buildActivityInjector() {
            return new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.analyticsManager()), (Activity)
                    activityProvider.get());
        }

        /**
         * The same seven view-model entries as the other screens.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(7)
                    .put(TordaVelViewModel.class, tordaVelViewModelProvider)
                    .put(SwiftCareViewModel.class, swiftCareViewModelProvider)
                    .put(AlvaTiaViewModel.class, alvaTiaViewModelProvider)
                    .put(InternationalViewModel.class, internationalViewModelProvider)
                    .put(WorldAssistanceViewModel.class, worldAssistanceViewModelProvider)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .build();
        }

        /**
         * A new ViewModelFactory over a newly built map.
         */
        private ViewModelFactory buildInjectorFactory() {
            return new ViewModelFactory(buildProviderMap());
        }

        /**
         * Casts to TordaVelView; any other type throws ClassCastException.
         */
        @Override
        public void inject(Object object) {
            injectTordaVel((TordaVelView) object);
        }

        /**
         * Follows the shared dependency order and assigns the fragment host provider last.
         */
        public final void initializeTordaVel(TordaVelView view) {
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = DoubleCheck.provider(TordaVelActivityFactory.create(viewProvider));
            this.crashlyticsLoggerFactoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
            this.cacheSessionProvider = CacheSessionFactory.create(crashlyticsLoggerFactoryProvider);
            // This screen's own view model depends on the root TordaVel repository, which is built
            // on the raw network client, plus the no-argument dispatcher and the session.
            this.tordaVelViewModelProvider =
                    TordaVelViewModelFactory.create(componentImpl.tordaVelRepositoryProvider,
                            TordaVelDispatcher.create(), cacheSessionProvider);
            this.swiftCareViewModelProvider =
                    SwiftCareViewModelFactory.create(componentImpl.swiftCareRepositoryProvider,
                            SwiftCareStateFactory.create(), cacheSessionProvider);
            this.alvaTiaViewModelProvider =
                    AlvaTiaBuilderFactory.create(componentImpl.alvaTiaRepositoryProvider,
                            AlvaTiaModuleFactory.create(), cacheSessionProvider);
            this.internationalViewModelProvider =
                    InternationalPresenterFactory.create(componentImpl.internationalRepositoryProvider,
                            SingletonFactory.create(), cacheSessionProvider);
            this.worldAssistanceViewModelProvider =
                    WorldAssistancePresenterFactory.create(componentImpl.worldAssistanceRepositoryProvider,
                            cacheSessionProvider);
            this.dynamicConfigProvider =
                    DynamicConfigModule_ProvidesDynamicConfigFactory.create(
                            DynamicUiModule_ProvidesDynamicUiConfigFactory.create());
            this.dynamicRouterProvider =
                    DynamicRouterModule_ProvidesDynamicRouterFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicDataProvider =
                    DynamicDataModule_ProvidesDynamicDataFactory.create(
                            DynamicRepositoryModule_ProvidesDynamicRepositoryFactory.create(), dynamicConfigProvider);
            this.dynamicStateProvider =
                    DynamicStateFactory.create(
                            DynamicLoggingModule_ProvidesDynamicLoggerFactory.create(),
                            dynamicRouterProvider,
                            dynamicDataProvider,
                            DynamicNavigationModule_ProvidesDynamicNavigatorFactory.create());
            // The dynamic view model combines three root repositories with this subcomponent's
            // dynamic state and session.
            this.dynamicViewModelProvider =
                    DynamicViewModelFactory.create(
                            componentImpl.dynamicContentRepositoryProvider,
                            componentImpl.deepLinkRepositoryProvider,
                            dynamicStateProvider,
                            componentImpl.analyticsRepositoryProvider,
                            cacheSessionProvider);
            this.contactUsViewModelProvider =
                    ContactUsPresenterFactory.create(
                            componentImpl.contactUsRepositoryProvider,
                            componentImpl.deviceInfoRepositoryProvider,
                            cacheSessionProvider);
            this.tordaVelHostProvider = DoubleCheck.provider(TordaVelFragmentFactory.create(viewProvider));
        }

        public void injectTordaVel(TordaVelView view) {
            injectTordaVelMembers(view);
        }

        /**
         * The fragment host is passed to injectPresenter after the three base members. Its value
         * must be a TordaVelFragmentHost or the cast throws ClassCastException.
         */
        public final TordaVelView injectTordaVelMembers(TordaVelView instance) {
            BaseViewInjector.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseViewInjector.injectActivityTracker(instance, buildActivityInjector());
            BaseViewInjector.injectViewModelFactory(instance, buildInjectorFactory());
            TordaVelViewInjector.injectPresenter(instance,
                    (TordaVelFragmentHost) tordaVelHostProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for EmergencyContactsNavigationActivity. It keeps only the root reference and
     * builds no providers.
     */
    public static final class EmergencyContactsNavigationSubcomponentImpl implements EmergencyContactsNavigationSubcomponent {
        public final EmergencyContactsNavigationSubcomponentImpl self = this;
        public final EmergencyContactsComponentImpl componentImpl;

        public EmergencyContactsNavigationSubcomponentImpl(EmergencyContactsComponentImpl componentImpl,
                EmergencyContactsNavigationActivity activity) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            // Casts to EmergencyContactsNavigationActivity, so any other instance throws
            // ClassCastException.
            injectEmergencyContactsNavigationActivity((EmergencyContactsNavigationActivity) object);
        }

        public void injectEmergencyContactsNavigationActivity(EmergencyContactsNavigationActivity activity) {
        }
    }

    /**
     * Factory returned by contactUsSubcomponentFactoryProvider. It holds only the root, so every
     * create() builds an independent ContactUsSubcomponentImpl with fresh per-view providers.
     */
    public static final class ContactUsSubcomponentFactory implements ContactUsSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public ContactUsSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Passes the view through Preconditions.checkNotNull, then constructs the subcomponent.
         * That construction runs initializeContactUs immediately.
         */
        public ContactUsSubcomponent createContactUsSubcomponent(ContactUsView view) {
            Preconditions.checkNotNull(view);
            return new ContactUsSubcomponentImpl(componentImpl, view);
        }

        /**
         * Entry point used through AndroidInjector. The unchecked cast means an instance that is
         * not a ContactUsView throws ClassCastException here, before any subcomponent exists.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createContactUsSubcomponent((ContactUsView) instance);
        }
    }

    /**
     * Factory returned by onlineServicesSubcomponentFactoryProvider. Each create() produces an
     * independent subcomponent over the same root.
     */
    public static final class OnlineServicesSubcomponentFactory implements OnlineServicesSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public OnlineServicesSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the view with Preconditions.checkNotNull and then builds the subcomponent, whose
         * constructor runs initializeOnlineServices.
         */
        public OnlineServicesSubcomponent createOnlineServicesSubcomponent(OnlineServicesView view) {
            Preconditions.checkNotNull(view);
            return new OnlineServicesSubcomponentImpl(componentImpl, view);
        }

        /**
         * Casts to OnlineServicesView before delegating; any other type fails with
         * ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createOnlineServicesSubcomponent((OnlineServicesView) instance);
        }
    }

    /**
     * Factory for the container activity's subcomponent. It holds only the root component.
     */
    public static final class WorldAssistanceContainerSubcomponentFactory implements WorldAssistanceContainerSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public WorldAssistanceContainerSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the activity with Preconditions.checkNotNull and then builds the lightweight
         * container subcomponent.
         */
        public WorldAssistanceContainerSubcomponent createWorldAssistanceContainerSubcomponent(
                WorldAssistanceContainerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WorldAssistanceContainerSubcomponentImpl(componentImpl, activity);
        }

        /**
         * Casts to WorldAssistanceContainerActivity before delegating, so any other instance
         * throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createWorldAssistanceContainerSubcomponent((WorldAssistanceContainerActivity) instance);
        }
    }

    /**
     * Factory for InternationalView subcomponents. Each create() gets fresh per-view providers
     * over the shared root.
     */
    public static final class InternationalSubcomponentFactory implements InternationalSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public InternationalSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the view with Preconditions.checkNotNull and then builds the subcomponent, which
         * runs initializeInternational in its constructor.
         */
        public InternationalSubcomponent createInternationalSubcomponent(InternationalView view) {
            Preconditions.checkNotNull(view);
            return new InternationalSubcomponentImpl(componentImpl, view);
        }

        /**
         * Casts to InternationalView before delegating; a mismatch throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createInternationalSubcomponent((InternationalView) instance);
        }
    }

    /**
     * Factory for AlvaTiaView subcomponents, holding only the root component.
     */
    public static final class AlvaTiaSubcomponentFactory implements AlvaTiaSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public AlvaTiaSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the view with Preconditions.checkNotNull and then builds the subcomponent, which
         * initializes its navigator and view-model providers at once.
         */
        public AlvaTiaSubcomponent createAlvaTiaSubcomponent(AlvaTiaView view) {
            Preconditions.checkNotNull(view);
            return new AlvaTiaSubcomponentImpl(componentImpl, view);
        }

        /**
         * Casts to AlvaTiaView before delegating; any other type throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createAlvaTiaSubcomponent((AlvaTiaView) instance);
        }
    }

    /**
     * Factory for WorldAssistanceView subcomponents, bound to the root component.
     */
    public static final class WorldAssistanceSubcomponentFactory implements WorldAssistanceSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public WorldAssistanceSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the view with Preconditions.checkNotNull and then builds the subcomponent, whose
         * constructor runs initializeWorldAssistance.
         */
        public WorldAssistanceSubcomponent createWorldAssistanceSubcomponent(WorldAssistanceView view) {
            Preconditions.checkNotNull(view);
            return new WorldAssistanceSubcomponentImpl(componentImpl, view);
        }

        /**
         * Casts to WorldAssistanceView before delegating; a mismatched instance throws
         * ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createWorldAssistanceSubcomponent((WorldAssistanceView) instance);
        }
    }

    /**
     * Factory for SwiftCareView subcomponents. In the SwiftCareView dispatch example, this is the
     * object that swiftCareSubcomponentFactoryProvider.get() returns.
     */
    public static final class SwiftCareSubcomponentFactory implements SwiftCareSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public SwiftCareSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the view with Preconditions.checkNotNull and then builds a
         * SwiftCareSubcomponentImpl, which runs initializeSwiftCare before the view can be
         * injected.
         */
        public SwiftCareSubcomponent createSwiftCareSubcomponent(SwiftCareView view) {
            Preconditions.checkNotNull(view);
            return new SwiftCareSubcomponentImpl(componentImpl, view);
        }

        /**
         * Casts to SwiftCareView before delegating; any other type throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createSwiftCareSubcomponent((SwiftCareView) instance);
        }
    }

    /**
     * Factory for TordaVelView subcomponents, holding only the root component.
     */
    public static final class TordaVelSubcomponentFactory implements TordaVelSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public TordaVelSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the view with Preconditions.checkNotNull and then builds the subcomponent, which
         * initializes its fragment host and view-model providers in its constructor.
         */
        public TordaVelSubcomponent createTordaVelSubcomponent(TordaVelView view) {
            Preconditions.checkNotNull(view);
            return new TordaVelSubcomponentImpl(componentImpl, view);
        }

        /**
         * Casts to TordaVelView before delegating; any other type throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createTordaVelSubcomponent((TordaVelView) instance);
        }
    }

    /**
     * Factory for the navigation activity's subcomponent, created anew by
     * emergencyContactsNavigationSubcomponentFactoryProvider on each get().
     */
    public static final class EmergencyContactsNavigationSubcomponentFactory implements EmergencyContactsNavigationSubcomponent.Factory {
        public final EmergencyContactsComponentImpl componentImpl;

        public EmergencyContactsNavigationSubcomponentFactory(EmergencyContactsComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Checks the activity with Preconditions.checkNotNull and then builds the lightweight
         * navigation subcomponent.
         */
        public EmergencyContactsNavigationSubcomponent createEmergencyContactsNavigationSubcomponent(
                EmergencyContactsNavigationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EmergencyContactsNavigationSubcomponentImpl(componentImpl, activity);
        }

        /**
         * Casts to EmergencyContactsNavigationActivity before delegating, so any other instance
         * throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createEmergencyContactsNavigationSubcomponent((EmergencyContactsNavigationActivity) instance);
        }
    }
}
