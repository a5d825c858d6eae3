/*
 * Builds this feature's object graph by hand on top of one AppComponent, whose getters supply
 * app-wide services such as the Retrofit client, FileStore, AnalyticsManager and
 * FirebaseCrashlytics. TordeTorComponentImpl keeps the feature-wide providers (coroutine
 * dispatchers, one memoized database, the repository, SafeLauncher, claim summary) and one
 * subcomponent-factory provider per screen. dispatchingAndroidInjector joins those factories into
 * the injector that is handed to the feature injector and to each screen. Injecting a screen runs
 * its factory, which wraps that one fragment in a subcomponent; the subcomponent then builds the
 * screen's view-model factory, activity event tracker, router and analytics from the fragment and
 * the shared providers. The builder must receive an AppComponent before build(), and the
 * component's constructor fills all providers before anything can ask them for objects.
 */
package com.mivania.tordetor.dagger;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import app.claim.ReceiptImagesUseCase;
import app.claim.UserKeyUseCase;
import app.claims.usecase.StoreUserKeyUseCase;
import app.common3.IoDispatcherProvider;
import app.common3.ViewModelFactory;
import app.consent.TordeTorActivityFactory;
import app.consent.TordeTorConsentsFactory;
import app.consent.TordeTorFragmentFactory;
import app.consent.TordeTorMembersInjector;
import app.config.di2.RemoteConfigRepository;
import app.config.di2.TordeTorRepositoryImpl;
import app.data.BenefitsRepository;
import app.data.FileStore;
import app.data.StripeConfig;
import app.data.UserKeyRepository;
import app.di2.AppComponent;
import app.di5.AppProviders;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.factory.tordetor.TordeTorComponent;
import app.feature.TordeTorInjector2;
import app.factory.sessions.ReceiptStorage;
import app.galrevik.di.GalreVikDaoFactory;
import app.nav.ReceiptNavigator;
import app.nav.ScreenAnalytics;
import app.navigation4.ScreenFactory;
import app.person2.GetPersonInteractor;
import app.profile.GetCachedFileDataInteractor;
import app.receipt2.ClearFileCacheUseCase;
import app.receipt2.ClearReceiptsUseCase;
import app.receipt2.DeleteReceiptUseCase;
import app.receipt2.GetAllReceiptsUseCase2;
import app.tordetor.di.FragmentViewModelFactory;
import app.tordetor.di.SSDashboardFactory;
import app.tordetor.di.SSDashboardInjector;
import app.tordetor.di.TordetorDataFactory;
import app.usecase.GetPartnerId;

import claims.ClaimSummaryUseCase;
import claims.HasSnapReceiptsUseCase;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mivania.tordetor.data.persistent.room.GalreVikDatabase;
import com.mivania.tordetor.subfeature.dashboard.DashboardViewModel;
import com.mivania.tordetor.subfeature.dashboard.SSDashboardView;
import com.mivania.tordetor.TordeTorFeature;
import com.mivania.tordetor.subfeature.consents.SyviNorConsentsView;
import com.mivania.tordetor.subfeature.consents.SyviNorConsentsViewModel;
import com.mivania.tordetor.subfeature.receiptlist.ReceiptListView;
import com.mivania.tordetor.subfeature.receiptlist.ReceiptListViewModel;
import com.mivania.tordetor.subfeature.confirmation.ClaimConfirmationView;
import com.mivania.tordetor.subfeature.confirmation.RateAppConfirmationViewModel;
import com.mivania.app.features.imagepicker.ImagePickerView;
import com.mivania.app.features.imagepicker.ImagePickerViewModel;
import app.review.ClaimConfirmationFragment;
import app.review.ClaimConfirmationView_MembersInjector;
import app.review.ConfirmationPresenterFactory;
import app.review.FragmentActivityFactory;
import app.review.ReviewControllerFactory;
import app.review.ReviewManagerFactory2;
import app.review.ReviewPromptFactory;
import app.di3.ConverterProvider;
import app.di3.ProvideFeedbackDeviceInfoUseCaseFactory;
import interactors.ProvideCooldownCheckUseCaseFactory;
import app.dynamic.DynamicViewModel;
import app.dynamic.DynamicViewModelMapper;
import app.dynamic.AnnouncementBannerViewStateMapper;
import app.dynamic.DynamicSectionViewStateMapper;
import app.dynamic.SectionCardViewStateMapper;
import app.dynamic.CentreHeaderViewStateMapper;
import app.dynamic.DynamicItemViewStateMapper;
import app.dynamic.IconMapper;
import app.dynamic.mapper.CentreHeaderMapper;
import app.dynamic.mapper.DynamicModelMapper;
import app.dynamic.mapper.DynamicSectionCardMapper;
import app.dynamic.mapper.DynamicSectionMapper;
import app.dynamic.mapper.IconListParser;
import app.dynamic.mapper.MessageParser;
import app.dynamic.mapper.PlaceholderResolver;
import app.files.DeleteFileUseCase;
import app.files.ReadFileUseCase;
import app.gallery.GalleryBitmapLoader;
import app.imagepicker.AnalyticsLogger;
import app.imagepicker.CameraGalleryLauncher;
import app.interactor.PersonIdLoader;
import app.repository.RemoteDynamicConfigSource;
import app.storage.SaveFileUseCase;
import app.tracking.SendGoogleAnalyticsCtaInteractor;
import app.usecase.DynamicUiUseCase;
import logging.SendLogInteractor;

import common.BaseFragmentMembers;


import consent.ConsentRouter;

import dagger.internal.DoubleCheck;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import di.network.ClaimRepository;
import di.network.NetworkModule;
import di.network.TordeTorApiProvider;



import java.util.Map;

import javax.inject.Provider;

/**
 * The Snap &amp; Send feature component: the builder takes the AppComponent; the component injects
 * the feature (its receipt upload and file cache use cases), the feature injector, and one
 * subcomponent per injected screen. Screens not listed in buildMap are not bound yet.
 */
public final class DaggerTordeTorComponent {

    /**
     * Not instantiable; components are made only through builder().
     */
    private DaggerTordeTorComponent() {
    }

    /**
     * Each call gives a new Builder with no AppComponent set, so build() on it fails until
     * appComponent(...) has been called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one required input; calling appComponent(...) again replaces the earlier value,
     * and build() may be called several times, each time making a separate component.
     */
    public static final class Builder {
        /**
         * Public and null until appComponent(...) sets it; build() checks it again before use.
         */
        public AppComponent appComponent;

