/*
 * Wires the Meldavex feature's screens to their dependencies in Dagger-style code. The Builder
 * checks that an AppComponent and a FeatureModule were given, and MeldavexFeatureComponentImpl
 * then creates all of its providers once in initialize(). Feature-wide objects (the Meldavex API,
 * the remote repository and the store) are held by DoubleCheck, so every screen of one component
 * shares them, while use cases are built fresh on each get(). A fragment is injected through a
 * DispatchingAndroidInjector built from buildMap(), which picks the screen's subcomponent factory
 * by class. That subcomponent builds its view model providers, and its inject() fills the
 * fragment's fields, most of them through injectBase.
 */
package com.mivania.meldavex.dagger;

import android.app.Activity;
import app.analytics2.MeldavexRedirectTracker;
import app.analytics2.RegisterOnWebsitePresenterFactory;
import app.analytics2.RegisterOnWebsiteViewMembersInjector;
import com.mivania.meldavex.registeronwebsite.mvvm.RegisterOnWebsiteView;
import com.mivania.meldavex.melrabex.melrabexDialog.CheckTermsAndConsentDialog;
import app.nav.sellero.ScanIdFragmentFactory;
import app.nav.sellero.ScanIdMembersInjector;
import app.nav.sellero.ScanIdPresenterFactory;
import com.mivania.meldavex.scanyouridpermissions.ScanYourIdPermissionsView;
import app.feature.factory.GaldeVikUseCase;
import app.galdevik.GaldeVikMembersInjector;
import app.galdevik.ProvideFragmentScopedFactory;
import app.galdevik.ProvideGaldeVikFactory;
import app.galdevik.ProvideGaldeVikPresenterFactory;
import app.register.ui.FragmentDialogProvider;
import app.register.ui.RegisterForMeldavexInjector;
import app.register.ui.RegisterPresenterFactory;
import com.mivania.meldavex.galdevik.GaldeVikView;
import com.mivania.meldavex.galdevik.HowEarnRewardsViewModel;
import com.mivania.meldavex.registerforparkrun.RegisterForMeldavexView;
import app.feature.factory.BuildEmailDataUseCase;
import app.feature.factory.GetRalvoVanAndConditionsInteractor;
import app.feature.factory.ProfileHandlerFactory;
import app.meldavex.terms.RalvoVanModule;
import app.ralvovan.RalvoVanBinderFactory;
import app.ralvovan.RalvoVanPresenterFactory;
import app.ralvovan.RalvoVanViewInjector;
import app.ralvovan.RalvoVanViewModel;
import bradaren.BradaRenBuilderFactory;
import bradaren.BradaRenViewInjector;
import com.mivania.meldavex.bradaren.BradaRenView;
import com.mivania.meldavex.bradaren.BradaRenViewModel;
import com.mivania.meldavex.ralvovan.RalvoVanView;
import android.content.Context;

import analytics.ActivityEventTracker;

import app.analytics.meldavex.HolderFactory;
import app.common3.BaseComposeFragment;
import app.common3.DispatcherFactory;
import app.common3.DispatcherProvider;
import app.common3.ViewModelFactory;
import app.data.AnalyticsRepository;
import app.di.DataModule;
import app.di.MeldaVexApiFactory;
import app.di.data.CacheFactory;
import app.di.data.ContextFactory;
import app.di.data.MeldaVexRepositoryFactory;
import app.di.data.MeldavexUserPreferences;
import app.di.data.RepositoryFactory;
import app.di.data.StoreProvider;
import app.di.melrabex.MelraBexLoadingPresenterFactory;
import app.di.melrabex.MelraBexLoadingViewMembersInjector;
import app.di.parkrunproblems.FragmentPresenterFactory;
import app.di.parkrunproblems.MeldavexProblemsPresenterFactory;
import app.di.parkrunproblems.MeldavexProblemsView_MembersInjector;
import app.di.parkrunproblems.PresenterFactory;
import app.di.whatisparkrun.LinkedModelFactory;
import app.di.whatisparkrun.LinkedPresenterFactory;
import app.di.whatisparkrun.UnlinkedPresenterFactory;
import app.di.whatisparkrun.WhatIsMeldavexUnlinkedView_MembersInjector;
import app.di.whatisparkrun.WhatIsMeldavexLinkedView_MembersInjector;
import app.di2.AppComponent;
import app.di3.ProvideAccessTokenFetcherFactory;
import app.di3.ProvideGetBasicUserInfoInteractorFactory;
import app.di3.ProvidesModule_ProvideRequestFactory;
import app.di6.FeatureModule;
import app.di6.MeldavexFeatureMembersInjector;
import app.di6.ProvideIntegerFactory;
import app.di6.ProvideMeldavexInjectorFactory;
import app.domain.meldavex.ClaimMeldavexVoucherUseCase;
import app.domain.meldavex.VoucherFactoryA;
import app.domain.meldavex.VoucherFactoryB;
import app.domain.meldavex.VoucherFactoryC;
import app.domain.meldavex.VoucherFactoryE;
import app.elsabex.ElsaBexMembersInjector;
import app.elsabex.ProvideElsaBexPresenterFactory;
import app.elsabex.ProvideMarkwonFactory;
import app.elsabex.ProvideVoucherFragmentStateFactory;
import app.elsabex.ProvideVoucherRouterFactory;
import app.elsabex.ProvideVoucherViewModelFactory;
import app.feature.factory.AccountDetailsFactory;
import app.injection.storage.VoucherUiMapper;
import com.mivania.meldavex.elsabex.ElsaBexView;
import com.mivania.meldavex.elsabex.ElsaBexViewModel;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.faq.di.FaqFragmentFactory;
import app.faq.di.MeldavexFaqInjector;
import app.feature.factory.FetchRemoteImagesUseCase;
import app.feature.factory.ResetMeldavexDataUseCase;
import app.meldavex.api.AccountApi;
import app.meldavex.api.MeldavexHeroApi;
import app.meldavex.api.PartnerApi;
import app.meldavex.join.ComponentFactory;
import app.meldavex.join.FragmentFactory;
import app.meldavex.join.JoinImagesViewModel;
import app.meldavex.join.JoinMeldavexInjector;
import app.meldavex.join.StorageFactory;
import app.meldavex.voucher.ElsaBexLoadingMembersInjector;
import app.meldavex.voucher.VoucherFragmentFactory;
import app.meldavex.voucher.VoucherLoadingFactory;
import app.meldavex.voucher.VoucherSingleFactory;
import app.melrabex.di.MelraBexFormFactory;
import app.melrabex.thankyou.MelraBexThankYouNavigator;
import app.network.ApiComponent;
import app.network.ApiModule;
import app.network.NetworkModule;
import app.person2.GetPersonInteractor;
import app.profile.FormatPhoneNumberInteractor;
import app.profile.GetBasicUserInfoInteractor;
import app.renviza.RenviZaPresenterFactory;
import app.renviza.RenviZaRouterFactory;
import app.renviza.RenviZaViewInjector;
import app.rewards.info.MeldavexCacheFactory;
import app.rewards.view.RewardsView;
import app.usecase.GetPartnerId;

import com.google.common.collect.ImmutableMap;
import com.mivania.meldavex.MeldavexFeatureImpl;
import com.mivania.meldavex.melrabex.nominateheroform.MelraBexFormViewModel;
import com.mivania.meldavex.melrabex.nominateheroloading.MelraBexLoadingView;
import com.mivania.meldavex.melrabex.nominateheroloading.MelraBexLoadingViewModel;
import com.mivania.meldavex.melrabex.nominateheroreason.MelraBexReasonView;
import com.mivania.meldavex.melrabex.nominateherothankyou.MelraBexThankYouView;
import com.mivania.meldavex.parkrunfaq.MeldavexFaqView;
import com.mivania.meldavex.parkrunjoin.JoinMeldavexView;
import com.mivania.meldavex.redeemyourvoucherloading.ElsaBexLoadingView;
import com.mivania.meldavex.redeemyourvoucherloading.ElsaBexLoadingViewModel;
import com.mivania.meldavex.renviza.RenviZaView;
import com.mivania.meldavex.whatisparkrun.WhatIsMeldavexLinkedView;
import com.mivania.meldavex.whatisparkrun.WhatIsMeldavexUnlinkedView;
import com.mivania.meldavex.parkrunproblems.MeldavexProblemsView;
import com.mivania.meldavex.parkrunproblems.MeldavexProblemsViewModel;
import app.support.DeviceInfoSummary;

import common.BaseFragmentMembers;

import commonservices.GetCountriesUseCase;
import commonservices.MelraBexUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import melrabex.FragmentDelegate;

import okhttp3.OkHttpClient;

