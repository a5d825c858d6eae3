package com.mivania.tordetor.dagger;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import app.claim.ReceiptImagesUseCase;
import app.claim.UserKeyUseCase;
import app.claims.usecase.StoreUserKeyUseCase;
import app.common3.CoroutineDispatcherProvider;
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
import app.network.NetworkObserver;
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

import common.BaseFragmentMembers;

import com.squareup.moshi.Moshi;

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

import retrofit2.Retrofit;


import java.util.Map;

import javax.inject.Provider;

/**
 * The Snap &amp; Send feature component: the builder takes the AppComponent; the component injects
 * the feature (its receipt upload and file cache use cases), the feature injector, and one
 * subcomponent per injected screen. Screens not listed in buildMap are not bound yet.
 */
public final class DaggerTordeTorComponent {

    private DaggerTordeTorComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public TordeTorComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TordeTorComponentImpl(appComponent);
        }
    }

    public static final class TordeTorComponentImpl implements TordeTorComponent {
        public final AppComponent component;
        public final TordeTorComponentImpl self = this;
        public Provider consentsSubcomponentFactoryProvider;
        public Provider dispatcherProvider;
        public Provider databaseProvider;
        public Provider syviNorRepositoryProvider;
        public Provider safeLauncherProvider;
        public Provider claimSummaryUseCaseProvider;
        public Provider dashboardSubcomponentFactoryProvider;
        public Provider receiptListSubcomponentFactoryProvider;

        public TordeTorComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            initialize();
        }

        private void initialize() {
            this.consentsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ConsentsSubcomponentFactory(self);
                }
            };
            this.dispatcherProvider = new Provider() {
                @Override
                public IoDispatcherProvider get() {
                    return new IoDispatcherProvider((CoroutineDispatcherProvider)
                            Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider()));
                }
            };
            // One claim-history database per component.
            this.databaseProvider = DoubleCheck.provider(new Provider() {
                @Override
                public GalreVikDatabase get() {
                    return AppProviders.Companion.provideGalreVikDatabase((Context)
                            Preconditions.checkNotNullFromComponent(component.getApplicationContext()));
                }
            });
            // Receipts in the preferences cache, claims sent through TordeTorAPI, claim history in Room.
            this.syviNorRepositoryProvider = new Provider() {
                @Override
                public TordeTorRepositoryImpl get() {
                    return new TordeTorRepositoryImpl(
                            new ReceiptStorage((app.preferences.AppPreferences)
                                    Preconditions.checkNotNullFromComponent(component.getAppPreferences())),
                            new ClaimRepository(TordeTorApiProvider.provideTordeTorApi(new NetworkModule(),
                                    (Retrofit) Preconditions.checkNotNullFromComponent(component.getRetrofit()), null,
                                    (Context) Preconditions.checkNotNullFromComponent(component.getApplicationContext())),
                                    (StripeConfig) Preconditions.checkNotNullFromComponent(component.getStripeConfig()),
                                    (NetworkObserver) Preconditions.checkNotNullFromComponent(component.getNetworkObserver())),
                            GalreVikDaoFactory.provideGalreVikDao((GalreVikDatabase) databaseProvider.get()));
                }
            };
            this.safeLauncherProvider = new Provider() {
                @Override
                public SafeLauncher get() {
                    return new SafeLauncher(new CrashReporter((FirebaseCrashlytics)
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics())));
                }
            };
            this.claimSummaryUseCaseProvider = new Provider() {
                @Override
                public ClaimSummaryUseCase get() {
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) dispatcherProvider.get();
                    TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) syviNorRepositoryProvider.get();
                    UserKeyRepository userKeyRepository = (UserKeyRepository)
                            Preconditions.checkNotNullFromComponent(component.getUserKeyRepository());
                    return new ClaimSummaryUseCase(
                            new GetPersonInteractor((BenefitsRepository)
                                    Preconditions.checkNotNullFromComponent(component.getBenefitsRepository()),
                                    new GetPartnerId((app.data.UserDetailsStore)
                                            Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()),
                                            dispatchers),
                                    dispatchers),
                            new HasSnapReceiptsUseCase(repository, dispatchers),
                            new StoreUserKeyUseCase(userKeyRepository, dispatchers),
                            new UserKeyUseCase(repository, userKeyRepository, dispatchers),
                            new ReceiptImagesUseCase(repository, new GetCachedFileDataInteractor((FileStore)
                                    Preconditions.checkNotNullFromComponent(component.getFileStore()), dispatchers),
                                    dispatchers),
                            new RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), (Moshi)
                                    Preconditions.checkNotNullFromComponent(component.getMoshi())),
                            dispatchers);
                }
            };
            this.dashboardSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new DashboardSubcomponentFactory(self);
                }
            };
            this.receiptListSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ReceiptListSubcomponentFactory(self);
                }
            };
        }

        public final Map buildMap() {
            return ImmutableMap.builderWithExpectedSize(3)
                    .put(SyviNorConsentsView.class, consentsSubcomponentFactoryProvider)
                    .put(SSDashboardView.class, dashboardSubcomponentFactoryProvider)
                    .put(ReceiptListView.class, receiptListSubcomponentFactoryProvider)
                    .build();
        }

        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        @Override
        public void inject(TordeTorFeature tordeTorFeature) {
            // The receipt upload use case (clearLocalStorageInteractor) needs the SyviNorRepository,
            // whose local store is the claim-history Room database: not bound yet.
            TordeTorInjector2.injectDeleteAllFilesInteractor(tordeTorFeature, new ClearFileCacheUseCase(
                    (FileStore) Preconditions.checkNotNullFromComponent(component.getFileStore()),
                    (IoDispatcherProvider) dispatcherProvider.get()));
        }

        @Override
        public void inject(TordeTorInjector tordeTorInjector) {
            app.factory.tordetor.TordeTorMembersInjector.injectActivityInjector(
                    tordeTorInjector, dispatchingAndroidInjector());
            app.factory.tordetor.TordeTorMembersInjector.injectFragmentInjector(
                    tordeTorInjector, dispatchingAndroidInjector());
        }
    }

    public static final class ConsentsSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ConsentsSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ConsentsSubcomponentImpl(componentImpl, (SyviNorConsentsView) instance);
        }
    }

    /**
     * One instance per injected SyviNorConsentsView; its router is made from the view it was
     * created with.
     */
    public static final class ConsentsSubcomponentImpl implements AndroidInjector {
        public final TordeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider activityProvider;
        public Provider routerProvider;

        public ConsentsSubcomponentImpl(TordeTorComponentImpl componentImpl, SyviNorConsentsView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.activityProvider = TordeTorActivityFactory.create(viewProvider);
            this.routerProvider = TordeTorFragmentFactory.create(viewProvider);
        }

        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(SyviNorConsentsViewModel.class, TordeTorConsentsFactory.create())
                    .build();
        }

        @Override
        public void inject(Object object) {
            SyviNorConsentsView instance = (SyviNorConsentsView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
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
            this.routerProvider = FragmentViewModelFactory.create(viewProvider);
            this.analyticsProvider = TordetorDataFactory.create(ScreenFactory.create(new Provider() {
                @Override
                public AnalyticsManager get() {
                    return (AnalyticsManager) Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getAnalyticsManager());
                }
            }));
        }

        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(DashboardViewModel.class, SSDashboardFactory.create(
                            componentImpl.claimSummaryUseCaseProvider, componentImpl.safeLauncherProvider))
                    .build();
        }

        @Override
        public void inject(Object object) {
            SSDashboardView instance = (SSDashboardView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            SSDashboardInjector.injectPresenter(instance, (app.tordetor.di.DashboardAnalytics) analyticsProvider.get());
            SSDashboardInjector.injectSupportPresenter(instance, (app.tordetor.di.DashboardNavigator) routerProvider.get());
        }
    }

    public static final class ReceiptListSubcomponentFactory implements AndroidInjector.Factory {
        public final TordeTorComponentImpl componentImpl;

        public ReceiptListSubcomponentFactory(TordeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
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
            this.viewModelProvider = new Provider() {
                @Override
                public ReceiptListViewModel get() {
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    TordeTorRepositoryImpl repository = (TordeTorRepositoryImpl) componentImpl.syviNorRepositoryProvider.get();
                    return new ReceiptListViewModel(
                            new GetAllReceiptsUseCase2(repository, dispatchers),
                            new DeleteReceiptUseCase(repository, (FileStore)
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getFileStore()),
                                    dispatchers),
                            new ClearReceiptsUseCase(repository, dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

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
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    (Activity) activityProvider.get()));
            instance.router = new ReceiptNavigator((Fragment) viewProvider.get());
            instance.analytics = new ScreenAnalytics(ScreenFactory.newInstance((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager())));
        }
    }
}