        /**
         * Rejects null at once with a NullPointerException, so a missing AppComponent shows up at
         * this call site rather than when a provider first runs; returns the same builder for
         * chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException with a message naming AppComponent when none was set. Each
         * call creates a new TordeTorComponentImpl, and because the database provider is memoized
         * per component, two builds also mean two database instances.
         */
        public TordeTorComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TordeTorComponentImpl(appComponent);
        }
    }

    /**
     * Holds the feature-wide providers that each subcomponent reaches through its componentImpl
     * field. Only databaseProvider is memoized; every other provider builds a new object on each
     * get(), so screens injected from one component share the database instance but receive
     * separate repositories, use cases and SafeLaunchers.
     */
    public static final class TordeTorComponentImpl implements TordeTorComponent {
        /**
         * Source of the app-wide dependencies. Its getters are called lazily inside providers and
         * wrapped in checkNotNullFromComponent, so a getter that returns null throws a
         * NullPointerException when that provider runs, not when this component is built.
         */
        public final AppComponent component;
        /**
         * Inside the anonymous Provider classes below, this refers to the Provider, so they pass
         * this field to the subcomponent factories to hand them the component itself; it is set
         * before the constructor body, so initialize() can already use it.
         */
        public final TordeTorComponentImpl self = this;
        /**
         * The provider fields are raw Providers filled by initialize(); callers cast each get()
         * result to the type they need, such as IoDispatcherProvider or TordeTorRepositoryImpl, so
         * a wrong cast surfaces only at run time as a ClassCastException.
         */
        public Provider consentsSubcomponentFactoryProvider;
        public Provider dispatcherProvider;
        public Provider databaseProvider;
        public Provider syviNorRepositoryProvider;
        public Provider safeLauncherProvider;
        public Provider claimSummaryUseCaseProvider;
        public Provider dashboardSubcomponentFactoryProvider;
        public Provider receiptListSubcomponentFactoryProvider;
        public Provider receiptDetailsSubcomponentFactoryProvider;
        public Provider valreVanSubcomponentFactoryProvider;
        public Provider claimConfirmationSubcomponentFactoryProvider;
        public Provider imagePickerSubcomponentFactoryProvider;
        public Provider bankAccountSubcomponentFactoryProvider;
        public Provider howToClaimSubcomponentFactoryProvider;
        public Provider claimHistoryDetailsSubcomponentFactoryProvider;
        public Provider receiptFullScreenSubcomponentFactoryProvider;

        /**
         * initialize() runs here, before the reference escapes, because inject methods and
         * subcomponent constructors read the provider fields and would see null without it.
         */
        public TordeTorComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            initialize();
        }

        /**
         * Only creates Provider objects; nothing is fetched from the AppComponent until some get()
         * runs. Providers read one another's fields at get() time, so, for example,
         * syviNorRepositoryProvider asks databaseProvider for the database only when a repository
         * is requested, and the assignment order here does not change which object is returned.
         */
        private void initialize() {
            this.consentsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    // A new factory on each call; each one carries this component, so every
                    // subcomponent it creates shares the providers declared here.
                    return new ConsentsSubcomponentFactory(self);
                }
            };
            this.dispatcherProvider = new Provider() {
                @Override
                public IoDispatcherProvider get() {
                    // Wraps the app's coroutine dispatcher provider in a new IoDispatcherProvider
                    // per call; the use cases built in this file take the result as their
                    // dispatcher source.
                    return new IoDispatcherProvider(
                            Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider()));
                }
            };
            // One claim-history database per component.
            this.databaseProvider = DoubleCheck.provider(new Provider() {
                @Override
                public GalreVikDatabase get() {
                    // DoubleCheck runs this body at most once per component, guarded by
                    // double-checked locking, and returns that same database on later calls from
                    // any thread.
                    return AppProviders.Companion.provideGalreVikDatabase(
                            Preconditions.checkNotNullFromComponent(component.getApplicationContext()));
                }
            });
            // Receipts in the preferences cache, claims sent through TordeTorAPI, claim history in Room.
            this.syviNorRepositoryProvider = new Provider() {
                @Override
                public TordeTorRepositoryImpl get() {
                    // Builds a new repository, ReceiptStorage, ClaimRepository and API client on
                    // every call, while the DAO comes from the memoized database, so all
                    // repositories of one component share one database. The app preferences,
                    // Retrofit, application context, StripeConfig and network observer are fetched
                    // from the AppComponent on each call.
                    return new TordeTorRepositoryImpl(
                            new ReceiptStorage(
                                    Preconditions.checkNotNullFromComponent(component.getAppPreferences())),
                            new ClaimRepository(TordeTorApiProvider.provideTordeTorApi(new NetworkModule(),
                                    Preconditions.checkNotNullFromComponent(component.getRetrofit()), null,
                                    Preconditions.checkNotNullFromComponent(component.getApplicationContext())),
                                    Preconditions.checkNotNullFromComponent(component.getStripeConfig()),
                                    Preconditions.checkNotNullFromComponent(component.getNetworkObserver())),
                            GalreVikDaoFactory.provideGalreVikDao((GalreVikDatabase) databaseProvider.get()));
                }
            };
            this.safeLauncherProvider = new Provider() {
                @Override
                public SafeLauncher get() {
                    // A new SafeLauncher with its own CrashReporter over the app's
                    // FirebaseCrashlytics per call; view models receive it directly or through
                    // factories that are given this provider.
                    return new SafeLauncher(new CrashReporter(
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics())));
                }
            };
            this.claimSummaryUseCaseProvider = new Provider() {
                @Override
                public ClaimSummaryUseCase get() {
                    // The dispatcher provider and repository are resolved once per call and handed
                    // to the inner use cases that take them, so HasSnapReceiptsUseCase,
                    // UserKeyUseCase and ReceiptImagesUseCase of one ClaimSummaryUseCase share one
                    // repository; a second get() builds an entirely separate set.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) dispatcherProvider.get();
                    TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) syviNorRepositoryProvider.get();
                    // Fetched once so StoreUserKeyUseCase and UserKeyUseCase receive the same
                    // repository object from this call.
                    UserKeyRepository userKeyRepository =
                            Preconditions.checkNotNullFromComponent(component.getUserKeyRepository());
                    // Argument order is fixed by the constructor: GetPersonInteractor,
                    // HasSnapReceiptsUseCase, StoreUserKeyUseCase, UserKeyUseCase,
                    // ReceiptImagesUseCase, RemoteConfigRepository, then the dispatchers.
                    // RemoteConfigRepository takes the default FirebaseRemoteConfig.getInstance()
                    // directly rather than an AppComponent getter, together with the app's Moshi.
                    return new ClaimSummaryUseCase(
                            new GetPersonInteractor(
                                    Preconditions.checkNotNullFromComponent(component.getBenefitsRepository()),
                                    new GetPartnerId(
                                            Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()),
                                            dispatchers),
                                    dispatchers),
                            new HasSnapReceiptsUseCase(repository, dispatchers),
                            new StoreUserKeyUseCase(userKeyRepository, dispatchers),
                            new UserKeyUseCase(repository, userKeyRepository, dispatchers),
                            new ReceiptImagesUseCase(repository, new GetCachedFileDataInteractor(
                                    Preconditions.checkNotNullFromComponent(component.getFileStore()), dispatchers),
                                    dispatchers),
                            new RemoteConfigRepository(FirebaseRemoteConfig.getInstance(),
                                    Preconditions.checkNotNullFromComponent(component.getMoshi())),
                            dispatchers);
                }
            };
            this.dashboardSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    // This and the factory providers that follow repeat the consents pattern: a
                    // new factory per get(), bound to this component, and paired with its screen
                    // class in buildMap.
                    return new DashboardSubcomponentFactory(self);
                }
            };
            this.receiptListSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ReceiptListSubcomponentFactory(self);
                }
            };
            this.receiptDetailsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ReceiptDetailsSubcomponentFactory(self);
                }
            };
            this.valreVanSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ValreVanSubcomponentFactory(self);
                }
            };
            this.claimConfirmationSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ClaimConfirmationSubcomponentFactory(self);
                }
            };
            this.imagePickerSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ImagePickerSubcomponentFactory(self);
                }
            };
            this.bankAccountSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new BankAccountSubcomponentFactory(self);
                }
            };
            this.howToClaimSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HowToClaimSubcomponentFactory(self);
                }
            };
            this.claimHistoryDetailsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ClaimHistoryDetailsSubcomponentFactory(self);
                }
            };
            this.receiptFullScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    // Adding a screen takes three pieces that must agree: a factory provider here,
                    // a factory and subcomponent class below, and a buildMap entry keyed by the
                    // screen's exact class.
                    return new ReceiptFullScreenSubcomponentFactory(self);
                }
            };
        }

        /**
         * Maps each injectable fragment class to its subcomponent-factory provider and is rebuilt
         * on every call. ImmutableMap.Builder.build() throws IllegalArgumentException if a class
         * is put twice, so each screen may appear once. The expected size only presizes the
         * builder; all eleven entries are kept.
         */
        public final Map buildMap() {
            return ImmutableMap.builderWithExpectedSize(3)
                    .put(SyviNorConsentsView.class, consentsSubcomponentFactoryProvider)
                    .put(SSDashboardView.class, dashboardSubcomponentFactoryProvider)
                    .put(ReceiptListView.class, receiptListSubcomponentFactoryProvider)
                    .put(com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsView.class, receiptDetailsSubcomponentFactoryProvider)
                    .put(com.mivania.tordetor.subfeature.valrevan.ValreVanView.class, valreVanSubcomponentFactoryProvider)
                    .put(ClaimConfirmationView.class, claimConfirmationSubcomponentFactoryProvider)
                    .put(ImagePickerView.class, imagePickerSubcomponentFactoryProvider)
                    .put(com.mivania.tordetor.subfeature.bankaccount.BankAccountView.class, bankAccountSubcomponentFactoryProvider)
                    .put(com.mivania.tordetor.subfeature.howtoclaim.SyviNorHowToClaimView.class, howToClaimSubcomponentFactoryProvider)
                    .put(com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsView.class,
                            claimHistoryDetailsSubcomponentFactoryProvider)
                    .put(com.mivania.tordetor.subfeature.receiptfullscreen.ReceiptFullScreenView.class,
                            receiptFullScreenSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Creates a new map and a new DispatchingAndroidInjector on every call, so each injected
         * screen and each TordeTorInjector field gets its own injector over the same factory
         * providers. The string-keyed map is empty, so lookup uses only buildMap's classes,
         * matched by the instance's own class name; a subclass of a listed view, or any unlisted
         * class, makes inject() throw IllegalArgumentException.
         */
        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        /**
         * Sets the feature's two cleanup interactors; each provider get() here builds fresh
         * objects, so the upload use case gets a new repository over the shared database and its
         * own IoDispatcherProvider.
         */
        @Override
        public void inject(TordeTorFeature tordeTorFeature) {
            // Despite its name, the receipt upload use case clears the stored receipts and the
            // claim-history Room database (TordeTorRepositoryImpl.uploadReceipts).
            TordeTorInjector2.injectClearLocalStorageInteractor(tordeTorFeature,
                    interactors.ProvideUploadReceiptsUseCaseFactory.provide(
                            (TordeTorRepositoryImpl) syviNorRepositoryProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get()));
            // ClearFileCacheUseCase works on the app's FileStore rather than on the repository, so
            // the two injected interactors act on different stores.
            TordeTorInjector2.injectDeleteAllFilesInteractor(tordeTorFeature, new ClearFileCacheUseCase(
                    Preconditions.checkNotNullFromComponent(component.getFileStore()),
                    (IoDispatcherProvider) dispatcherProvider.get()));
        }

        /**
         * Both injector fields receive injectors over the same screen map; since
         * dispatchingAndroidInjector() is called twice, they are two distinct instances.
         */
        @Override
        public void inject(TordeTorInjector tordeTorInjector) {
            app.factory.tordetor.TordeTorMembersInjector.injectActivityInjector(
                    tordeTorInjector, dispatchingAndroidInjector());
            app.factory.tordetor.TordeTorMembersInjector.injectFragmentInjector(
                    tordeTorInjector, dispatchingAndroidInjector());
        }
    }

    /**
     * Builds one subcomponent per consents view. The factory holds nothing but the component, so
     * one factory may create subcomponents for several views in turn.
     */
    public static final class ConsentsSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ConsentsSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null fails here with NullPointerException before the cast; an object that is not a
            // SyviNorConsentsView fails the cast with ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ConsentsSubcomponentImpl(componentImpl, (SyviNorConsentsView) instance);
        }
    }

    /**
     * One instance per injected SyviNorConsentsView; its router is made from the view it was
     * created with.
     */
    public static final class ConsentsSubcomponentImpl implements AndroidInjector {
        /**
         * Each subcomponent keeps the component for the shared providers and the dispatching
         * injector; its other fields are built once in the constructor and reused by every
         * inject() call on this subcomponent.
         */
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider routerProvider;

        public ConsentsSubcomponentImpl(TordeTorComponentImpl componentImpl, SyviNorConsentsView view) {
            this.componentImpl = componentImpl;
            // InstanceFactory gives a provider that returns this exact view on every get(); the
            // activity and router providers are built from it rather than from the view directly.
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            this.routerProvider = TordeTorFragmentFactory.create(viewProvider);
        }

        /**
         * A new one-entry map per call; the ViewModelFactory made in inject() is given only
         * SyviNorConsentsViewModel, whose provider from TordeTorConsentsFactory takes nothing from
         * this component.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(SyviNorConsentsViewModel.class, TordeTorConsentsFactory.create())
                    .build();
        }

        @Override
        public void inject(Object object) {
            SyviNorConsentsView instance = (SyviNorConsentsView) object;
            // Each inject() builds a fresh dispatching injector, view-model factory and activity
            // event tracker for this view; none of them is cached in the subcomponent between
            // calls.
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            // The tracker pairs the app's AnalyticsManager with the Activity returned by
            // activityProvider, which is derived from this view.
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // The router passed as the consents presenter comes from routerProvider, built in the
            // constructor from this view's provider.
            TordeTorMembersInjector.injectConsentsPresenter(instance, (ConsentRouter) routerProvider.get());
        }
    }

    public static final class DashboardSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public DashboardSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Same checks as the consents factory: null throws NullPointerException, and any
            // object that is not an SSDashboardView throws ClassCastException.
            Preconditions.checkNotNull(instance);
            return new DashboardSubcomponentImpl(componentImpl, (SSDashboardView) instance);
        }
    }

    /**
     * One instance per injected SSDashboardView: its router is made from the view, its analytics
     * from the app's AnalyticsManager.
     */
    public static final class DashboardSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider routerProvider;
        public Provider analyticsProvider;

        public DashboardSubcomponentImpl(TordeTorComponentImpl componentImpl, SSDashboardView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // The router comes from FragmentViewModelFactory over the view provider and is cast to
            // DashboardNavigator in inject().
            this.routerProvider = FragmentViewModelFactory.create(viewProvider);
            // The AnalyticsManager is reached through an inner Provider rather than fetched here,
            // so this constructor itself does not call that getter.
            this.analyticsProvider = TordetorDataFactory.create(ScreenFactory.create(new Provider() {
                @Override
                public AnalyticsManager get() {
                    return Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getAnalyticsManager());
                }
            }));
        }

        private Map buildProviderMap() {
            // SSDashboardFactory receives the component's claimSummaryUseCaseProvider and
            // safeLauncherProvider themselves, not built objects; both are unscoped, so each get()
            // on them makes a new ClaimSummaryUseCase or SafeLauncher.
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(DashboardViewModel.class, SSDashboardFactory.create(
                            componentImpl.claimSummaryUseCaseProvider, componentImpl.safeLauncherProvider))
                    .build();
        }

        @Override
        public void inject(Object object) {
            // This cast throws ClassCastException for any object other than a dashboard view; the
            // factory's own cast already checks the usual path.
            SSDashboardView instance = (SSDashboardView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // Both get() calls run the factory chains set up in the constructor; the results are
            // cast to DashboardAnalytics and DashboardNavigator respectively.
            SSDashboardInjector.injectPresenter(instance, (app.tordetor.di.DashboardAnalytics) analyticsProvider.get());
            SSDashboardInjector.injectSupportPresenter(instance, (app.tordetor.di.DashboardNavigator) routerProvider.get());
        }
    }

    public static final class ValreVanSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ValreVanSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException; any object that is not a ValreVanView throws
            // ClassCastException on the cast below.
            Preconditions.checkNotNull(instance);
            return new ValreVanSubcomponentImpl(componentImpl,
                    (com.mivania.tordetor.subfeature.valrevan.ValreVanView) instance);
        }
    }

    /**
     * One instance per injected ValreVanView (the claim's last step, opened from the bank account
     * screen): its view model reads and updates the member's claim consents and submits the claim
     * with the receipts kept by the feature's repository; its router is made from the view, its
     * analytics from the app's AnalyticsManager.
     */
    public static final class ValreVanSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider routerProvider;
        public Provider analyticsProvider;
        public Provider viewModelProvider;

        public ValreVanSubcomponentImpl(TordeTorComponentImpl componentImpl,
                com.mivania.tordetor.subfeature.valrevan.ValreVanView view) {
            this.componentImpl = componentImpl;
            // Local alias captured by the anonymous providers below, which call AppComponent
            // getters only when the view model is built.
            AppComponent component = componentImpl.component;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // This ScreenFactory is the one in app.claims.nav, a different class from the imported
            // app.navigation4.ScreenFactory used on the next line; mixing them up changes which
            // router or analytics object is built.
            this.routerProvider = app.claims.nav.ScreenFactory.create(viewProvider);
            this.analyticsProvider = app.claims.nav.ProviderFactory.create(ScreenFactory.create(new Provider() {
                @Override
                public AnalyticsManager get() {
                    return Preconditions.checkNotNullFromComponent(component.getAnalyticsManager());
                }
            }));
            // ValreVanFactory.create takes seven raw providers whose meaning is set only by
            // position: SubmitClaimUseCase, ClearReceiptsUseCase, GetAllReceiptsUseCase2,
            // LoadPersonUseCase, PersonIdSubmitUseCase, CrashReporter and SafeLauncher. Because
            // the providers are raw, swapping two of them still compiles.
            this.viewModelProvider = app.claims.nav.ValreVanFactory.create(
                    new Provider() {
                        @Override
                        public app.claim.SubmitClaimUseCase get() {
                            // Resolved once per call: one dispatcher provider, repository,
                            // FileStore and PolicyRepository feed the interactors below, and
                            // partnerId is shared by GetPersonInteractor and PersonIdLoader, so
                            // one SubmitClaimUseCase sees one consistent set of objects.
                            IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                            TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get();
                            FileStore files = Preconditions.checkNotNullFromComponent(component.getFileStore());
                            app.data.PolicyRepository policyRepository =
                                    Preconditions.checkNotNullFromComponent(component.getPolicyRepository());
                            GetPartnerId partnerId = new GetPartnerId(
                                    Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()), dispatchers);
                            GetPersonInteractor person = new GetPersonInteractor(
                                    Preconditions.checkNotNullFromComponent(component.getBenefitsRepository()), partnerId, dispatchers);
                            // PersonIdLoader and GetPersonInteractor are each passed to two
                            // interactors, the policy-holder details one and the policy-holder
                            // check, which therefore share them.
                            app.interactor.PersonIdLoader policies =
                                    new app.interactor.PersonIdLoader(policyRepository, partnerId, dispatchers);
                            // Argument order: user key repository, date-time repository, the
                            // save-in-history interactor, the submit interactor, policy-holder
                            // details, receipt count, dependant type, FileStore, a new
                            // UuidGenerator, dispatchers. The save-in-history interactor is given
                            // ClearReceiptsUseCase and ClearFileCacheUseCase over the same
                            // repository and FileStore as the rest of this call.
                            return interactors.ProvideSubmitClaimUseCaseFactory.provide(
                                    Preconditions.checkNotNullFromComponent(component.getUserKeyRepository()),
                                    Preconditions.checkNotNullFromComponent(
                                            component.getDateTimeRepository()),
                                    app.di4.InteractorFactory.INSTANCE.createSaveClaimInHistoryInteractor(repository,
                                            new ClearReceiptsUseCase(repository, dispatchers),
                                            new ClearFileCacheUseCase(files, dispatchers), dispatchers),
                                    interactors.ProvideSubmitClaimInteractorFactory.provide(repository, dispatchers),
                                    app.di4.InteractorFactory.INSTANCE.createGetPolicyHolderDetailsInteractor(
                                            person, policies, dispatchers),
                                    app.di4.InteractorFactory.INSTANCE.createGetReceiptCountForClaimInteractor(
                                            repository, dispatchers),
                                    interactors.ProvideDependantTypeUseCaseFactory.provide(
                                            app.di4.InteractorFactory.INSTANCE.createIsUserPolicyHolderInteractor(
                                                    new auth3.AccessTokenFetcher(
                                                            Preconditions.checkNotNullFromComponent(component.getStripeConfig()),
                                                            dispatchers),
                                                    policyRepository, person, policies, dispatchers),
                                            dispatchers),
                                    files, new app.util.UuidGenerator(), dispatchers);
                        }
                    },
                    new Provider() {
                        @Override
                        public ClearReceiptsUseCase get() {
                            // A new ClearReceiptsUseCase over a new repository per call; it shares
                            // the memoized database with the repository inside the submit use
                            // case, not the repository object itself.
                            return new ClearReceiptsUseCase((TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get(),
                                    (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                        }
                    },
                    new Provider() {
                        @Override
                        public GetAllReceiptsUseCase2 get() {
                            // Also built per call over its own repository instance.
                            return new GetAllReceiptsUseCase2((TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get(),
                                    (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                        }
                    },
                    new Provider() {
                        @Override
                        public app.person.LoadPersonUseCase get() {
                            // LoadPersonUseCase gets its own AccessTokenFetcher and GetPartnerId,
                            // separate from those inside the submit use case even though both read
                            // the same AppComponent services.
                            IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                            return new app.person.LoadPersonUseCase(
                                    new auth3.AccessTokenFetcher(
                                            Preconditions.checkNotNullFromComponent(component.getStripeConfig()), dispatchers),
                                    Preconditions.checkNotNullFromComponent(component.getBenefitsRepository()),
                                    new GetPartnerId(
                                            Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()), dispatchers),
                                    dispatchers);
                        }
                    },
                    new Provider() {
                        @Override
                        public app.usecase.PersonIdSubmitUseCase get() {
                            IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                            // Unlike LoadPersonUseCase, this one takes the StripeConfig directly
                            // instead of an AccessTokenFetcher built from it.
                            return new app.usecase.PersonIdSubmitUseCase(
                                    Preconditions.checkNotNullFromComponent(component.getStripeConfig()),
                                    Preconditions.checkNotNullFromComponent(component.getBenefitsRepository()),
                                    new GetPartnerId(
                                            Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()), dispatchers),
                                    dispatchers);
                        }
                    },
                    new Provider() {
                        @Override
                        public CrashReporter get() {
                            // A new CrashReporter per get() over the app's FirebaseCrashlytics;
                            // the SafeLauncher argument that follows is the component's provider,
                            // passed through unchanged.
                            return new CrashReporter(
                                    Preconditions.checkNotNullFromComponent(component.getCrashlytics()));
                        }
                    },
                    componentImpl.safeLauncherProvider);
        }

        private Map buildProviderMap() {
            // One entry keyed by ValreVanViewModel; the provider is created once per subcomponent,
            // so the map rebuilt on each inject() still points at the same provider object.
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(com.mivania.tordetor.subfeature.valrevan.ValreVanViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            com.mivania.tordetor.subfeature.valrevan.ValreVanView instance =
                    (com.mivania.tordetor.subfeature.valrevan.ValreVanView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // The analytics result is cast to AnalyticsTracker and the router result to
            // ConsentNavigator; the analytics comes from the app's AnalyticsManager, the router
            // from this view's provider.
            app.claims.nav.ValreVanInjector.injectPresenter(instance,
                    (app.claims.nav.AnalyticsTracker) analyticsProvider.get());
            app.claims.nav.ValreVanInjector.injectNavigator(instance,
                    (app.claims.nav.ConsentNavigator) routerProvider.get());
        }
    }

    public static final class BankAccountSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public BankAccountSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-BankAccountView throws
            // ClassCastException on the cast below.
            Preconditions.checkNotNull(instance);
            return new BankAccountSubcomponentImpl(componentImpl,
                    (com.mivania.tordetor.subfeature.bankaccount.BankAccountView) instance);
        }
    }

    /**
     * One instance per injected BankAccountView (the bank account step, opened from the receipt
     * list): its view model loads the member's partner account and the bank-update remote config,
     * validates the names, IBAN and BIC and saves them to the partner account, and clears the
     * receipts when the claim is cancelled; its router is made from the view, its analytics from
     * the app's AnalyticsManager.
     */
    public static final class BankAccountSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider viewModelProvider;

        public BankAccountSubcomponentImpl(TordeTorComponentImpl componentImpl,
                com.mivania.tordetor.subfeature.bankaccount.BankAccountView view) {
            this.componentImpl = componentImpl;
            AppComponent component = componentImpl.component;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // A new BankAccountViewModel with a new dependency graph on each get(); the objects
            // fetched at the top of the body are shared only inside that one graph.
            this.viewModelProvider = new Provider() {
                @Override
                public com.mivania.tordetor.subfeature.bankaccount.BankAccountViewModel get() {
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    // The local names auth and person hold the StripeConfig and PolicyRepository;
                    // together with partnerId they go to both GetPartnerAccountInteractor and the
                    // save-partner-account interactor, so loading and saving use the same objects.
                    StripeConfig auth = Preconditions.checkNotNullFromComponent(component.getStripeConfig());
                    app.data.PolicyRepository person =
                            Preconditions.checkNotNullFromComponent(component.getPolicyRepository());
                    GetPartnerId partnerId = new GetPartnerId(
                            Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()), dispatchers);
                    // One RemoteConfigRepository over the default FirebaseRemoteConfig serves both
                    // GetBankUpdateRemoteConfigUseCase and IbanBicValidatorInteractor.
                    RemoteConfigRepository remoteConfig = new RemoteConfigRepository(FirebaseRemoteConfig.getInstance(),
                            Preconditions.checkNotNullFromComponent(component.getMoshi()));
                    FirebaseCrashlytics crashlytics =
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics());
                    // Constructor order: LoadPartnerBankUpdateUseCase, the name
                    // ValidationInteractor, the bank-account save interactor, ClearReceiptsUseCase
                    // over a new repository, FirebaseCrashlytics, then the component's
                    // SafeLauncher.
                    return new com.mivania.tordetor.subfeature.bankaccount.BankAccountViewModel(
                            new app.claims.usecase.LoadPartnerBankUpdateUseCase(
                                    new app.partneraccount.GetPartnerAccountInteractor(auth, person, partnerId, dispatchers),
                                    new app.claims.usecase.GetBankUpdateRemoteConfigUseCase(remoteConfig, dispatchers),
                                    dispatchers),
                            new app.profile.ValidationInteractor(new app.form.field.NameValidatorImpl(), dispatchers),
                            interactors.ProvideBankAccountSaveInteractorFactory.provide(
                                    new app.iban.IbanBicValidatorInteractor(remoteConfig, dispatchers),
                                    app.di4.InteractorFactory.INSTANCE.createSavePartnerAccountInteractor(
                                            auth, person, partnerId, dispatchers),
                                    dispatchers),
                            new ClearReceiptsUseCase((TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get(),
                                    dispatchers),
                            crashlytics,
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        /**
         * A single entry for BankAccountViewModel; the provider object is created once in the
         * constructor, while each get() on it builds a new view model graph.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(com.mivania.tordetor.subfeature.bankaccount.BankAccountViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            com.mivania.tordetor.subfeature.bankaccount.BankAccountView instance =
                    (com.mivania.tordetor.subfeature.bankaccount.BankAccountView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // This screen gets its router and analytics by direct field assignment rather than
            // through a members injector. The navigator wraps the view itself; the analytics calls
            // ScreenFactory.newInstance at once, so the AnalyticsManager getter runs during
            // inject().
            instance.router = new app.bankaccount.BankAccountNavigator((Fragment) viewProvider.get());
            instance.analytics = new app.bankaccount.BankAccountAnalytics(ScreenFactory.newInstance(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager())));
        }
    }

    public static final class ReceiptListSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ReceiptListSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-ReceiptListView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ReceiptListSubcomponentImpl(componentImpl, (ReceiptListView) instance);
        }
    }

    /**
     * One instance per injected ReceiptListView: its view model reads, deletes and clears the
     * receipts kept by the feature's repository; its router is made from the view, its analytics
     * from the app's AnalyticsManager.
     */
    public static final class ReceiptListSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider viewModelProvider;

        public ReceiptListSubcomponentImpl(TordeTorComponentImpl componentImpl, ReceiptListView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // The provider is built once here; each get() on it makes a new ReceiptListViewModel
            // with fresh use cases over a new repository.
            this.viewModelProvider = new Provider() {
                @Override
                public ReceiptListViewModel get() {
                    // One dispatcher provider and one repository are shared by
                    // GetAllReceiptsUseCase2, DeleteReceiptUseCase and ClearReceiptsUseCase within
                    // each view model; DeleteReceiptUseCase also receives the app's FileStore.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get();
                    return new ReceiptListViewModel(
                            new GetAllReceiptsUseCase2(repository, dispatchers),
                            new DeleteReceiptUseCase(repository,
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getFileStore()),
                                    dispatchers),
                            new ClearReceiptsUseCase(repository, dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        /**
         * A single entry for ReceiptListViewModel; rebuilt on each inject() but pointing at the
         * provider made in the constructor.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(ReceiptListViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            ReceiptListView instance = (ReceiptListView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // Router and analytics are assigned straight to the view's fields; ReceiptNavigator
            // wraps this view, and ScreenAnalytics gets a ScreenFactory created immediately from
            // the AppComponent's AnalyticsManager.
            instance.router = new ReceiptNavigator((Fragment) viewProvider.get());
            instance.analytics = new ScreenAnalytics(ScreenFactory.newInstance(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager())));
        }
    }

    public static final class ReceiptDetailsSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ReceiptDetailsSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-ReceiptDetailsView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ReceiptDetailsSubcomponentImpl(componentImpl,
                    (com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsView) instance);
        }
    }

    /**
     * One instance per injected ReceiptDetailsView: its view model reads the receipt, the persons
     * and the treatment types, and saves the receipt to the feature's repository; its router (date
     * picker, full-screen image) is made from the view, its analytics from the app's AnalyticsManager.
     */
    public static final class ReceiptDetailsSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider syviNorUseCaseProvider;
        public Provider saveReceiptWorkflowUseCaseProvider;
        public Provider mapperProvider;
        public Provider filterReceiptsUseCaseProvider;
        public Provider viewModelProvider;

        public ReceiptDetailsSubcomponentImpl(TordeTorComponentImpl componentImpl,
                com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            this.syviNorUseCaseProvider = new Provider() {
                @Override
                public app.receipt2.SyviNorUseCase get() {
                    // Per call, getPartnerId and benefitsRepository are shared by
                    // GetPersonsInteractor and GetPersonInteractor, and fileStore by
                    // LoadReceiptImage64Interactor and its inner GetCachedFileDataInteractor. The
                    // UserDetailsStore getter is called twice, once for GetPartnerId and once for
                    // PartnerSchemeUseCase.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get();
                    GetPartnerId getPartnerId = new GetPartnerId(
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getUserDetailsStore()), dispatchers);
                    BenefitsRepository benefitsRepository =
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getBenefitsRepository());
                    FileStore fileStore = Preconditions.checkNotNullFromComponent(componentImpl.component.getFileStore());
                    // Argument order: the repository, LoadReceiptImage64Interactor,
                    // GetPersonsInteractor (which also takes the StripeConfig),
                    // GetPersonInteractor, PartnerSchemeUseCase over its own
                    // RemoteConfigRepository, then dispatchers.
                    return new app.receipt2.SyviNorUseCase(
                            repository,
                            new app.receipt2.LoadReceiptImage64Interactor(fileStore,
                                    new GetCachedFileDataInteractor(fileStore, dispatchers), dispatchers),
                            new app.person2.GetPersonsInteractor(benefitsRepository, getPartnerId,
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getStripeConfig()), dispatchers),
                            new GetPersonInteractor(benefitsRepository, getPartnerId, dispatchers),
                            new app.claim.PartnerSchemeUseCase(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getUserDetailsStore()),
                                    new RemoteConfigRepository(FirebaseRemoteConfig.getInstance(),
                                            Preconditions.checkNotNullFromComponent(componentImpl.component.getMoshi())),
                                    dispatchers),
                            dispatchers);
                }
            };
            this.saveReceiptWorkflowUseCaseProvider = new Provider() {
                @Override
                public app.receipt2.SaveReceiptWorkflowUseCase get() {
                    // The three save use cases receive one repository from this call;
                    // SaveReceiptIfNewUseCase gets it both directly and through its
                    // GetAllReceiptsUseCase, so both paths inside it use the same repository
                    // object.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get();
                    return new app.receipt2.SaveReceiptWorkflowUseCase(
                            new app.receipt2.SaveReceiptUseCase(repository, dispatchers),
                            new app.receipt2.SaveEditableReceiptUseCase(repository, dispatchers),
                            new app.receipt2.SaveReceiptIfNewUseCase(
                                    new app.receipt2.GetAllReceiptsUseCase(repository, dispatchers), repository, dispatchers),
                            dispatchers);
                }
            };
            // Resources come from the application context, not from the view's activity, and are
            // looked up inside the inner provider rather than when this subcomponent is
            // constructed.
            this.mapperProvider = app.receipt.ResourcesFactory.create(new Provider() {
                @Override
                public android.content.res.Resources get() {
                    return (Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getApplicationContext())).getResources();
                }
            });
            this.filterReceiptsUseCaseProvider = new Provider() {
                @Override
                public app.receipt2.FilterReceiptsUseCase get() {
                    // FilterReceiptsUseCase takes only the dispatchers; it is given no repository.
                    return new app.receipt2.FilterReceiptsUseCase((IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            // ReceiptDetailsFactory.create receives five raw providers by position:
            // SyviNorUseCase, SaveReceiptWorkflowUseCase, the Resources-based mapper,
            // FilterReceiptsUseCase and the component's SafeLauncher; swapping two still compiles.
            this.viewModelProvider = app.receipt.ui.ReceiptDetailsFactory.create(syviNorUseCaseProvider,
                    saveReceiptWorkflowUseCaseProvider, mapperProvider, filterReceiptsUseCaseProvider,
                    componentImpl.safeLauncherProvider);
        }

        /**
         * A single entry for ReceiptDetailsViewModel, pointing at the ReceiptDetailsFactory
         * provider made in the constructor.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsView instance =
                    (com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // Presenter and helper are built directly with newInstance on each inject() rather
            // than through stored providers; the presenter uses the app's AnalyticsManager and the
            // helper wraps this view.
            app.receipt.ui.ReceiptDetailsMembersInjector.injectPresenter(instance,
                    app.receipt.ui.TordetorPresenterFactory.newInstance(ScreenFactory.newInstance(
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()))));
            app.receipt.ui.ReceiptDetailsMembersInjector.injectHelper(instance,
                    app.receipt.ui.ReceiptFragmentFactory.newInstance((Fragment) viewProvider.get()));
        }
    }

    public static final class ClaimConfirmationSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ClaimConfirmationSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-ClaimConfirmationView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ClaimConfirmationSubcomponentImpl(componentImpl, (ClaimConfirmationView) instance);
        }
    }

    /**
     * One instance per injected ClaimConfirmationView: the page's dynamic view model shows the
     * blocks the view builds, the rate-app view model asks for a rating when the member is done,
     * and the router opens home, the feedback e-mail or the store review from the view's activity.
     */
    public static final class ClaimConfirmationSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider routerProvider;
        public Provider sessionStoreProvider;
        public Provider rateAppViewModelProvider;
        public Provider dynamicViewModelProvider;

        public ClaimConfirmationSubcomponentImpl(TordeTorComponentImpl componentImpl, ClaimConfirmationView view) {
            this.componentImpl = componentImpl;
            AppComponent component = componentImpl.component;
            this.viewProvider = InstanceFactory.create(view);
            // Unlike the other subcomponents, the activity comes from FragmentActivityFactory;
            // this one provider feeds the review manager, the review controller and the activity
            // event tracker in inject().
            this.activityProvider = FragmentActivityFactory.create(viewProvider);
            // The router is a ReviewPromptFactory over a review controller and the view; the
            // review controller takes the activity provider and a ReviewManagerFactory2 built from
            // the same activity provider.
            this.routerProvider = ReviewPromptFactory.create(
                    ReviewControllerFactory.create(activityProvider, ReviewManagerFactory2.create(activityProvider)),
                    viewProvider);
            // Lambda providers: the session store provider is shared by the cooldown check and the
            // feedback device-info use case, and calls the getter on each get().
            this.sessionStoreProvider = () -> Preconditions.checkNotNullFromComponent(component.getSessionStore());
            // ConfirmationPresenterFactory gets three providers in order: the cooldown check, the
            // feedback device-info use case and the component's SafeLauncher. The inner
            // GetPartnerId lambda resolves the dispatchers each time it runs.
            this.rateAppViewModelProvider = ConfirmationPresenterFactory.create(
                    ProvideCooldownCheckUseCaseFactory.create(sessionStoreProvider,
                            () -> Preconditions.checkNotNullFromComponent(component.getDateTimeRepository()),
                            componentImpl.dispatcherProvider),
                    ProvideFeedbackDeviceInfoUseCaseFactory.create(
                            ConverterProvider.create(
                                    () -> Preconditions.checkNotNullFromComponent(component.getDeviceInfoService()),
                                    () -> new GetPartnerId(Preconditions.checkNotNullFromComponent(
                                            component.getUserDetailsStore()), (IoDispatcherProvider) componentImpl.dispatcherProvider.get()),
                                    componentImpl.dispatcherProvider),
                            sessionStoreProvider, componentImpl.dispatcherProvider),
                    componentImpl.safeLauncherProvider);
            this.dynamicViewModelProvider = new Provider() {
                @Override
                public DynamicViewModel get() {
                    // Per call, partnerId is shared by SendLogInteractor and its PersonIdLoader;
                    // userDetails also goes to PlaceholderResolver, and policies to both
                    // PersonIdLoader and PlaceholderResolver.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    app.data.UserDetailsStore userDetails =
                            Preconditions.checkNotNullFromComponent(component.getUserDetailsStore());
                    app.data.PolicyRepository policies =
                            Preconditions.checkNotNullFromComponent(component.getPolicyRepository());
                    GetPartnerId partnerId = new GetPartnerId(userDetails, dispatchers);
                    // Two different classes share the name CallToActionMapper: this one from
                    // app.dynamic.mapper is shared by the section and card model mappers, while
                    // app.dynamic.CallToActionMapper is created twice further down for the
                    // view-state mappers.
                    app.dynamic.mapper.CallToActionMapper callToActions = new app.dynamic.mapper.CallToActionMapper();
                    // One item mapper, with an IconMapper over the application context, is shared
                    // by the section and card view-state mappers; each model mapper gets its own
                    // IconListParser.
                    DynamicItemViewStateMapper items = new DynamicItemViewStateMapper(new IconMapper(
                            Preconditions.checkNotNullFromComponent(component.getApplicationContext())));
                    // DynamicViewModel argument order: SendLogInteractor, DynamicUiUseCase over
                    // the default FirebaseRemoteConfig, DynamicViewModelMapper, the analytics CTA
                    // interactor, then the component's SafeLauncher.
                    return new DynamicViewModel(
                            new SendLogInteractor(Preconditions.checkNotNullFromComponent(
                                    component.getLogUploader()), partnerId, new PersonIdLoader(policies, partnerId, dispatchers),
                                    Preconditions.checkNotNullFromComponent(
                                            component.getDateTimeRepository()), dispatchers),
                            new DynamicUiUseCase(new RemoteDynamicConfigSource(FirebaseRemoteConfig.getInstance(),
                                    new DynamicModelMapper(new DynamicSectionMapper(callToActions, new IconListParser()),
                                            new DynamicSectionCardMapper(callToActions, new IconListParser()),
                                            new MessageParser(), new CentreHeaderMapper()),
                                    new PlaceholderResolver(policies, userDetails)), dispatchers),
                            new DynamicViewModelMapper(new AnnouncementBannerViewStateMapper(),
                                    new DynamicSectionViewStateMapper(new app.dynamic.CallToActionMapper(), items),
                                    new SectionCardViewStateMapper(new app.dynamic.CallToActionMapper(), items),
                                    new CentreHeaderViewStateMapper()),
                            new SendGoogleAnalyticsCtaInteractor(Preconditions.checkNotNullFromComponent(
                                    component.getAnalyticsManager()), dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        /**
         * Two view models are served from one factory; a duplicate key here would make build()
         * throw IllegalArgumentException.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(2)
                    .put(DynamicViewModel.class, dynamicViewModelProvider)
                    .put(RateAppConfirmationViewModel.class, rateAppViewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            ClaimConfirmationView instance = (ClaimConfirmationView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            // The tracker receives the Activity from FragmentActivityFactory, the same provider
            // the review components use.
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // The router built in the constructor is cast to ClaimConfirmationFragment and
            // injected as the view's presenter.
            ClaimConfirmationView_MembersInjector.injectPresenter(instance, (ClaimConfirmationFragment) routerProvider.get());
        }
    }

    public static final class ImagePickerSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ImagePickerSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-ImagePickerView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ImagePickerSubcomponentImpl(componentImpl, (ImagePickerView) instance);
        }
    }

    /**
     * One instance per injected ImagePickerView (the receipt list's camera-or-gallery dialog): its
     * view model keeps the chosen picture in the app's file store; its router starts the camera or
     * the gallery for the view and hands the picture's id back to the screen below.
     */
    public static final class ImagePickerSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider viewModelProvider;

        public ImagePickerSubcomponentImpl(TordeTorComponentImpl componentImpl, ImagePickerView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // Built anew per get(); nothing here is memoized, so a second view model gets a second
            // set of file use cases.
            this.viewModelProvider = new Provider() {
                @Override
                public ImagePickerViewModel get() {
                    // Per call, one FileStore backs the read, delete and save use cases;
                    // GalleryBitmapLoader uses the application's ContentResolver rather than the
                    // activity's.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    FileStore files = Preconditions.checkNotNullFromComponent(componentImpl.component.getFileStore());
                    return new ImagePickerViewModel(
                            new GalleryBitmapLoader((Preconditions.checkNotNullFromComponent(
                                    componentImpl.component.getApplicationContext())).getContentResolver()),
                            new ReadFileUseCase(files, dispatchers),
                            new DeleteFileUseCase(files, dispatchers),
                            new SaveFileUseCase(files, dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        @Override
        public void inject(Object object) {
            // This screen is set up through its public fields instead of BaseFragmentMembers. One
            // ActivityEventTracker is created and used both inside AnalyticsLogger and as
            // screenAnalyticsRepository.
            ImagePickerView instance = (ImagePickerView) object;
            ActivityEventTracker tracker = new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get());
            // The one-entry map is built inline with ImmutableMap.of instead of a buildProviderMap
            // method; ImagePickerViewModel is its only key.
            instance.factory = new ViewModelFactory(ImmutableMap.of(ImagePickerViewModel.class, viewModelProvider));
            instance.router = new CameraGalleryLauncher((Fragment) viewProvider.get());
            // AnalyticsLogger pairs the tracker with the AppComponent's getAnalytics(), a
            // different getter from the getAnalyticsManager() used for the tracker.
            instance.analytics = new AnalyticsLogger(tracker,
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalytics()));
            instance.screenAnalyticsRepository = tracker;
        }
    }

    public static final class HowToClaimSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public HowToClaimSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-SyviNorHowToClaimView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new HowToClaimSubcomponentImpl(componentImpl,
                    (com.mivania.tordetor.subfeature.howtoclaim.SyviNorHowToClaimView) instance);
        }
    }

    /**
     * One instance per injected SyviNorHowToClaimView (opened by the Snap &amp; Send home's "how it
     * works"): its view model reads the stored receipts, the Snap &amp; Send maintenance notice and the
     * remote make-claim switch; its router is made from the view.
     */
    public static final class HowToClaimSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider routerProvider;
        public Provider viewModelProvider;

        public HowToClaimSubcomponentImpl(TordeTorComponentImpl componentImpl,
                com.mivania.tordetor.subfeature.howtoclaim.SyviNorHowToClaimView view) {
            this.componentImpl = componentImpl;
            AppComponent component = componentImpl.component;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // Router from HowToClaimPresenterFactory over the view; inject() casts it to
            // DashboardAction.
            this.routerProvider = app.di.tordetor.HowToClaimPresenterFactory.create(viewProvider);
            // HowToClaimViewModelFactory gets a provider for the state use case and the
            // component's SafeLauncher provider.
            this.viewModelProvider = app.di.tordetor.HowToClaimViewModelFactory.create(new Provider() {
                @Override
                public app.receipt2.GetSyviNorStateUseCase get() {
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    // The state interactor combines GetAllReceiptsUseCase over a new repository,
                    // the maintenance interactor and RemoteConfigRepository; the object from
                    // getHttpConfig() is passed as a MaintenanceSource through a cast, which
                    // throws ClassCastException if it is not one.
                    return app.di4.InteractorFactory.INSTANCE.createGetSyviNorStateInteractor(
                            new app.receipt2.GetAllReceiptsUseCase(
                                    (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get(), dispatchers),
                            new app.maintenance.GetMaintenanceModelForScopeInteractor((app.data.MaintenanceSource)
                                    Preconditions.checkNotNullFromComponent(component.getHttpConfig()), dispatchers),
                            new RemoteConfigRepository(FirebaseRemoteConfig.getInstance(),
                                    Preconditions.checkNotNullFromComponent(component.getMoshi())),
                            dispatchers);
                }
            }, componentImpl.safeLauncherProvider);
        }

        /**
         * A single entry for HowToClaimViewModel, served by HowToClaimViewModelFactory's provider.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(com.mivania.tordetor.subfeature.howtoclaim.HowToClaimViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            com.mivania.tordetor.subfeature.howtoclaim.SyviNorHowToClaimView instance =
                    (com.mivania.tordetor.subfeature.howtoclaim.SyviNorHowToClaimView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // The router built in the constructor is cast to DashboardAction and injected as the
            // view's presenter.
            app.di.tordetor.SyviNorHowToClaimView_MembersInjector.injectPresenter(instance,
                    (app.di.tordetor.DashboardAction) routerProvider.get());
        }
    }

    public static final class ClaimHistoryDetailsSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ClaimHistoryDetailsSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-GalreVikDetailsView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ClaimHistoryDetailsSubcomponentImpl(componentImpl,
                    (com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsView) instance);
        }
    }

    /**
     * One instance per injected GalreVikDetailsView (a past claim opened from the Snap &amp; Send
     * home): its view model reads the claim's receipts from the claim-history database; its router
     * opens a receipt full screen.
     */
    public static final class ClaimHistoryDetailsSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider viewModelProvider;

        public ClaimHistoryDetailsSubcomponentImpl(TordeTorComponentImpl componentImpl,
                com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            this.viewModelProvider = new Provider() {
                @Override
                public com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsViewModel get() {
                    // ReceiptImagesUseCase argument order: repository, cached-file interactor over
                    // the app's FileStore, dispatchers; the repository's DAO comes from the
                    // memoized database.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    return new com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsViewModel(
                            new ReceiptImagesUseCase((TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get(),
                                    new GetCachedFileDataInteractor(Preconditions.checkNotNullFromComponent(
                                            componentImpl.component.getFileStore()), dispatchers),
                                    dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        /**
         * A single entry for GalreVikDetailsViewModel; each get() on its provider builds a new
         * ReceiptImagesUseCase.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsView instance =
                    (com.mivania.tordetor.subfeature.claimhistorydetails.GalreVikDetailsView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            // The router is assigned directly and wraps this view.
            instance.router = new app.galrevik.ReceiptHistoryNavigator((Fragment) viewProvider.get());
        }
    }

    public static final class ReceiptFullScreenSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ReceiptFullScreenSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Null throws NullPointerException, and a non-ReceiptFullScreenView throws
            // ClassCastException.
            Preconditions.checkNotNull(instance);
            return new ReceiptFullScreenSubcomponentImpl(componentImpl,
                    (com.mivania.tordetor.subfeature.receiptfullscreen.ReceiptFullScreenView) instance);
        }
    }

    /**
     * One instance per injected ReceiptFullScreenView (opened from the receipt form or a past
     * claim's details): its view model shows the receipt picture kept in the file store or in the
     * claim-history database.
     */
    public static final class ReceiptFullScreenSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider viewModelProvider;

        public ReceiptFullScreenSubcomponentImpl(TordeTorComponentImpl componentImpl,
                com.mivania.tordetor.subfeature.receiptfullscreen.ReceiptFullScreenView view) {
            this.componentImpl = componentImpl;
            AppComponent component = componentImpl.component;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            // Local, unscoped provider used twice: once inside LoadReceiptImage64Interactor and
            // once passed to ReportFactory itself; each get() returns a new interactor, so the two
            // uses do not share one instance.
            Provider cachedFileProvider = new Provider() {
                @Override
                public GetCachedFileDataInteractor get() {
                    return new GetCachedFileDataInteractor(Preconditions.checkNotNullFromComponent(
                            component.getFileStore()), (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            // ReportFactory.create takes, by position: the image-loading interactor,
            // FetchReceiptImageUseCase over a new repository, the cached-file provider, a lambda
            // fetching FirebaseCrashlytics, and the component's SafeLauncher.
            this.viewModelProvider = app.di.core.ReportFactory.create(
                    new Provider() {
                        @Override
                        public app.receipt2.LoadReceiptImage64Interactor get() {
                            // The inner cached-file interactor comes from cachedFileProvider, so
                            // it is built from the same FileStore getter as the one passed to
                            // ReportFactory.
                            return new app.receipt2.LoadReceiptImage64Interactor(
                                    Preconditions.checkNotNullFromComponent(component.getFileStore()),
                                    (GetCachedFileDataInteractor) cachedFileProvider.get(),
                                    (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                        }
                    },
                    new Provider() {
                        @Override
                        public app.receipt2.FetchReceiptImageUseCase get() {
                            // FetchReceiptImageUseCase reads through a new repository whose DAO
                            // comes from the memoized database.
                            return new app.receipt2.FetchReceiptImageUseCase(
                                    (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get(),
                                    (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                        }
                    },
                    cachedFileProvider,
                    () -> Preconditions.checkNotNullFromComponent(component.getCrashlytics()),
                    componentImpl.safeLauncherProvider);
        }

        /**
         * One entry keyed by ReceiptFullScreenViewModel from app.di.core, not a class in the
         * receiptfullscreen package.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(app.di.core.ReceiptFullScreenViewModel.class, viewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            com.mivania.tordetor.subfeature.receiptfullscreen.ReceiptFullScreenView instance =
                    (com.mivania.tordetor.subfeature.receiptfullscreen.ReceiptFullScreenView) object;
            // Only the three base members are injected; this screen receives no router, presenter
            // or analytics object here.
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
        }
    }
}