import app.activity.ControllerFactory;
import app.activity.GetActivityFeed;
import app.cyterel.di.CyteRelDetailsFactory;
import app.cyterel.di.CyteRelDetailsViewInjector;
import app.cyterel.di.CyteRelDetailsViewModel;
import app.cyterel.di.CyteRelPresenterFactory;
import app.factory.core.ActivityHistoryFragmentHost;
import app.factory.core.ActivityHistoryViewInjector;
import app.factory.core.ActivityHistoryViewModel;
import app.factory.core.EngineAndConfigFactory;
import app.markdown.MarkdownFactory;
import activity.compose.FragmentAdapterFactory;
import activity.compose.MeldavexHomeViewMembersInjector;
import activity.compose.MeldavexHomeViewModelFactory;
import activity.compose.SingleDependencyFactory;
import app.activity.GatewayFactory;
import app.activity.RouterFactory;
import app.domain.meldavex.VoucherFactoryD;
import app.factory.view.MarkwonModule;
import app.factory.view.ViewModelModule;
import app.factory.view.VoucherViewInjector;
import app.feature.factory.SubmitMeldavexUserDataUseCase;
import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView;
import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherViewModel;
import com.mivania.meldavex.myactivity.MeldavexHomeView;
import com.mivania.meldavex.myactivity.MyActivityViewModel;
import feature.callback.factory.RewardPartnersAndAmountUseCase;
import resources.StaticResProvider;
import app.melrabex.di.MelraBexFragmentFactory;
import app.melrabex.di.MelraBexSessionFactory;
import app.melrabex.di.MelraBexViewInjector;
import com.mivania.meldavex.melrabex.nominateheroform.MelraBexView;
import app.feature.factory.MeldavexIdValidator;
import app.melrabex.analytics.MelraBexTracker;
import com.mivania.meldavex.scanyouridbarcode.ScanYourIdBarcodeView;
import com.mivania.meldavex.scanyouridbarcode.ScanYourIdBarcodeViewModel;
import app.claim.inject.ClaimPresenterFactory;
import app.claim.inject.FragmentViewFactory;
import app.claim.inject.MeldavexClaimBottomSheetView_MembersInjector;
import app.claim.inject.MeldavexClaimsViewModel;
import app.domain.meldavex.VoucherFactoryF;
import app.feature.factory.GetRemoteConfigValueUseCase;
import com.mivania.meldavex.parkrunclaimbottomsheet.MeldavexClaimBottomSheetView;
import di.report.ReportFactory;
import di.report.RewardsViewModel;
import app.di.sellero.SelleRoLoadingPresenterFactory;
import app.di.sellero.SelleRoLoadingViewMembersInjector;
import app.feature.factory.StatusFactory;
import app.feature.factory.SubmitMeldavexIdUseCase;
import app.usecase.SetPersonFlagUseCase;
import app.usecase.ForceEligibilitiesUpdateUseCase;
import app.usecase.ServiceEligibilityUseCase;
import app.feature.factory.GetLinkedStatusUseCase;
import app.meldelor.di.FragmentHostFactory;
import app.meldelor.di.MeldeLorPresenterFactory;
import app.meldelor.di.MeldeLorViewMembers;
import com.mivania.meldavex.meldelor.MeldeLorView;
import com.mivania.meldavex.meldelor.MeldeLorViewModel;
import com.mivania.meldavex.sellero.SelleRoView;
import com.mivania.meldavex.sellero.SelleRoViewModel;
import com.mivania.meldavex.sellero.loading.AddMeldavexIdViewModel;
import com.mivania.meldavex.sellero.loading.SelleRoLoadingView;
import com.mivania.meldavex.sellero.shareMyDetails.ShareMyDetailsView;
import sellero.AddIdAnalytics;
import sellero.FragmentScopedFactory;
import sellero.SelleRoPresenterFactory;
import sellero.SelleRoViewInjector;
import sellero.sharemydetails.ShareMyDetailsPresenterFactory;
import sellero.sharemydetails.ShareMyDetailsViewInjector;
import com.mivania.meldavex.myactivityhistory.ActivityHistoryView;
import com.mivania.meldavex.rewardpartnerdetails.CyteRelDetailsView;

/**
 * The Meldavex (rewards) feature component: the builder takes the AppComponent and the feature
 * module, and the component hands out one subcomponent per Meldavex screen that compiles. The
 * Meldavex API is built by the feature's own NetworkModule (ApiComponent) on the app's
 * environment, http client parts and Moshi.
 */
public abstract class DaggerMeldavexFeatureComponent {

    /**
     * Entry point for callers. It returns a new, empty Builder on each call, so two builds never
     * share builder state; both appComponent and featureModule must be set before build().
     */
    public static MeldavexFeatureComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs the component cannot make itself. Both fields stay null until they
     * are set, and build() checks both, so a caller that forgets one gets an exception from
     * build() instead of a component with a missing dependency.
     */
    public static final class Builder implements MeldavexFeatureComponent.Builder {
        public AppComponent appComponent;
        public FeatureModule featureModule;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws a NullPointerException at once, so a null
            // AppComponent is rejected here rather than surfacing later inside a provider's get().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder featureModule(FeatureModule module) {
            // Same fail-fast rule as appComponent: a null module throws a NullPointerException
            // here. ProvideMeldavexInjectorFactory and ProvideIntegerFactory later read this
            // module.
            this.featureModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MeldavexFeatureComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose field is
            // still null. AppComponent is checked first, so a builder missing both inputs reports
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(featureModule, FeatureModule.class);
            // A new DataModule is created on every build. Each component therefore gets its own
            // module and its own DoubleCheck-scoped API, repository and store, and two builds
            // share nothing but the AppComponent and FeatureModule passed in.
            return new MeldavexFeatureComponentImpl(new DataModule(), featureModule, appComponent);
        }
    }

    /**
     * Holds every feature-wide provider and the helper methods that the subcomponent classes below
     * call back into through their componentImpl field. App-wide objects come from the
     * AppComponent, and each access goes through checkNotNullFromComponent, which throws a
     * NullPointerException if the app component returns null.
     */
    public static final class MeldavexFeatureComponentImpl implements MeldavexFeatureComponent {
        /**
         * Kept as a field because providers and subcomponents call its getters only when their
         * get() or inject() runs, not while the component is built.
         */
        public final AppComponent component;
        public final FeatureModule featureModule;
        public final DataModule dataModule;
        /**
         * Inside the anonymous Provider classes in initialize(), this means the Provider itself.
         * They pass self to the subcomponent factories so each factory gets this component.
         */
        public final MeldavexFeatureComponentImpl self = this;

        /**
         * One raw Provider per screen, 29 in all. Each get() returns a new factory that keeps only
         * a reference to this component, and buildMap() registers these providers by view class.
         */
        public Provider joinSubcomponentFactoryProvider;
        public Provider faqSubcomponentFactoryProvider;
        public Provider thankYouSubcomponentFactoryProvider;
        public Provider linkedSubcomponentFactoryProvider;
        public Provider voucherLoadingSubcomponentFactoryProvider;
        public Provider heroLoadingSubcomponentFactoryProvider;
        public Provider heroReasonSubcomponentFactoryProvider;
        public Provider problemsSubcomponentFactoryProvider;
        public Provider unlinkedSubcomponentFactoryProvider;
        public Provider voucherSubcomponentFactoryProvider;
        public Provider renviZaSubcomponentFactoryProvider;
        public Provider ralvoVanSubcomponentFactoryProvider;
        public Provider bradaRenSubcomponentFactoryProvider;
        public Provider galdeVikSubcomponentFactoryProvider;
        public Provider registerSubcomponentFactoryProvider;
        public Provider scanPermissionsSubcomponentFactoryProvider;
        public Provider registerOnWebsiteSubcomponentFactoryProvider;
        public Provider termsConsentSubcomponentFactoryProvider;
        public Provider cyteRelDetailsSubcomponentFactoryProvider;
        public Provider activityHistorySubcomponentFactoryProvider;
        public Provider homeSubcomponentFactoryProvider;
        public Provider hereIsYourVoucherSubcomponentFactoryProvider;
        public Provider heroFormSubcomponentFactoryProvider;
        public Provider scanBarcodeSubcomponentFactoryProvider;
        public Provider claimSheetSubcomponentFactoryProvider;
        public Provider enterIdSubcomponentFactoryProvider;
        public Provider linkIdSubcomponentFactoryProvider;
        public Provider shareDetailsSubcomponentFactoryProvider;
        public Provider loadingSubcomponentFactoryProvider;

        /**
         * Feature-wide providers, assigned in initialize(). The ones wrapped by DoubleCheck return
         * one cached instance for the life of this component; the rest build a new object on every
         * get().
         */
        public Provider featureInjectorProvider;
        public Provider dispatcherProvider;
        public Provider safeLauncherProvider;
        public Provider rewardsViewProvider;
        public Provider staticResProvider;
        public Provider meldaVexApiProvider;
        public Provider remoteRepositoryProvider;
        public Provider meldavexCacheProvider;
        public Provider accountApiProvider;
        public Provider userPreferencesProvider;
        public Provider getPartnerIdProvider;
        public Provider accessTokenFetcherProvider;
        public Provider getBasicUserInfoProvider;
        public Provider partnersDetailsProvider;
        public Provider meldavexUserProvider;
        public Provider fetchRemoteImagesProvider;
        public Provider countriesProvider;

        /**
         * The three fields are assigned before initialize() runs. Some factory calls there capture
         * featureModule and dataModule immediately, and calling initialize() first would hand them
         * null.
         */
        public MeldavexFeatureComponentImpl(DataModule dataModule, FeatureModule featureModule,
                AppComponent appComponent) {
            this.component = appComponent;
            this.featureModule = featureModule;
            this.dataModule = dataModule;
            initialize();
        }

        /**
         * Assignment order matters. Factory create calls such as MeldaVexRepositoryFactory.create
         * receive the value a provider field holds at that moment, so each provider must be
         * assigned before any later line passes it on. Anonymous providers that call context() or
         * dispatcher() read fields only when get() runs, so they have no such constraint.
         */
        private void initialize() {
            // All 29 screen factory providers follow this shape. None is scoped, so the
            // dispatching injector gets a new factory for each injection; that is cheap, because a
            // factory stores only the component.
            this.joinSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new JoinSubcomponentFactory(self);
                }
            };
            this.faqSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new FaqSubcomponentFactory(self);
                }
            };
            this.thankYouSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ThankYouSubcomponentFactory(self);
                }
            };
            this.linkedSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new LinkedSubcomponentFactory(self);
                }
            };
            this.voucherLoadingSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new VoucherLoadingSubcomponentFactory(self);
                }
            };
            this.heroLoadingSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HeroLoadingSubcomponentFactory(self);
                }
            };
            this.heroReasonSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HeroReasonSubcomponentFactory(self);
                }
            };
            this.problemsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ProblemsSubcomponentFactory(self);
                }
            };
            this.unlinkedSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new UnlinkedSubcomponentFactory(self);
                }
            };
            this.voucherSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new VoucherSubcomponentFactory(self);
                }
            };
            this.renviZaSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new RenviZaSubcomponentFactory(self);
                }
            };
            this.ralvoVanSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new RalvoVanSubcomponentFactory(self);
                }
            };
            this.bradaRenSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new BradaRenSubcomponentFactory(self);
                }
            };
            this.galdeVikSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new GaldeVikSubcomponentFactory(self);
                }
            };
            this.registerSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new RegisterSubcomponentFactory(self);
                }
            };
            this.scanPermissionsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ScanPermissionsSubcomponentFactory(self);
                }
            };
            this.registerOnWebsiteSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new RegisterOnWebsiteSubcomponentFactory(self);
                }
            };
            this.termsConsentSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new TermsConsentSubcomponentFactory(self);
                }
            };
            this.cyteRelDetailsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new CyteRelDetailsSubcomponentFactory(self);
                }
            };
            this.activityHistorySubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ActivityHistorySubcomponentFactory(self);
                }
            };
            this.homeSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HomeSubcomponentFactory(self);
                }
            };
            this.hereIsYourVoucherSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HereIsYourVoucherSubcomponentFactory(self);
                }
            };
            this.heroFormSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HeroFormSubcomponentFactory(self);
                }
            };
            this.scanBarcodeSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ScanBarcodeSubcomponentFactory(self);
                }
            };
            this.claimSheetSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ClaimSheetSubcomponentFactory(self);
                }
            };
            this.enterIdSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new EnterIdSubcomponentFactory(self);
                }
            };
            this.linkIdSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new LinkIdSubcomponentFactory(self);
                }
            };
            this.shareDetailsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ShareDetailsSubcomponentFactory(self);
                }
            };
            this.loadingSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new LoadingSubcomponentFactory(self);
                }
            };
            // The feature injector comes from FeatureModule through
            // ProvideMeldavexInjectorFactory. injectFeature later hands its value to
            // MeldavexFeatureImpl.
            this.featureInjectorProvider = ProvideMeldavexInjectorFactory.create(featureModule);
            // Not scoped: each get() calls DispatcherFactory.provide again on the app component's
            // coroutine dispatcher provider. dispatcher() and many factory create calls read it.
            this.dispatcherProvider = new Provider() {
                @Override
                public DispatcherProvider get() {
                    return DispatcherFactory.provide(
                            Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider()));
                }
            };
            // Each get() builds a new SafeLauncher around a new CrashReporter, which wraps the app
            // component's crash reporting dependency. The view model providers built in this file
            // take this provider.
            this.safeLauncherProvider = new Provider() {
                @Override
                public SafeLauncher get() {
                    return new SafeLauncher(new CrashReporter(
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics())));
                }
            };
            // Screens' presenters, trackers and routers receive this value as a RewardsView. It is
            // rebuilt from the app component's analytics manager through
            // HolderFactory.provideHolder on every get().
            this.rewardsViewProvider = new Provider() {
                @Override
                public RewardsView get() {
                    return HolderFactory.provideHolder(
                            Preconditions.checkNotNullFromComponent(component.getAnalyticsManager()));
                }
            };
            // Returns MeldavexCacheFactory.provideMeldavexCache for the application context on
            // each get(). The remote repository, GatewayFactory and ProfileHandlerFactory take
            // this provider, and HeroLoadingSubcomponentImpl casts its value to
            // resources.StaticResProvider.
            this.staticResProvider = new Provider() {
                @Override
                public Object get() {
                    return MeldavexCacheFactory.provideMeldavexCache(context());
                }
            };
            // One Meldavex API, remote source and cache per feature component.
            this.meldaVexApiProvider = DoubleCheck.provider(new Provider() {
                @Override
                public Object get() {
                    // A new ApiComponentBuilder is handed to MeldaVexApiFactory together with
                    // dataModule. DoubleCheck wraps this provider, so this runs at most once per
                    // component, on the first get().
                    return MeldaVexApiFactory.provideMeldaVexApi(dataModule, new ApiComponentBuilder(self));
                }
            });
            // Built from the scoped API, the cache provider above and the app component's network
            // observer. Its single instance also serves as the MeldavexHeroApi that heroApi()
            // returns.
            this.remoteRepositoryProvider = DoubleCheck.provider(MeldaVexRepositoryFactory.create(meldaVexApiProvider,
                    staticResProvider, new Provider() {
                        @Override
                        public Object get() {
                            return Preconditions.checkNotNullFromComponent(component.getNetworkObserver());
                        }
                    }));
            // Scoped, so accountApiProvider, built next, and the reset use case in injectFeature
            // receive the same store instance.
            this.meldavexCacheProvider = DoubleCheck.provider(StoreProvider.create());
            // Combines the scoped remote repository and the store. Callers cast its single
            // instance to AccountApi, and partnersDetailsProvider, meldavexUserProvider,
            // activityFeed and the voucher use cases all share it.
            this.accountApiProvider = DoubleCheck.provider(RepositoryFactory.create(remoteRepositoryProvider,
                    meldavexCacheProvider));
            // User preferences come from ContextFactory around the application context. This
            // provider is unscoped, and injectFeature passes its value to
            // dataModule.provideUserPreferencesRepository.
            this.userPreferencesProvider = ContextFactory.create(new Provider() {
                @Override
                public Context get() {
                    return context();
                }
            });
            // Wraps the app component's user details store together with the dispatcher provider.
            // The person, device info and person flag use cases cast its value to GetPartnerId.
            this.getPartnerIdProvider = ProvidesModule_ProvideRequestFactory.create(new Provider() {
                @Override
                public Object get() {
                    return Preconditions.checkNotNullFromComponent(component.getUserDetailsStore());
                }
            }, dispatcherProvider);
            // Built from the app component's config and the dispatcher provider. It has to be
            // assigned before getBasicUserInfoProvider and partnersDetailsProvider, which take it
            // as an argument.
            this.accessTokenFetcherProvider = ProvideAccessTokenFetcherFactory.create(new Provider() {
                @Override
                public Object get() {
                    return Preconditions.checkNotNullFromComponent(component.getStripeConfig());
                }
            }, dispatcherProvider);
            // Takes the two providers just above plus dispatcherProvider, which is why all three
            // are assigned first. basicUserInfo() casts its value to GetBasicUserInfoInteractor.
            this.getBasicUserInfoProvider = ProvideGetBasicUserInfoInteractorFactory.create(
                    accessTokenFetcherProvider, getPartnerIdProvider, dispatcherProvider);
            // Built from the shared account API, the access token fetcher, the app component's
            // remote image provider and the dispatcher provider. partnersAndAmount(),
            // findPartnerProvider(), ProfileHandlerFactory and the ElsaBexView redeem provider all
            // start from it.
            this.partnersDetailsProvider = VoucherFactoryC.create(accountApiProvider, accessTokenFetcherProvider,
                    new Provider() {
                        @Override
                        public Object get() {
                            return Preconditions.checkNotNullFromComponent(component.getRemoteImageProvider());
                        }
                    }, dispatcherProvider);
            // Combines basic user info with the account API. partnersAndAmount() casts its value
            // to SubmitMeldavexUserDataUseCase, and the ElsaBexView and claim sheet view model
            // providers also take it.
            this.meldavexUserProvider = AccountDetailsFactory.create(getBasicUserInfoProvider, accountApiProvider,
                    dispatcherProvider);
            // Builds a new use case on each get() from the app component's image list source and
            // remote image provider. The JoinMeldavexView subcomponent passes this provider to
            // StorageFactory.
            this.fetchRemoteImagesProvider = new Provider() {
                @Override
                public FetchRemoteImagesUseCase get() {
                    return new FetchRemoteImagesUseCase(
                            Preconditions.checkNotNullFromComponent(component.getImageListSource()),
                            Preconditions.checkNotNullFromComponent(component.getRemoteImageProvider()),
                            dispatcher());
                }
            };
            // Each get() builds a new GetCountriesUseCase over a new CacheFactory cache. The cache
            // is made from the application context, the app component's Moshi and an integer from
            // FeatureModule. Both form view model providers take it.
            this.countriesProvider = new Provider() {
                @Override
                public GetCountriesUseCase get() {
                    return new GetCountriesUseCase(CacheFactory.newInstance(context(),
                            Preconditions.checkNotNullFromComponent(component.getMoshi()),
                            ProvideIntegerFactory.provideInstance(featureModule)), dispatcher());
                }
            };
        }

        /**
         * Read on every call, not cached. It throws a NullPointerException from
         * checkNotNullFromComponent if the app component has no application context.
         */
        public final Context context() {
            return Preconditions.checkNotNullFromComponent(component.getApplicationContext());
        }

        /**
         * Each call goes through dispatcherProvider.get(), so every use case built with
         * dispatcher() triggers a new DispatcherFactory.provide call.
         */
        public final DispatcherProvider dispatcher() {
            return (DispatcherProvider) dispatcherProvider.get();
        }

        /** The partner lookup by id, on the partner details the feature caches. */
        public final Provider findPartnerProvider() {
            // Each call returns a new, unscoped provider. CyteRelDetailsSubcomponentImpl and
            // HereIsYourVoucherSubcomponentImpl call it, and VoucherSubcomponentImpl builds the
            // same VoucherFactoryB provider inline.
            return VoucherFactoryB.create(partnersDetailsProvider, dispatcherProvider);
        }

        /** The member's activity feed, for the stored user and partner ids. */
        public final GetActivityFeed activityFeed() {
            // Builds a new feed object per call over the scoped account API and the app
            // component's config and user details store. The home chain and
            // ActivityHistorySubcomponentImpl wrap this method in anonymous providers, so the feed
            // is built only when their get() runs.
            return app.activity.PresenterFactory.newInstance((AccountApi) accountApiProvider.get(),
                    Preconditions.checkNotNullFromComponent(component.getStripeConfig()),
                    Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()),
                    dispatcher());
        }

        /**
         * The home screen's view model: the member with the home activity info, and the reward
         * partners with the member's reward balance.
         */
        public final Provider myActivityViewModelProvider() {
            // Each call assembles a new provider chain. The home, here-is-your-voucher and claim
            // sheet subcomponents each call it, so their view model providers are separate
            // objects.
            final Provider dispatcher = dispatcherProvider;
            // GatewayFactory combines the activity feed, the cache provider and the dispatcher
            // provider. RouterFactory then joins that with meldavexUserProvider to form the first
            // input of the home view model.
            Provider userAndActivities = RouterFactory.create(GatewayFactory.create(new Provider() {
                @Override
                public GetActivityFeed get() {
                    return activityFeed();
                }
            }, staticResProvider, dispatcher), meldavexUserProvider, dispatcher);
            // Deferred through a Provider so that partnersAndAmount() runs only when the view
            // model factory asks for it, not while this method builds the chain.
            Provider partnersAndAmount = new Provider() {
                @Override
                public RewardPartnersAndAmountUseCase get() {
                    return partnersAndAmount();
                }
            };
            // The view model factory receives the user-and-activity source, the
            // partners-and-amount source and the SafeLauncher provider. Nothing in this chain is
            // wrapped by DoubleCheck.
            return MeldavexHomeViewModelFactory.create(userAndActivities, partnersAndAmount, safeLauncherProvider);
        }

        /** The reward partners with the member's reward balance. */
        public final RewardPartnersAndAmountUseCase partnersAndAmount() {
            // Builds a new use case per call, wrapping VoucherFactoryD's partners details with the
            // member data use case. The account API underneath is still the component's single
            // instance.
            return new RewardPartnersAndAmountUseCase(
                    VoucherFactoryD.newInstance((app.domain.meldavex.GetMeldavexPartnersDetails)
                            partnersDetailsProvider.get(), dispatcher()),
                    (SubmitMeldavexUserDataUseCase) meldavexUserProvider.get(), dispatcher());
        }

        /**
         * Casts the single scoped remote repository to MeldavexHeroApi. The voucher, nomination
         * and ID linking use cases all reach the backend through this one object.
         */
        public final MeldavexHeroApi heroApi() {
            return (MeldavexHeroApi) remoteRepositoryProvider.get();
        }

        /**
         * Resolves the unscoped getBasicUserInfoProvider, so each caller gets a new interactor
         * built over the current access token fetcher and partner id providers.
         */
        public final GetBasicUserInfoInteractor basicUserInfo() {
            return (GetBasicUserInfoInteractor) getBasicUserInfoProvider.get();
        }

        /**
         * Maps each screen class to the provider of its subcomponent factory. The dispatching
         * injector uses this map to route a fragment to the right subcomponent.
         */
        public final Map buildMap() {
            // The expected size matches the 29 entries, so Guava sizes the builder once. build()
            // throws IllegalArgumentException if a class is put twice, so a new screen added here
            // needs a key that is not already present.
            return ImmutableMap.builderWithExpectedSize(29)
                    .put(JoinMeldavexView.class, joinSubcomponentFactoryProvider)
                    .put(MeldavexFaqView.class, faqSubcomponentFactoryProvider)
                    .put(MelraBexThankYouView.class, thankYouSubcomponentFactoryProvider)
                    .put(WhatIsMeldavexLinkedView.class, linkedSubcomponentFactoryProvider)
                    .put(ElsaBexLoadingView.class, voucherLoadingSubcomponentFactoryProvider)
                    .put(MelraBexLoadingView.class, heroLoadingSubcomponentFactoryProvider)
                    .put(MelraBexReasonView.class, heroReasonSubcomponentFactoryProvider)
                    .put(MeldavexProblemsView.class, problemsSubcomponentFactoryProvider)
                    .put(WhatIsMeldavexUnlinkedView.class, unlinkedSubcomponentFactoryProvider)
                    .put(ElsaBexView.class, voucherSubcomponentFactoryProvider)
                    .put(RenviZaView.class, renviZaSubcomponentFactoryProvider)
                    .put(RalvoVanView.class, ralvoVanSubcomponentFactoryProvider)
                    .put(BradaRenView.class, bradaRenSubcomponentFactoryProvider)
                    .put(GaldeVikView.class, galdeVikSubcomponentFactoryProvider)
                    .put(RegisterForMeldavexView.class, registerSubcomponentFactoryProvider)
                    .put(ScanYourIdPermissionsView.class, scanPermissionsSubcomponentFactoryProvider)
                    .put(RegisterOnWebsiteView.class, registerOnWebsiteSubcomponentFactoryProvider)
                    .put(CheckTermsAndConsentDialog.class, termsConsentSubcomponentFactoryProvider)
                    .put(CyteRelDetailsView.class, cyteRelDetailsSubcomponentFactoryProvider)
                    .put(ActivityHistoryView.class, activityHistorySubcomponentFactoryProvider)
                    .put(MeldavexHomeView.class, homeSubcomponentFactoryProvider)
                    .put(HereIsYourVoucherView.class, hereIsYourVoucherSubcomponentFactoryProvider)
                    .put(MelraBexView.class, heroFormSubcomponentFactoryProvider)
                    .put(ScanYourIdBarcodeView.class, scanBarcodeSubcomponentFactoryProvider)
                    .put(MeldavexClaimBottomSheetView.class, claimSheetSubcomponentFactoryProvider)
                    .put(SelleRoView.class, enterIdSubcomponentFactoryProvider)
                    .put(SelleRoLoadingView.class, linkIdSubcomponentFactoryProvider)
                    .put(ShareMyDetailsView.class, shareDetailsSubcomponentFactoryProvider)
                    .put(MeldeLorView.class, loadingSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Each call builds a new injector over a new map. The injector looks up the factory by the
         * injected object's class and throws IllegalArgumentException when none is registered, so
         * a screen missing from buildMap fails at injection time. The second, string-keyed map is
         * empty.
         */
        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        /**
         * The shared members of every Meldavex screen: the dispatching injector, the view model
         * factory built from the given map, and the screen analytics of the screen's activity.
         */
        public final void injectBase(BaseComposeFragment instance, Map viewModels) {
            // Gives the fragment an injector for its own children, routed by the same 29-entry
            // map.
            BaseFragmentMembers.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // The view model factory knows only the classes in the map the subcomponent passes. An
            // empty map, as several screens pass, gives a factory with no view models.
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(viewModels));
            // Must run while the fragment is attached, because screenAnalytics calls
            // requireActivity.
            BaseFragmentMembers.injectActivityEventTracker(instance, screenAnalytics(instance));
        }

        /**
         * Builds a new tracker on every call; nothing is cached per activity, so callers that call
         * it twice get two trackers.
         */
        public final AnalyticsRepository screenAnalytics(BaseComposeFragment instance) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // injection has to happen after the fragment is attached to its activity.
            Activity activity = instance.requireActivity();
            return new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(component.getAnalyticsManager()), activity);
        }

        /**
         * Fills the feature injector's context and its activity and fragment injectors. Each
         * injector call builds its own DispatchingAndroidInjector, so the two fields hold distinct
         * objects with the same routing.
         */
        @Override
        public void injectFeatureInjector(MeldavexFeatureInjector injector) {
            MeldavexFeatureMembersInjector.setContext(injector, context());
            MeldavexFeatureMembersInjector.setActivityInjector(injector, dispatchingAndroidInjector());
            MeldavexFeatureMembersInjector.setFragmentInjector(injector, dispatchingAndroidInjector());
        }

        @Override
        public void injectFeature(MeldavexFeatureImpl feature) {
            // The reset use case gets the scoped store cast to PartnerApi, a user preferences
            // repository made by dataModule, and a dispatcher. MeldavexFeatureImpl.clearUserData
            // invokes it, so the reset works on the same store instance this component's account
            // API was built with.
            app.rewards.info.MeldavexFeatureMembersInjector.setClearMeldavexCaches(feature, new ResetMeldavexDataUseCase(
                    (PartnerApi) meldavexCacheProvider.get(),
                    dataModule.provideUserPreferencesRepository((MeldavexUserPreferences) userPreferencesProvider.get()),
                    dispatcher()));
            // Hands over the injector from FeatureModule. injectFeature has to run before
            // MeldavexFeatureImpl reads either lateinit property, or Kotlin throws
            // UninitializedPropertyAccessException.
            app.rewards.info.MeldavexFeatureMembersInjector.setInjector(feature,
                    (MeldavexFeatureInjector) featureInjectorProvider.get());
        }
    }

    /**
     * Every screen has a factory of this shape. create rejects a null instance with a
     * NullPointerException, casts the instance to the screen's view class and builds a new
     * subcomponent for that one instance. Reached through buildMap's entry for the class, the cast
     * matches, because the dispatching injector keys on the object's class.
     */
    public static final class JoinSubcomponentFactory implements MeldavexSubcomponentA0.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public JoinSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new JoinSubcomponentImpl(componentImpl, (JoinMeldavexView) instance);
        }
    }

    /**
     * Holds the JoinImagesViewModel provider. Each injection of a JoinMeldavexView gets its own
     * subcomponent, so this provider is not shared between fragment instances.
     */
    public static final class JoinSubcomponentImpl implements MeldavexSubcomponentA0 {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider joinImagesViewModelProvider;

        public JoinSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, JoinMeldavexView view) {
            this.componentImpl = componentImpl;
            // StorageFactory receives the remote images use case provider, a provider for the app
            // component's storage and the SafeLauncher provider. The storage is fetched only when
            // the view model is created.
            this.joinImagesViewModelProvider = StorageFactory.create(componentImpl.fetchRemoteImagesProvider,
                    new Provider() {
                        @Override
                        public Object get() {
                            return Preconditions.checkNotNullFromComponent(componentImpl.component.getFirebaseStorage());
                        }
                    }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            JoinMeldavexView instance = (JoinMeldavexView) object;
            // JoinImagesViewModel is the only class this screen's view model factory can create.
            componentImpl.injectBase(instance, ImmutableMap.of(JoinImagesViewModel.class, joinImagesViewModelProvider));
            // The navigator is built from the fragment. The presenter gets a new screen tracker
            // from screenAnalytics, separate from the one injectBase has just set, together with
            // the RewardsView.
            JoinMeldavexInjector.injectNavigator(instance, FragmentFactory.newInstance(instance));
            JoinMeldavexInjector.injectPresenter(instance, ComponentFactory.newInstance(
                    componentImpl.screenAnalytics(instance), (RewardsView) componentImpl.rewardsViewProvider.get()));
        }
    }

    public static final class FaqSubcomponentFactory implements MeldavexSubcomponentA2.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public FaqSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new FaqSubcomponentImpl(componentImpl, (MeldavexFaqView) instance);
        }
    }

    public static final class FaqSubcomponentImpl implements MeldavexSubcomponentA2 {
        public final MeldavexFeatureComponentImpl componentImpl;

        public FaqSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MeldavexFaqView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            MeldavexFaqView instance = (MeldavexFaqView) object;
            // No view models: injectBase gets an empty map, and the only extra member is the
            // presenter FaqFragmentFactory builds from the fragment.
            componentImpl.injectBase(instance, ImmutableMap.of());
            MeldavexFaqInjector.injectPresenter(instance, FaqFragmentFactory.newInstance(instance));
        }
    }

    public static final class ThankYouSubcomponentFactory implements MeldavexSubcomponentB2.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ThankYouSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ThankYouSubcomponentImpl(componentImpl, (MelraBexThankYouView) instance);
        }
    }

    public static final class ThankYouSubcomponentImpl implements MeldavexSubcomponentB2 {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ThankYouSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MelraBexThankYouView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            MelraBexThankYouView instance = (MelraBexThankYouView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            // The router is written directly into the view's field rather than through a members
            // injector. The field is read from another package, so it has to stay public.
            instance.router = new MelraBexThankYouNavigator(instance);
        }
    }

    public static final class LinkedSubcomponentFactory implements MeldavexSubcomponentC.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public LinkedSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new LinkedSubcomponentImpl(componentImpl, (WhatIsMeldavexLinkedView) instance);
        }
    }

    public static final class LinkedSubcomponentImpl implements MeldavexSubcomponentC {
        public final MeldavexFeatureComponentImpl componentImpl;

        public LinkedSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, WhatIsMeldavexLinkedView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            WhatIsMeldavexLinkedView instance = (WhatIsMeldavexLinkedView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            // The linked screen's presenter needs only the fragment, and no RewardsView is
            // injected here, unlike in the unlinked screen.
            WhatIsMeldavexLinkedView_MembersInjector.injectPresenter(instance, LinkedPresenterFactory.newInstance(instance));
        }
    }

    public static final class VoucherLoadingSubcomponentFactory implements MeldavexSubcomponentD.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public VoucherLoadingSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new VoucherLoadingSubcomponentImpl(componentImpl, (ElsaBexLoadingView) instance);
        }
    }

    public static final class VoucherLoadingSubcomponentImpl implements MeldavexSubcomponentD {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider claimVoucherProvider;
        public final Provider voucherLoadingViewModelProvider;

        public VoucherLoadingSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, ElsaBexLoadingView view) {
            this.componentImpl = componentImpl;
            // Builds a new claim use case on each get() from basic user info, the hero API, the
            // shared account API and a dispatcher.
            this.claimVoucherProvider = new Provider() {
                @Override
                public ClaimMeldavexVoucherUseCase get() {
                    return VoucherFactoryA.newInstance(componentImpl.basicUserInfo(), componentImpl.heroApi(),
                            (AccountApi) componentImpl.accountApiProvider.get(), componentImpl.dispatcher());
                }
            };
            // The loading view model takes the claim use case provider and the SafeLauncher
            // provider, and injection maps it under ElsaBexLoadingViewModel.
            this.voucherLoadingViewModelProvider = VoucherLoadingFactory.create(claimVoucherProvider,
                    componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            ElsaBexLoadingView instance = (ElsaBexLoadingView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(ElsaBexLoadingViewModel.class, voucherLoadingViewModelProvider));
            // The presenter gets the RewardsView through VoucherSingleFactory, and the helper
            // below is built from this fragment only.
            ElsaBexLoadingMembersInjector.injectPresenter(instance,
                    VoucherSingleFactory.newInstance((RewardsView) componentImpl.rewardsViewProvider.get()));
            ElsaBexLoadingMembersInjector.injectHelper(instance, VoucherFragmentFactory.newInstance(instance));
        }
    }

    public static final class HeroLoadingSubcomponentFactory implements MeldavexSubcomponentE.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public HeroLoadingSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new HeroLoadingSubcomponentImpl(componentImpl, (MelraBexLoadingView) instance);
        }
    }

    public static final class HeroLoadingSubcomponentImpl implements MeldavexSubcomponentE {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider nominationProvider;
        public final Provider personProvider;
        public final Provider loadingViewModelProvider;
        public final Provider formViewModelProvider;

        public HeroLoadingSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MelraBexLoadingView view) {
            this.componentImpl = componentImpl;
            // Builds the nomination use case each time the loading view model factory asks: the
            // hero API, the cache from staticResProvider, basic user info and a dispatcher.
            this.nominationProvider = new Provider() {
                @Override
                public MelraBexUseCase get() {
                    return new MelraBexUseCase(componentImpl.heroApi(),
                            (resources.StaticResProvider) componentImpl.staticResProvider.get(),
                            componentImpl.basicUserInfo(), componentImpl.dispatcher());
                }
            };
            // Reads the app component's benefits repository and the partner id on each get().
            // BradaRenSubcomponentImpl builds the same interactor inline.
            this.personProvider = new Provider() {
                @Override
                public GetPersonInteractor get() {
                    return new GetPersonInteractor(
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getBenefitsRepository()),
                            (GetPartnerId) componentImpl.getPartnerIdProvider.get(), componentImpl.dispatcher());
                }
            };
            // The loading view model provider combines the nomination and person providers with
            // the SafeLauncher provider.
            this.loadingViewModelProvider = MelraBexLoadingPresenterFactory.create(nominationProvider, personProvider,
                    componentImpl.safeLauncherProvider);
            // Built exactly as in HeroFormSubcomponentImpl, from the app component's name
            // validator, a phone number formatter and the countries provider, so the loading
            // screen can create the form's view model as well.
            this.formViewModelProvider = MelraBexFormFactory.create(
                    new Provider() {
                        @Override
                        public Object get() {
                            return Preconditions.checkNotNullFromComponent(componentImpl.component.getNameValidator());
                        }
                    },
                    new Provider() {
                        @Override
                        public FormatPhoneNumberInteractor get() {
                            return new FormatPhoneNumberInteractor(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getPhoneNumberService()),
                                    componentImpl.dispatcher());
                        }
                    },
                    componentImpl.countriesProvider, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            MelraBexLoadingView instance = (MelraBexLoadingView) object;
            // Two view models share this screen's factory, and the requested class decides which
            // provider serves it.
            componentImpl.injectBase(instance, ImmutableMap.of(
                    MelraBexLoadingViewModel.class, loadingViewModelProvider,
                    MelraBexFormViewModel.class, formViewModelProvider));
            // The single extra dependency comes from app.di.melrabex.FragmentFactory and is built
            // from this fragment.
            MelraBexLoadingViewMembersInjector.injectDependency(instance,
                    app.di.melrabex.FragmentFactory.newInstance(instance));
        }
    }

    public static final class HeroReasonSubcomponentFactory implements MeldavexSubcomponentF.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public HeroReasonSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new HeroReasonSubcomponentImpl(componentImpl, (MelraBexReasonView) instance);
        }
    }

    public static final class HeroReasonSubcomponentImpl implements MeldavexSubcomponentF {
        public final MeldavexFeatureComponentImpl componentImpl;

        public HeroReasonSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MelraBexReasonView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            MelraBexReasonView instance = (MelraBexReasonView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            // As with the thank-you screen, the router is assigned to the view's field directly,
            // so that field has to stay public.
            instance.router = new FragmentDelegate(instance);
        }
    }

    public static final class ProblemsSubcomponentFactory implements MeldavexSubcomponentG.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ProblemsSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ProblemsSubcomponentImpl(componentImpl, (MeldavexProblemsView) instance);
        }
    }

    public static final class ProblemsSubcomponentImpl implements MeldavexSubcomponentG {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider problemsViewModelProvider;

        public ProblemsSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MeldavexProblemsView view) {
            this.componentImpl = componentImpl;
            // DeviceInfoSummary combines the app component's device info service with the partner
            // id and a dispatcher, and is rebuilt on each get().
            this.problemsViewModelProvider = MeldavexProblemsPresenterFactory.create(new Provider() {
                @Override
                public DeviceInfoSummary get() {
                    return new DeviceInfoSummary(
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getDeviceInfoService()),
                            (GetPartnerId) componentImpl.getPartnerIdProvider.get(), componentImpl.dispatcher());
                }
            }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            MeldavexProblemsView instance = (MeldavexProblemsView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(MeldavexProblemsViewModel.class, problemsViewModelProvider));
            // The presenter is built from the RewardsView and the model from the fragment; both
            // are new on each injection.
            MeldavexProblemsView_MembersInjector.injectPresenter(instance,
                    PresenterFactory.newInstance((RewardsView) componentImpl.rewardsViewProvider.get()));
            MeldavexProblemsView_MembersInjector.injectModel(instance, FragmentPresenterFactory.newInstance(instance));
        }
    }

    public static final class UnlinkedSubcomponentFactory implements MeldavexSubcomponentH.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public UnlinkedSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new UnlinkedSubcomponentImpl(componentImpl, (WhatIsMeldavexUnlinkedView) instance);
        }
    }

    public static final class UnlinkedSubcomponentImpl implements MeldavexSubcomponentH {
        public final MeldavexFeatureComponentImpl componentImpl;

        public UnlinkedSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, WhatIsMeldavexUnlinkedView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            WhatIsMeldavexUnlinkedView instance = (WhatIsMeldavexUnlinkedView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            // Here the presenter slot receives the RewardsView-based object from
            // LinkedModelFactory, and the model slot receives the fragment-based one.
            WhatIsMeldavexUnlinkedView_MembersInjector.injectPresenter(instance,
                    LinkedModelFactory.newInstance((RewardsView) componentImpl.rewardsViewProvider.get()));
            WhatIsMeldavexUnlinkedView_MembersInjector.injectModel(instance, UnlinkedPresenterFactory.newInstance(instance));
        }
    }

    public static final class VoucherSubcomponentFactory implements MeldavexSubcomponentI.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public VoucherSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new VoucherSubcomponentImpl(componentImpl, (ElsaBexView) instance);
        }
    }

    public static final class VoucherSubcomponentImpl implements MeldavexSubcomponentI {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider redeemVoucherProvider;
        public final Provider elsaBexViewModelProvider;

        public VoucherSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, ElsaBexView view) {
            this.componentImpl = componentImpl;
            // The redeem provider is assembled from a new partner lookup, the member data provider
            // and the dispatcher provider. The lookup is the same VoucherFactoryB chain that
            // findPartnerProvider() returns.
            this.redeemVoucherProvider = VoucherFactoryE.create(
                    VoucherFactoryB.create(componentImpl.partnersDetailsProvider, componentImpl.dispatcherProvider),
                    componentImpl.meldavexUserProvider, componentImpl.dispatcherProvider);
            // The view model takes the redeem provider, a VoucherUiMapper built per get() over the
            // app component's storage, and the SafeLauncher provider.
            this.elsaBexViewModelProvider = ProvideElsaBexPresenterFactory.create(redeemVoucherProvider,
                    new Provider() {
                        @Override
                        public VoucherUiMapper get() {
                            return new VoucherUiMapper(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getFirebaseStorage()));
                        }
                    }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            ElsaBexView instance = (ElsaBexView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(ElsaBexViewModel.class, elsaBexViewModelProvider));
            ElsaBexMembersInjector.injectRouter(instance,
                    ProvideVoucherRouterFactory.provide((RewardsView) componentImpl.rewardsViewProvider.get()));
            // The Markwon instance is built from a plugin that combines this fragment with the app
            // component's web navigation handler, and from the fragment itself.
            ElsaBexMembersInjector.injectMarkwon(instance, ProvideMarkwonFactory.provide(
                    ProvideVoucherViewModelFactory.provide(instance, Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getWebNavigationHandler())), instance));
            ElsaBexMembersInjector.injectPresenter(instance, ProvideVoucherFragmentStateFactory.provide(instance));
        }
    }

    public static final class RenviZaSubcomponentFactory implements MeldavexSubcomponentB0.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RenviZaSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new RenviZaSubcomponentImpl(componentImpl, (RenviZaView) instance);
        }
    }

    public static final class RenviZaSubcomponentImpl implements MeldavexSubcomponentB0 {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RenviZaSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, RenviZaView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            RenviZaView instance = (RenviZaView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            // RenviZaView has no view model: it gets a presenter built from the RewardsView and a
            // callback built from the fragment.
            RenviZaViewInjector.injectPresenter(instance, RenviZaPresenterFactory.providePresenter(
                    (RewardsView) componentImpl.rewardsViewProvider.get()));
            RenviZaViewInjector.injectCallback(instance, RenviZaRouterFactory.provideRouter(instance));
        }
    }

    public static final class RalvoVanSubcomponentFactory implements MeldavexSubcomponentJ.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RalvoVanSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new RalvoVanSubcomponentImpl(componentImpl, (RalvoVanView) instance);
        }
    }

    public static final class RalvoVanSubcomponentImpl implements MeldavexSubcomponentJ {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider ralvoVanViewModelProvider;

        public RalvoVanSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, RalvoVanView view) {
            this.componentImpl = componentImpl;
            // The view model gets a terms use case over the app component's remote config, a
            // profile handler built from partners details, the cache provider and the dispatcher
            // provider, and the SafeLauncher provider.
            this.ralvoVanViewModelProvider = RalvoVanPresenterFactory.create(new Provider() {
                @Override
                public GetRalvoVanAndConditionsInteractor get() {
                    return new GetRalvoVanAndConditionsInteractor(
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getRemoteConfig()),
                            componentImpl.dispatcher());
                }
            }, ProfileHandlerFactory.create(componentImpl.partnersDetailsProvider, componentImpl.staticResProvider,
                    componentImpl.dispatcherProvider), componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            RalvoVanView instance = (RalvoVanView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(RalvoVanViewModel.class, ralvoVanViewModelProvider));
            RalvoVanViewInjector.injectPresenter(instance, RalvoVanBinderFactory.provideBinder(instance));
            // Markwon is built through RalvoVanModule's companion functions from a markdown plugin
            // tied to this fragment and the web navigation handler.
            RalvoVanViewInjector.injectMarkwon(instance, RalvoVanModule.Companion.markwon(
                    RalvoVanModule.Companion.markdownPlugin(instance, Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getWebNavigationHandler())), instance));
        }
    }

    public static final class BradaRenSubcomponentFactory implements MeldavexSubcomponentK.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public BradaRenSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new BradaRenSubcomponentImpl(componentImpl, (BradaRenView) instance);
        }
    }

    public static final class BradaRenSubcomponentImpl implements MeldavexSubcomponentK {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider bradaRenViewModelProvider;

        public BradaRenSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, BradaRenView view) {
            this.componentImpl = componentImpl;
            // The email data use case gets the device info service, a new person interactor and a
            // dispatcher. The interactor is built inline, in the same way as
            // HeroLoadingSubcomponentImpl's personProvider.
            this.bradaRenViewModelProvider = BradaRenBuilderFactory.create(new Provider() {
                @Override
                public BuildEmailDataUseCase get() {
                    return new BuildEmailDataUseCase(
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getDeviceInfoService()),
                            new GetPersonInteractor(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getBenefitsRepository()),
                                    (GetPartnerId) componentImpl.getPartnerIdProvider.get(), componentImpl.dispatcher()),
                            componentImpl.dispatcher());
                }
            }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            BradaRenView instance = (BradaRenView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(BradaRenViewModel.class, bradaRenViewModelProvider));
            BradaRenViewInjector.injectPresenter(instance,
                    bradaren.PresenterFactory.newPresenter((RewardsView) componentImpl.rewardsViewProvider.get()));
            // The router is a host built from the fragment by bradaren.FragmentFactory, after the
            // presenter.
            BradaRenViewInjector.injectRouter(instance, bradaren.FragmentFactory.provideHost(instance));
        }
    }

    public static final class GaldeVikSubcomponentFactory implements MeldavexSubcomponentL.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public GaldeVikSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new GaldeVikSubcomponentImpl(componentImpl, (GaldeVikView) instance);
        }
    }

    public static final class GaldeVikSubcomponentImpl implements MeldavexSubcomponentL {
        public final MeldavexFeatureComponentImpl componentImpl;
        /**
         * The view is kept because the analytics provider below needs this fragment when it
         * resolves the tracker.
         */
        public final GaldeVikView view;
        public final Provider howEarnRewardsViewModelProvider;

        public GaldeVikSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, GaldeVikView view) {
            this.componentImpl = componentImpl;
            this.view = view;
            // ProvideGaldeVikPresenterFactory combines a screen tracker with the RewardsView
            // provider, and ProvideGaldeVikFactory adds a use case over remote config and the
            // SafeLauncher provider.
            this.howEarnRewardsViewModelProvider = ProvideGaldeVikFactory.create(
                    ProvideGaldeVikPresenterFactory.create(new Provider() {
                        @Override
                        public AnalyticsRepository get() {
                            // The qualified this reaches the subcomponent's field from inside the
                            // anonymous Provider. requireActivity runs only when this get() is
                            // called, so the view model has to be created while the fragment is
                            // attached.
                            return componentImpl.screenAnalytics(GaldeVikSubcomponentImpl.this.view);
                        }
                    }, componentImpl.rewardsViewProvider),
                    new Provider() {
                        @Override
                        public GaldeVikUseCase get() {
                            return new GaldeVikUseCase(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getRemoteConfig()),
                                    componentImpl.dispatcher());
                        }
                    }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            GaldeVikView instance = (GaldeVikView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(HowEarnRewardsViewModel.class,
                    howEarnRewardsViewModelProvider));
            // The presenter is built from the fragment alone by ProvideFragmentScopedFactory.
            GaldeVikMembersInjector.injectPresenter(instance, ProvideFragmentScopedFactory.provide(instance));
        }
    }

    public static final class RegisterSubcomponentFactory implements MeldavexSubcomponentM.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RegisterSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new RegisterSubcomponentImpl(componentImpl, (RegisterForMeldavexView) instance);
        }
    }

    public static final class RegisterSubcomponentImpl implements MeldavexSubcomponentM {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RegisterSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, RegisterForMeldavexView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            RegisterForMeldavexView instance = (RegisterForMeldavexView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            RegisterForMeldavexInjector.injectPresenter(instance,
                    RegisterPresenterFactory.newInstance((RewardsView) componentImpl.rewardsViewProvider.get()));
            // The dialog member is built from the fragment, after the presenter.
            RegisterForMeldavexInjector.injectDialog(instance, FragmentDialogProvider.provideDialog(instance));
        }
    }

    public static final class ScanPermissionsSubcomponentFactory implements MeldavexSubcomponentN.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ScanPermissionsSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ScanPermissionsSubcomponentImpl(componentImpl, (ScanYourIdPermissionsView) instance);
        }
    }

    public static final class ScanPermissionsSubcomponentImpl implements MeldavexSubcomponentN {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ScanPermissionsSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl,
                ScanYourIdPermissionsView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            ScanYourIdPermissionsView instance = (ScanYourIdPermissionsView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            ScanIdMembersInjector.injectPresenter(instance,
                    ScanIdPresenterFactory.providePresenter((RewardsView) componentImpl.rewardsViewProvider.get()));
            // The helper is built from the fragment, and the presenter above from the RewardsView.
            ScanIdMembersInjector.injectHelper(instance, ScanIdFragmentFactory.provideComponent(instance));
        }
    }

    public static final class RegisterOnWebsiteSubcomponentFactory implements MeldavexSubcomponentO.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RegisterOnWebsiteSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new RegisterOnWebsiteSubcomponentImpl(componentImpl, (RegisterOnWebsiteView) instance);
        }
    }

    /** The register-on-website dialog: its redirect tracker and the web navigator. */
    public static final class RegisterOnWebsiteSubcomponentImpl implements MeldavexSubcomponentO {
        public final MeldavexFeatureComponentImpl componentImpl;

        public RegisterOnWebsiteSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl,
                RegisterOnWebsiteView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            RegisterOnWebsiteView instance = (RegisterOnWebsiteView) object;
            // This screen skips injectBase, so it gets no child injector, view model factory or
            // base tracker. Its tracker is built here from the analytics manager and
            // requireActivity, which throws if the view is not attached.
            RegisterOnWebsiteViewMembersInjector.injectFirstDependency(instance,
                    RegisterOnWebsitePresenterFactory.newInstance(new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()), (RewardsView) componentImpl.rewardsViewProvider.get()));
            // The second dependency is the app component's web navigation handler itself, passed
            // through unchanged.
            RegisterOnWebsiteViewMembersInjector.injectSecondDependency(instance, Preconditions.checkNotNullFromComponent(
                    componentImpl.component.getWebNavigationHandler()));
        }
    }

    public static final class TermsConsentSubcomponentFactory implements MeldavexSubcomponentA1.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public TermsConsentSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new TermsConsentSubcomponentImpl(componentImpl, (CheckTermsAndConsentDialog) instance);
        }
    }

    /** The hero form's terms-and-consent dialog: it has no members of its own to inject. */
    public static final class TermsConsentSubcomponentImpl implements MeldavexSubcomponentA1 {
        public final MeldavexFeatureComponentImpl componentImpl;

        public TermsConsentSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl,
                CheckTermsAndConsentDialog view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            CheckTermsAndConsentDialog instance = (CheckTermsAndConsentDialog) object;
        }
    }

    public static final class CyteRelDetailsSubcomponentFactory implements MeldavexSubcomponentP.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public CyteRelDetailsSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new CyteRelDetailsSubcomponentImpl(componentImpl, (CyteRelDetailsView) instance);
        }
    }

    /** Reward partner details: the partner lookup, the redeem navigator and Markwon. */
    public static final class CyteRelDetailsSubcomponentImpl implements MeldavexSubcomponentP {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider cyteRelDetailsViewModelProvider;

        public CyteRelDetailsSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, CyteRelDetailsView view) {
            this.componentImpl = componentImpl;
            // The view model provider gets a new partner lookup from findPartnerProvider() and the
            // SafeLauncher provider.
            this.cyteRelDetailsViewModelProvider = CyteRelDetailsFactory.create(componentImpl.findPartnerProvider(),
                    componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            CyteRelDetailsView instance = (CyteRelDetailsView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(CyteRelDetailsViewModel.class,
                    cyteRelDetailsViewModelProvider));
            CyteRelDetailsViewInjector.injectPresenter(instance, CyteRelPresenterFactory.newInstance(instance));
            // The activity is fetched once and used for both Markwon and its URL navigator plugin,
            // which also takes the web navigation handler.
            Activity activity = MarkdownFactory.Companion.fragmentActivity(instance);
            CyteRelDetailsViewInjector.injectMarkwon(instance, MarkdownFactory.Companion.createMarkwon(activity,
                    MarkdownFactory.Companion.createUrlNavigatorPlugin(activity, Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getWebNavigationHandler()))));
        }
    }

    public static final class ActivityHistorySubcomponentFactory implements MeldavexSubcomponentQ.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ActivityHistorySubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ActivityHistorySubcomponentImpl(componentImpl, (ActivityHistoryView) instance);
        }
    }

    /** Activity history: the filtered activity feed and the screen's back navigation. */
    public static final class ActivityHistorySubcomponentImpl implements MeldavexSubcomponentQ {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider activityHistoryViewModelProvider;

        public ActivityHistorySubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, ActivityHistoryView view) {
            this.componentImpl = componentImpl;
            // ControllerFactory wraps the activity feed and the dispatcher provider, and
            // EngineAndConfigFactory adds the SafeLauncher provider. The feed is built only when
            // get() runs.
            this.activityHistoryViewModelProvider = EngineAndConfigFactory.create(ControllerFactory.create(
                    new Provider() {
                        @Override
                        public GetActivityFeed get() {
                            return componentImpl.activityFeed();
                        }
                    }, componentImpl.dispatcherProvider), componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            ActivityHistoryView instance = (ActivityHistoryView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(ActivityHistoryViewModel.class,
                    activityHistoryViewModelProvider));
            ActivityHistoryViewInjector.injectPresenter(instance, new ActivityHistoryFragmentHost(instance));
        }
    }

    public static final class HomeSubcomponentFactory implements MeldavexSubcomponentR.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public HomeSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new HomeSubcomponentImpl(componentImpl, (MeldavexHomeView) instance);
        }
    }

    /** The Meldavex home (my activity and rewards tabs): its view model, navigator and tracker. */
    public static final class HomeSubcomponentImpl implements MeldavexSubcomponentR {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider myActivityViewModelProvider;

        public HomeSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MeldavexHomeView view) {
            this.componentImpl = componentImpl;
            // Holds its own chain from myActivityViewModelProvider(), which no other subcomponent
            // shares.
            this.myActivityViewModelProvider = componentImpl.myActivityViewModelProvider();
        }

        @Override
        public void inject(Object object) {
            MeldavexHomeView instance = (MeldavexHomeView) object;
            // The map is empty: the home view model is not served by the view model factory but
            // set directly below.
            componentImpl.injectBase(instance, ImmutableMap.of());
            // get() runs during injection, so a home view model is created here on each injection
            // of this fragment.
            MeldavexHomeViewMembersInjector.injectViewModel(instance,
                    (MyActivityViewModel) myActivityViewModelProvider.get());
            MeldavexHomeViewMembersInjector.injectNavigator(instance, FragmentAdapterFactory.newInstance(instance));
            MeldavexHomeViewMembersInjector.injectPresenter(instance, SingleDependencyFactory.newInstance(
                    (RewardsView) componentImpl.rewardsViewProvider.get()));
        }
    }

    public static final class HereIsYourVoucherSubcomponentFactory implements MeldavexSubcomponentS.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public HereIsYourVoucherSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new HereIsYourVoucherSubcomponentImpl(componentImpl, (HereIsYourVoucherView) instance);
        }
    }

    /** Here is your voucher: the voucher's partner, the partners list and Markwon. */
    public static final class HereIsYourVoucherSubcomponentImpl implements MeldavexSubcomponentS {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider hereIsYourVoucherViewModelProvider;
        public final Provider myActivityViewModelProvider;

        public HereIsYourVoucherSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl,
                HereIsYourVoucherView view) {
            this.componentImpl = componentImpl;
            // The voucher view model takes a new partner lookup, the SafeLauncher provider and a
            // storage provider over the app component's storage.
            this.hereIsYourVoucherViewModelProvider = app.factory.view.PresenterFactory.create(
                    componentImpl.findPartnerProvider(), componentImpl.safeLauncherProvider,
                    app.factory.view.StorageFactory.create(new Provider() {
                        @Override
                        public Object get() {
                            return Preconditions.checkNotNullFromComponent(componentImpl.component.getFirebaseStorage());
                        }
                    }));
            this.myActivityViewModelProvider = componentImpl.myActivityViewModelProvider();
        }

        @Override
        public void inject(Object object) {
            HereIsYourVoucherView instance = (HereIsYourVoucherView) object;
            // This screen's factory serves both view models. The MyActivityViewModel comes from
            // this subcomponent's own chain, not from the home screen's subcomponent.
            componentImpl.injectBase(instance, ImmutableMap.of(HereIsYourVoucherViewModel.class,
                    hereIsYourVoucherViewModelProvider, MyActivityViewModel.class, myActivityViewModelProvider));
            VoucherViewInjector.injectPresenter(instance, app.factory.view.FragmentFactory.newInstance(instance));
            // Markwon is built from ViewModelModule's plugin over this fragment and the web
            // navigation handler.
            VoucherViewInjector.injectMarkwon(instance, MarkwonModule.provideMarkwon(ViewModelModule.provideViewModel(
                    instance, Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getWebNavigationHandler())), instance));
        }
    }

    public static final class HeroFormSubcomponentFactory implements MeldavexSubcomponentT.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public HeroFormSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new HeroFormSubcomponentImpl(componentImpl, (MelraBexView) instance);
        }
    }

    /** The nominate-a-hero form: the field validators, the counties, its navigator and tracker. */
    public static final class HeroFormSubcomponentImpl implements MeldavexSubcomponentT {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider formViewModelProvider;

        public HeroFormSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MelraBexView view) {
            this.componentImpl = componentImpl;
            // The same inputs as the loading screen's form provider: the name validator, a phone
            // number formatter per get(), the countries provider and the SafeLauncher provider.
            this.formViewModelProvider = MelraBexFormFactory.create(
                    new Provider() {
                        @Override
                        public Object get() {
                            return Preconditions.checkNotNullFromComponent(componentImpl.component.getNameValidator());
                        }
                    },
                    new Provider() {
                        @Override
                        public FormatPhoneNumberInteractor get() {
                            return new FormatPhoneNumberInteractor(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getPhoneNumberService()),
                                    componentImpl.dispatcher());
                        }
                    },
                    componentImpl.countriesProvider, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            MelraBexView instance = (MelraBexView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(MelraBexFormViewModel.class, formViewModelProvider));
            MelraBexViewInjector.injectController(instance, MelraBexFragmentFactory.newInstance(instance));
            MelraBexViewInjector.injectPresenter(instance, MelraBexSessionFactory.newInstance(
                    (RewardsView) componentImpl.rewardsViewProvider.get()));
        }
    }

    public static final class ScanBarcodeSubcomponentFactory implements MeldavexSubcomponentU.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ScanBarcodeSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ScanBarcodeSubcomponentImpl(componentImpl, (ScanYourIdBarcodeView) instance);
        }
    }

    /** Scanning the Meldavex ID barcode: the ID validator, the navigator and the tracker. */
    public static final class ScanBarcodeSubcomponentImpl implements MeldavexSubcomponentU {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider scanViewModelProvider;

        public ScanBarcodeSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, ScanYourIdBarcodeView view) {
            this.componentImpl = componentImpl;
            // The scan view model is built directly on each get(), with a new MeldavexIdValidator
            // on a dispatcher and a SafeLauncher from the shared provider.
            this.scanViewModelProvider = new Provider() {
                @Override
                public ScanYourIdBarcodeViewModel get() {
                    return new ScanYourIdBarcodeViewModel(new MeldavexIdValidator(componentImpl.dispatcher()),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        @Override
        public void inject(Object object) {
            ScanYourIdBarcodeView instance = (ScanYourIdBarcodeView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(ScanYourIdBarcodeViewModel.class, scanViewModelProvider));
            // Both fields are assigned directly: a navigator built from the fragment, and a
            // tracker over the RewardsView stored in barcodeScanner.
            instance.router = new app.melrabex.analytics.ScanYourIdNavigator(instance);
            instance.barcodeScanner = new MelraBexTracker((RewardsView) componentImpl.rewardsViewProvider.get());
        }
    }

    public static final class EnterIdSubcomponentFactory implements MeldavexSubcomponentW.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public EnterIdSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new EnterIdSubcomponentImpl(componentImpl, (SelleRoView) instance);
        }
    }

    /** Entering the Meldavex ID by hand: the ID check, the consent and its tracker. */
    public static final class EnterIdSubcomponentImpl implements MeldavexSubcomponentW {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider selleRoViewModelProvider;

        public EnterIdSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, SelleRoView view) {
            this.componentImpl = componentImpl;
            // StatusFactory needs only the dispatcher provider, so this view model has no network
            // dependency here.
            this.selleRoViewModelProvider = SelleRoPresenterFactory.create(
                    StatusFactory.create(componentImpl.dispatcherProvider), componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            SelleRoView instance = (SelleRoView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(SelleRoViewModel.class, selleRoViewModelProvider));
            SelleRoViewInjector.injectPresenter(instance, new AddIdAnalytics((RewardsView) componentImpl.rewardsViewProvider.get()));
            SelleRoViewInjector.injectController(instance, FragmentScopedFactory.newInstance(instance));
        }
    }

    public static final class LinkIdSubcomponentFactory implements MeldavexSubcomponentX.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public LinkIdSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new LinkIdSubcomponentImpl(componentImpl, (SelleRoLoadingView) instance);
        }
    }

    /** Linking the entered Meldavex ID to the member, then refreshing the eligibilities. */
    public static final class LinkIdSubcomponentImpl implements MeldavexSubcomponentX {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider addMeldavexIdViewModelProvider;

        public LinkIdSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, SelleRoLoadingView view) {
            this.componentImpl = componentImpl;
            // SubmitMeldavexIdUseCase combines the hero API, basic user info and a person flag use
            // case over the app component's policy repository and the partner id; each piece gets
            // its own dispatcher() call.
            this.addMeldavexIdViewModelProvider = SelleRoLoadingPresenterFactory.create(new Provider() {
                @Override
                public SubmitMeldavexIdUseCase get() {
                    return new SubmitMeldavexIdUseCase(componentImpl.heroApi(), componentImpl.basicUserInfo(),
                            new SetPersonFlagUseCase(Preconditions.checkNotNullFromComponent(
                                    componentImpl.component.getPolicyRepository()),
                                    (GetPartnerId) componentImpl.getPartnerIdProvider.get(), componentImpl.dispatcher()),
                            componentImpl.dispatcher());
                }
            }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            SelleRoLoadingView instance = (SelleRoLoadingView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(AddMeldavexIdViewModel.class,
                    addMeldavexIdViewModelProvider));
            // The first dependency is a tracker over the RewardsView; the second is built from the
            // fragment.
            SelleRoLoadingViewMembersInjector.injectFirstDependency(instance,
                    new app.di.sellero.AnalyticsTracker((RewardsView) componentImpl.rewardsViewProvider.get()));
            SelleRoLoadingViewMembersInjector.injectSecondDependency(instance,
                    app.di.sellero.FragmentPresenterFactory.newInstance(instance));
        }
    }

    public static final class ShareDetailsSubcomponentFactory implements MeldavexSubcomponentY.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ShareDetailsSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ShareDetailsSubcomponentImpl(componentImpl, (ShareMyDetailsView) instance);
        }
    }

    /** What sharing the member's details means: only its navigator. */
    public static final class ShareDetailsSubcomponentImpl implements MeldavexSubcomponentY {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ShareDetailsSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, ShareMyDetailsView view) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(Object object) {
            ShareMyDetailsView instance = (ShareMyDetailsView) object;
            componentImpl.injectBase(instance, ImmutableMap.of());
            // Only a presenter built from the fragment; the view model map is empty.
            ShareMyDetailsViewInjector.injectPresenter(instance, ShareMyDetailsPresenterFactory.newInstance(instance));
        }
    }

    public static final class LoadingSubcomponentFactory implements MeldavexSubcomponentZ.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public LoadingSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new LoadingSubcomponentImpl(componentImpl, (MeldeLorView) instance);
        }
    }

    /** The Meldavex tab root: the member's Meldavex link status, then on to new-to-Meldavex or home. */
    public static final class LoadingSubcomponentImpl implements MeldavexSubcomponentZ {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider meldeLorViewModelProvider;

        public LoadingSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl, MeldeLorView view) {
            this.componentImpl = componentImpl;
            this.meldeLorViewModelProvider = MeldeLorPresenterFactory.create(new Provider() {
                @Override
                public GetLinkedStatusUseCase get() {
                    // dispatcher() is read once and the same object is passed to all four nested
                    // use cases, while other providers call dispatcher() once per argument.
                    DispatcherProvider dispatchers = componentImpl.dispatcher();
                    // Built innermost first: the person flag use case over the policy repository
                    // and partner id, then the eligibilities update, then the service eligibility
                    // check, then the linked status use case.
                    return new GetLinkedStatusUseCase(new ServiceEligibilityUseCase(new ForceEligibilitiesUpdateUseCase(
                            new SetPersonFlagUseCase(Preconditions.checkNotNullFromComponent(
                                    componentImpl.component.getPolicyRepository()),
                                    (GetPartnerId) componentImpl.getPartnerIdProvider.get(), dispatchers),
                            dispatchers), dispatchers), dispatchers);
                }
            }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            MeldeLorView instance = (MeldeLorView) object;
            componentImpl.injectBase(instance, ImmutableMap.of(MeldeLorViewModel.class, meldeLorViewModelProvider));
            MeldeLorViewMembers.injectPresenter(instance, FragmentHostFactory.provideHost(instance));
        }
    }

    public static final class ClaimSheetSubcomponentFactory implements MeldavexSubcomponentV.Builder {
        public final MeldavexFeatureComponentImpl componentImpl;

        public ClaimSheetSubcomponentFactory(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ClaimSheetSubcomponentImpl(componentImpl, (MeldavexClaimBottomSheetView) instance);
        }
    }

    /**
     * The park-run claim bottom sheet: its own view model (reward end date, balance, voucher save),
     * and the home and rewards view models it refreshes when it closes.
     */
    public static final class ClaimSheetSubcomponentImpl implements MeldavexSubcomponentV {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final Provider claimsViewModelProvider;
        public final Provider myActivityViewModelProvider;
        public final Provider rewardsViewModelProvider;

        public ClaimSheetSubcomponentImpl(MeldavexFeatureComponentImpl componentImpl,
                MeldavexClaimBottomSheetView view) {
            this.componentImpl = componentImpl;
            // The claim view model gets a remote config value use case, the member data provider,
            // a voucher use case from VoucherFactoryF and the SafeLauncher provider. Lambdas work
            // as providers here because Provider has a single method.
            this.claimsViewModelProvider = ClaimPresenterFactory.create(
                    () -> new GetRemoteConfigValueUseCase(Preconditions.checkNotNullFromComponent(
                            componentImpl.component.getRemoteConfig()), componentImpl.dispatcher()),
                    componentImpl.meldavexUserProvider,
                    () -> VoucherFactoryF.newInstance(componentImpl.basicUserInfo(), componentImpl.heroApi(),
                            (AccountApi) componentImpl.accountApiProvider.get(), componentImpl.dispatcher()),
                    componentImpl.safeLauncherProvider);
            // The two extra view models are set on the sheet directly in inject, not served by its
            // factory.
            this.myActivityViewModelProvider = componentImpl.myActivityViewModelProvider();
            this.rewardsViewModelProvider = ReportFactory.create(new Provider() {
                @Override
                public RewardPartnersAndAmountUseCase get() {
                    return componentImpl.partnersAndAmount();
                }
            }, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            MeldavexClaimBottomSheetView instance = (MeldavexClaimBottomSheetView) object;
            // The sheet does not go through injectBase: it gets a factory holding only the claims
            // view model, no child injector, and a tracker built here.
            instance.factory = new ViewModelFactory(ImmutableMap.of(MeldavexClaimsViewModel.class, claimsViewModelProvider));
            // requireActivity throws IllegalStateException if the sheet is not attached, so
            // injection must follow attachment.
            instance.screenAnalyticsRepository = new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity());
            MeldavexClaimBottomSheetView_MembersInjector.injectNavigator(instance, FragmentViewFactory.newView(instance));
            MeldavexClaimBottomSheetView_MembersInjector.injectPresenter(instance,
                    app.claim.inject.PresenterFactory.newPresenter((RewardsView) componentImpl.rewardsViewProvider.get()));
            // get() runs here, so the sheet receives a new home view model, and a new rewards view
            // model just below, on each injection.
            MeldavexClaimBottomSheetView_MembersInjector.injectMyActivity(instance,
                    (MyActivityViewModel) myActivityViewModelProvider.get());
            MeldavexClaimBottomSheetView_MembersInjector.injectTracker(instance,
                    (RewardsViewModel) rewardsViewModelProvider.get());
        }
    }

    /**
     * The feature's own network subcomponent: the Meldavex API on a Retrofit built by the
     * NetworkModule it is given.
     */
    public static final class ApiComponentBuilder implements ApiComponent.ApiComponentBuilder {
        /**
         * Builds ApiComponentImpl for this feature component. MeldaVexApiFactory receives a new
         * builder on each call, and build() requires setModule to have been called first.
         */
        public final MeldavexFeatureComponentImpl componentImpl;
        public NetworkModule networkModule;

        public ApiComponentBuilder(MeldavexFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ApiComponentBuilder setModule(NetworkModule module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ApiComponent build() {
            // Throws IllegalStateException naming NetworkModule if setModule was never called.
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            return new ApiComponentImpl(componentImpl, networkModule);
        }
    }

    public static final class ApiComponentImpl implements ApiComponent {
        public final MeldavexFeatureComponentImpl componentImpl;
        public final NetworkModule networkModule;
        public final Provider okHttpClientProvider;

        public ApiComponentImpl(MeldavexFeatureComponentImpl componentImpl, NetworkModule networkModule) {
            this.componentImpl = componentImpl;
            this.networkModule = networkModule;
            final AppComponent component = componentImpl.component;
            // The client is cached per ApiComponentImpl and built on first use from the app
            // component's interceptor, logging interceptor, HTTP cache and token authenticator.
            this.okHttpClientProvider = DoubleCheck.provider(new Provider() {
                @Override
                public OkHttpClient get() {
                    return networkModule.provideOkHttpClient(
                            Preconditions.checkNotNullFromComponent(component.getInterceptor()),
                            Preconditions.checkNotNullFromComponent(component.getLoggingInterceptor()),
                            Preconditions.checkNotNullFromComponent(component.getHttpCache()),
                            Preconditions.checkNotNullFromComponent(component.getTokenAuthenticator()));
                }
            });
        }

        @Override
        public com.mivania.meldavex.data.net.MeldaVexApiV3 getApi() {
            AppComponent component = componentImpl.component;
            // Each call builds a new Retrofit through provideRetrofit with the environment service
            // and Moshi. DoubleCheck.lazy defers the client's creation until something calls get()
            // on it, and because the client provider is scoped, every call shares one client.
            return ApiModule.provideApi(networkModule, networkModule.provideRetrofit(
                    DoubleCheck.lazy(okHttpClientProvider),
                    Preconditions.checkNotNullFromComponent(component.getEnvironmentService()),
                    Preconditions.checkNotNullFromComponent(component.getMoshi())));
        }
    }
}
