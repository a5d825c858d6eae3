/*
 * Builds the ZennoVia feature's object graph with Dagger's Android injection. The Builder requires
 * an AppComponent and constructs ZennoViaFeatureComponentImpl. Its initialize method fills
 * Provider fields that build a fresh object on every get, drawing on the AppComponent's getters
 * and on one another. buildMap keys thirteen screen classes to providers of
 * AndroidInjector.Factory, and dispatchingAndroidInjector wraps that map so injectFeature can hand
 * it out as both the activity and the fragment injector. When a screen is injected, its factory
 * makes a subcomponent for that one screen instance, whose inject sets base members and then the
 * screen's own router, presenter or tracker.
 */
package com.mivania.zennovia.di.feature;

import android.app.Activity;

import analytics.ActivityEventTracker;

import analytics2.ZennoViaEventTracker;

import app.booking.BookingFragmentFactory;
import app.booking.Step1Factory;
import app.booking.Step1MembersInjector;
import app.booking.di.BookingStep2Factory;
import app.booking.di.Step2Injector;
import app.booking.di.WhBookingNavigator;
import app.booking.slots.BookingSlotMapper;
import app.booking.slots.TimeViewStateBuilder;
import app.booking2.BookingConfigLoader;
import app.booking2.BookingSlotsLoader;
import app.booking4.BookingCalendarNavigator;
import app.booking5.BookingDateFormatter;
import app.booking5.InstanceHolderFactory;
import app.common3.IoDispatcherProvider;
import app.common3.ViewModelFactory;
import app.di.fragment.FragmentWrapperFactory;
import app.di.fragment.WHCancelBookedApptLoadingViewInjector;
import app.di.zennovia.FragmentPresenterFactory;
import app.di.zennovia.PresenterFactory;
import app.di.zennovia.Step4ViewModelFactory;
import app.di.zennovia.Step4View_MembersInjector;
import app.di.zennovia.ZennoViaAnalytics;
import app.di.zennovia.ZennoViaNavigator;
import app.di2.AppComponent;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.factory.termsdetails.MarkwonFactory;
import app.factory.termsdetails.TermsDetailsActivityFactory;
import app.factory.termsdetails.TermsDetailsFragmentFactory;
import app.factory.termsdetails.TermsDetailsFragmentHelper;
import app.factory.termsdetails.TermsDetailsPresenterFactory;
import app.factory.termsdetails.TermsDetailsServiceFactory;
import app.factory.termsdetails.TermsDetailsViewInjector;
import app.interactor.PersonIdLoader;
import app.person2.GetPersonInteractor;
import app.profile.FormatPhoneNumberInteractor;
import app.remote2.FirebaseRemoteConfigSource;
import app.navigation3.CancelBookingInjector;
import app.navigation3.FragmentHelperFactory;
import app.navigation3.TorviTiaNavigator;
import app.remote2.AppointmentRepositoryImpl;
import app.remote2.SlotRepositoryImpl;
import app.remote2.WHApiClient;
import app.usecase.ForceEligibilitiesUpdateUseCase;
import app.usecase.GetPartnerId;
import app.usecase.ServiceEligibilityUseCase;
import app.usecase.SetPersonFlagUseCase;
import app.wh.booking.BookWhAppointmentSlotUseCase;
import app.wh.booking.ConfirmWhAppointmentUseCase;
import app.wh.booking.GetAppointmentBookingEndSlotDateUseCase;
import app.wh.booking.GetAppointmentBookingEndSlotUseCase;
import app.wh.booking.GetAppointmentsForPersonUseCase;
import app.wh.booking.GetDataForBookingConfirmationInteractor;
import app.wh.booking.GetUpcomingAppointmentsUseCase;
import app.wh.booking.GetWhRemoteConfigFirstFlagUseCase;
import app.wh.booking.GetWhRemoteConfigSecondFlagUseCase;

import app.zennovia.Step3Factory;
import app.zennovia.Step3ViewInjector;
import app.zennovia.ZennoViaTracker;

import appointment.cancel.CancelBookedApptNavigator;
import appointment.cancel.NavFragmentHelpers;

import booking.WhGetDataForStep1Interactor;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mivania.zennovia.ZennoViaFeatureImpl;
import com.mivania.zennovia.data.net.WHApi;
import com.mivania.zennovia.feature.bookingSteps.step1.Step1View;
import com.mivania.zennovia.feature.bookingSteps.step1.Step1ViewModel;
import com.mivania.zennovia.feature.bookingSteps.step2.Step2View;
import com.mivania.zennovia.feature.bookingSteps.step2.Step2ViewModel;
import com.mivania.zennovia.feature.bookingSteps.step3.BookingStep3ViewModel;
import com.mivania.zennovia.feature.bookingSteps.step3.Step3View;
import com.mivania.zennovia.feature.bookingSteps.step4.BookingStep4ViewModel;
import com.mivania.zennovia.feature.bookingSteps.step4.Step4View;
import com.mivania.zennovia.feature.cancel.bookedAppointment.WHCancelBookedApptView;
import com.mivania.zennovia.feature.cancel.bookingJourney.WHTorviTiaView;
import com.mivania.zennovia.feature.cancelLoading.bookedAppointment.WHCancelBookedApptLoadingView;
import com.mivania.zennovia.feature.cancelLoading.bookingJourney.TorviTiaViewModel;
import com.mivania.zennovia.feature.cancelLoading.bookingJourney.WHTorviTiaLoadingView;
import com.mivania.zennovia.feature.confirmation.BookingConfirmationView;
import com.mivania.zennovia.feature.confirmation.BookingConfirmationViewModel;
import com.mivania.zennovia.feature.dashboard.DashboardView;
import com.mivania.zennovia.feature.dashboard.DashboardViewModel;
import com.mivania.zennovia.feature.history.HistoryView;
import com.mivania.zennovia.feature.history.HistoryViewModel;
import com.mivania.zennovia.feature.loading.LoadingView;
import com.mivania.zennovia.feature.termsDetails.TermsDetailsView;
import com.mivania.zennovia.feature.termsDetails.TermsDetailsViewModel;

import common.BaseFragmentMembers;

import dashboard.DashboardNavigator;
import dashboard.history.HistoryActivityHelper;
import dashboard.history.HistoryNavigator;

import navigation.CancelBookingRouter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import java.util.Map;

import logging.SendLogInteractor;

import step2data.WhGetDataForStep2Interactor;

import validation.ValidateEmailInteractor;


import loading.ui.LoadingFragmentNavigator;

import javax.inject.Provider;

/**
 * The women's health feature component: the builder takes the AppComponent, and the component
 * hands out one subcomponent per injected screen. Screens not listed in buildMap are not bound
 * yet.
 */
public abstract class DaggerZennoViaFeatureComponent {

    /**
     * Returns a new Builder on every call, so no two callers share half-set state; appComponent
     * must be called on it before build.
     */
    public static ZennoViaFeatureComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the one required dependency between the appComponent call and build; the field stays
     * null until appComponent is called.
     */
    public static final class Builder implements ZennoViaFeatureComponent.Builder {
        public AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Dagger's checkNotNull throws a NullPointerException here, so a null AppComponent
            // fails at the setter and never reaches a provider.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ZennoViaFeatureComponent build() {
            // If appComponent was never called, the field is still null and this throws an
            // IllegalStateException naming AppComponent, so no component is built without its
            // parent graph.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build makes a new, independent graph; two builds over the same AppComponent
            // share only what that AppComponent itself returns.
            return new ZennoViaFeatureComponentImpl(appComponent);
        }
    }

    /**
     * The feature-level graph keeps no built objects, only Provider objects, so everything it
     * hands out is rebuilt on each request. The subcomponents below hold a reference to it and
     * reach its providers through their componentImpl field.
     */
    public static final class ZennoViaFeatureComponentImpl implements ZennoViaFeatureComponent {
        /**
         * App-wide dependencies such as Moshi, Retrofit, analytics, repositories and Crashlytics
         * are read from this AppComponent when a provider's get runs, not when the graph is built.
         */
        public final AppComponent component;
        /**
         * Inside the anonymous Provider classes below, this names the Provider itself, so the
         * factories are given self to reach the enclosing component.
         */
        public final ZennoViaFeatureComponentImpl self = this;
        /**
         * The fields are raw Provider, so each get returns Object and is cast where it is used; a
         * provider stored in the wrong field would only fail with a ClassCastException when read.
         */
        public Provider termsDetailsSubcomponentFactoryProvider;
        public Provider loadingSubcomponentFactoryProvider;
        public Provider whRemoteConfigRepositoryProvider;
        public Provider dispatcherProvider;
        public Provider safeLauncherProvider;
        public Provider getWhTermsProvider;
        public Provider step1SubcomponentFactoryProvider;
        public Provider step2SubcomponentFactoryProvider;
        public Provider step3SubcomponentFactoryProvider;
        public Provider step4SubcomponentFactoryProvider;
        public Provider step2InteractorProvider;
        public Provider confirmationSubcomponentFactoryProvider;
        public Provider cancelDialogSubcomponentFactoryProvider;
        public Provider whApiClientProvider;
        public Provider appointmentRepositoryProvider;
        public Provider formatPhoneNumberProvider;
        public Provider validateEmailProvider;
        public Provider bookingSlotsLoaderProvider;
        public Provider timeViewStateBuilderProvider;
        public Provider getWhConfigProvider;
        public Provider step1InteractorProvider;
        public Provider slotRepositoryProvider;
        public Provider getPartnerIdProvider;
        public Provider getPersonProvider;
        public Provider sendLogProvider;
        public Provider bookSlotProvider;
        public Provider eventTrackerProvider;
        public Provider dashboardSubcomponentFactoryProvider;
        public Provider cancelBookedApptLoadingSubcomponentFactoryProvider;
        public Provider cancelJourneyLoadingSubcomponentFactoryProvider;
        public Provider historySubcomponentFactoryProvider;
        public Provider cancelBookedApptSubcomponentFactoryProvider;

        /**
         * initialize runs inside the constructor, so every provider field is set before the
         * component is returned and before any subcomponent constructor reads one of them.
         */
        public ZennoViaFeatureComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            initialize();
        }

        /**
         * No provider calls get while it is being set up; each reads the other provider fields
         * only when its own get runs, so the order of assignments here does not matter as long as
         * all are set before first use. Nothing is cached: two calls to dispatcherProvider.get(),
         * for example, return two separate IoDispatcherProvider objects.
         */
        private void initialize() {
            // Each subcomponent-factory provider returns a new factory per get; the factory
            // carries only self, so the subcomponents it creates can reach this graph.
            this.termsDetailsSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new TermsDetailsSubcomponentFactory(self);
                }
            };
            this.loadingSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new LoadingSubcomponentFactory(self);
                }
            };
            // Pairs the FirebaseRemoteConfig singleton with the app's Moshi.
            // checkNotNullFromComponent throws a NullPointerException if the AppComponent getter
            // returned null. Both remote-config flag use cases and the dashboard's config loader
            // read through this provider, each with its own source object.
            this.whRemoteConfigRepositoryProvider = new Provider() {
                @Override
                public FirebaseRemoteConfigSource get() {
                    return new FirebaseRemoteConfigSource(FirebaseRemoteConfig.getInstance(),
                            Preconditions.checkNotNullFromComponent(component.getMoshi()));
                }
            };
            // Wraps the app's coroutine dispatcher provider. The use cases and interactors built
            // below each take one, and each receives its own wrapper instance.
            this.dispatcherProvider = new Provider() {
                @Override
                public IoDispatcherProvider get() {
                    return new IoDispatcherProvider(
                            Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider()));
                }
            };
            // A SafeLauncher over a CrashReporter over the app's Crashlytics; most view model
            // providers below pass one into their view model, so a new launcher and reporter pair
            // is built per view model.
            this.safeLauncherProvider = new Provider() {
                @Override
                public SafeLauncher get() {
                    return new SafeLauncher(new CrashReporter(
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics())));
                }
            };
            this.step1SubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new Step1SubcomponentFactory(self);
                }
            };
            this.step2SubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new Step2SubcomponentFactory(self);
                }
            };
            this.step3SubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new Step3SubcomponentFactory(self);
                }
            };
            this.confirmationSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ConfirmationSubcomponentFactory(self);
                }
            };
            this.cancelDialogSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new CancelDialogSubcomponentFactory(self);
                }
            };
            this.dashboardSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new DashboardSubcomponentFactory(self);
                }
            };
            this.cancelBookedApptLoadingSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new CancelBookedApptLoadingSubcomponentFactory(self);
                }
            };
            this.cancelJourneyLoadingSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new CancelJourneyLoadingSubcomponentFactory(self);
                }
            };
            this.step4SubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new Step4SubcomponentFactory(self);
                }
            };
            this.historySubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new HistorySubcomponentFactory(self);
                }
            };
            this.cancelBookedApptSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new CancelBookedApptSubcomponentFactory(self);
                }
            };
            // Reads the first WH remote-config flag through the remote-config source. Step 1's
            // interactor, slot booking and the slot loader each take one.
            this.getWhConfigProvider = new Provider() {
                @Override
                public GetWhRemoteConfigFirstFlagUseCase get() {
                    return new GetWhRemoteConfigFirstFlagUseCase(
                            (FirebaseRemoteConfigSource) whRemoteConfigRepositoryProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            // Step 1's interactor is built only from the first-flag use case and dispatchers, with
            // no repository or API client passed to it.
            this.step1InteractorProvider = new Provider() {
                @Override
                public WhGetDataForStep1Interactor get() {
                    return new WhGetDataForStep1Interactor((GetWhRemoteConfigFirstFlagUseCase) getWhConfigProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            // The women's health API on the app's Retrofit, whose base URL is the environment's.
            this.whApiClientProvider = new Provider() {
                @Override
                public WHApiClient get() {
                    return new WHApiClient(
                            component.getRetrofit().create(WHApi.class),
                            Preconditions.checkNotNullFromComponent(component.getNetworkObserver()));
                }
            };
            // The slot and appointment repositories each call whApiClientProvider.get(), so they
            // wrap two different WHApiClient objects, each holding the result of its own Retrofit
            // create call.
            this.slotRepositoryProvider = new Provider() {
                @Override
                public SlotRepositoryImpl get() {
                    return new SlotRepositoryImpl((WHApiClient) whApiClientProvider.get());
                }
            };
            this.appointmentRepositoryProvider = new Provider() {
                @Override
                public AppointmentRepositoryImpl get() {
                    return new AppointmentRepositoryImpl((WHApiClient) whApiClientProvider.get());
                }
            };
            // Built over the app's user details store. The person interactor, the log sender, the
            // booking end-slot use case and the dashboard's eligibility chain all receive one.
            this.getPartnerIdProvider = new Provider() {
                @Override
                public GetPartnerId get() {
                    return new GetPartnerId(Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            // Built over the benefits repository and a GetPartnerId, so each GetPersonInteractor
            // brings its own nested GetPartnerId and dispatcher wrapper.
            this.getPersonProvider = new Provider() {
                @Override
                public GetPersonInteractor get() {
                    return new GetPersonInteractor(Preconditions.checkNotNullFromComponent(component.getBenefitsRepository()),
                            (GetPartnerId) getPartnerIdProvider.get(), (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            this.sendLogProvider = new Provider() {
                @Override
                public SendLogInteractor get() {
                    // dispatchers and partnerId are fetched once and shared by the
                    // SendLogInteractor and the PersonIdLoader inside it, so within one log sender
                    // both see the same two objects.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) dispatcherProvider.get();
                    GetPartnerId partnerId = (GetPartnerId) getPartnerIdProvider.get();
                    return new SendLogInteractor(Preconditions.checkNotNullFromComponent(component.getLogUploader()),
                            partnerId,
                            new PersonIdLoader(Preconditions.checkNotNullFromComponent(component.getPolicyRepository()),
                                    partnerId, dispatchers),
                            Preconditions.checkNotNullFromComponent(component.getDateTimeRepository()),
                            dispatchers);
                }
            };
            // Booking a slot draws on the slot repository, the person, the first remote-config
            // flag and dispatchers; each get rebuilds that whole chain, down to a new WHApiClient.
            this.bookSlotProvider = new Provider() {
                @Override
                public BookWhAppointmentSlotUseCase get() {
                    return new BookWhAppointmentSlotUseCase((SlotRepositoryImpl) slotRepositoryProvider.get(),
                            (GetPersonInteractor) getPersonProvider.get(),
                            (GetWhRemoteConfigFirstFlagUseCase) getWhConfigProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            // Step 2's data comes through the person interactor, so each view model gets its own
            // chain down to the benefits repository.
            this.step2InteractorProvider = new Provider() {
                @Override
                public WhGetDataForStep2Interactor get() {
                    return new WhGetDataForStep2Interactor((GetPersonInteractor) getPersonProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            // Phone formatting goes through the app's phone-number service. The email validation
            // below takes only dispatchers and no app dependency.
            this.formatPhoneNumberProvider = new Provider() {
                @Override
                public FormatPhoneNumberInteractor get() {
                    return new FormatPhoneNumberInteractor(
                            Preconditions.checkNotNullFromComponent(component.getPhoneNumberService()),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            this.validateEmailProvider = new Provider() {
                @Override
                public ValidateEmailInteractor get() {
                    return new ValidateEmailInteractor((IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            this.bookingSlotsLoaderProvider = new Provider() {
                @Override
                public BookingSlotsLoader get() {
                    // config and dispatchers are fetched once and handed both to the end-slot use
                    // case and to BookingSlotsLoader, so within one loader both read the same flag
                    // use case. The end-slot date use case is built inline with only dispatchers.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) dispatcherProvider.get();
                    GetWhRemoteConfigFirstFlagUseCase config = (GetWhRemoteConfigFirstFlagUseCase) getWhConfigProvider.get();
                    return new BookingSlotsLoader(new GetAppointmentBookingEndSlotUseCase(
                            (SlotRepositoryImpl) slotRepositoryProvider.get(),
                            new GetAppointmentBookingEndSlotDateUseCase(dispatchers), config,
                            (GetPartnerId) getPartnerIdProvider.get(), dispatchers),
                            (SendLogInteractor) sendLogProvider.get(), config, dispatchers);
                }
            };
            // Takes the Resources of the application context, which is read again from the
            // AppComponent and null-checked on each get.
            this.timeViewStateBuilderProvider = new Provider() {
                @Override
                public TimeViewStateBuilder get() {
                    return new TimeViewStateBuilder((
                            Preconditions.checkNotNullFromComponent(component.getApplicationContext())).getResources());
                }
            };
            // One ZennoViaEventTracker per get, over the app's analytics manager. Steps 3 and 4
            // wrap it in their own tracker and analytics objects.
            this.eventTrackerProvider = new Provider() {
                @Override
                public ZennoViaEventTracker get() {
                    return new ZennoViaEventTracker(
                            Preconditions.checkNotNullFromComponent(component.getAnalyticsManager()));
                }
            };
            // The second remote-config flag feeds only the terms-details view model, through its
            // providers.
            this.getWhTermsProvider = new Provider() {
                @Override
                public GetWhRemoteConfigSecondFlagUseCase get() {
                    return new GetWhRemoteConfigSecondFlagUseCase(
                            (FirebaseRemoteConfigSource) whRemoteConfigRepositoryProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
        }

        /**
         * Maps each screen class to the provider of its injector factory, thirteen in all, which
         * matches the expected size given to the builder. Guava's ImmutableMap builder throws
         * IllegalArgumentException on a duplicate key, so registering a screen class twice fails
         * when the map is built. A screen class missing from the map has no factory at all. The
         * map is rebuilt on every call.
         */
        public final Map buildMap() {
            return ImmutableMap.builderWithExpectedSize(13)
                    .put(WHCancelBookedApptLoadingView.class, cancelBookedApptLoadingSubcomponentFactoryProvider)
                    .put(WHTorviTiaLoadingView.class, cancelJourneyLoadingSubcomponentFactoryProvider)
                    .put(DashboardView.class, dashboardSubcomponentFactoryProvider)
                    .put(TermsDetailsView.class, termsDetailsSubcomponentFactoryProvider)
                    .put(LoadingView.class, loadingSubcomponentFactoryProvider)
                    .put(Step1View.class, step1SubcomponentFactoryProvider)
                    .put(Step2View.class, step2SubcomponentFactoryProvider)
                    .put(Step3View.class, step3SubcomponentFactoryProvider)
                    .put(Step4View.class, step4SubcomponentFactoryProvider)
                    .put(BookingConfirmationView.class, confirmationSubcomponentFactoryProvider)
                    .put(WHTorviTiaView.class, cancelDialogSubcomponentFactoryProvider)
                    .put(HistoryView.class, historySubcomponentFactoryProvider)
                    .put(WHCancelBookedApptView.class, cancelBookedApptSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Wraps a freshly built map in a new DispatchingAndroidInjector; the second, empty map
         * means no factories are keyed by class-name string. Most subcomponents' inject methods
         * call this, so each of those screens gets its own injector for its child fragments.
         */
        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        /**
         * Both setters get separate injector instances built from the same map of screen classes,
         * so the activity injector knows exactly the classes the fragment injector does.
         */
        @Override
        public void injectFeature(ZennoViaFeatureInjector featureInjector) {
            featureInjector.setActivityInjector(dispatchingAndroidInjector());
            featureInjector.setFragmentInjector(dispatchingAndroidInjector());
        }

        /**
         * The body is empty, so ZennoViaFeatureImpl receives no members from this graph.
         */
        @Override
        public void injectImpl(ZennoViaFeatureImpl zennoViaFeature) {
        }
    }

    /**
     * The factories below share one pattern: create rejects null with a NullPointerException,
     * casts the instance to its screen type (a ClassCastException for any other type), and returns
     * a new subcomponent bound to that single instance.
     */
    public static final class TermsDetailsSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public TermsDetailsSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            // buildMap registers this factory only under TermsDetailsView, so the cast matches the
            // only class the dispatching injector routes here.
            return new TermsDetailsSubcomponentImpl(componentImpl, (TermsDetailsView) instance);
        }
    }

    /**
     * One instance per injected TermsDetailsView; the view model and the router are made from
     * the view it was created with.
     */
    public static final class TermsDetailsSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        /**
         * These providers are made once per subcomponent, in the constructor, and are read at
         * inject.
         */
        public Provider viewProvider;
        public Provider routerProvider;
        public Provider termsDetailsViewModelProvider;

        public TermsDetailsSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, TermsDetailsView view) {
            this.componentImpl = componentImpl;
            // InstanceFactory returns the same view object on every get, so the router built below
            // always wraps the screen this subcomponent was created for.
            this.viewProvider = InstanceFactory.create(view);
            // The router provider is built around the view provider; its result is cast to
            // TermsDetailsFragmentHelper at inject.
            this.routerProvider = TermsDetailsFragmentFactory.create(viewProvider);
            // The view model takes the second remote-config flag and a SafeLauncher as providers,
            // so those are built only when the view model itself is requested.
            this.termsDetailsViewModelProvider = TermsDetailsPresenterFactory.create(
                    componentImpl.getWhTermsProvider, componentImpl.safeLauncherProvider);
        }

        /**
         * A one-entry map keyed by TermsDetailsViewModel's class; a new ViewModelFactory is made
         * over it at each inject.
         */
        private Map buildProviderMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(TermsDetailsViewModel.class, termsDetailsViewModelProvider)
                    .build();
        }

        @Override
        public void inject(Object object) {
            TermsDetailsView instance = (TermsDetailsView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            // The activity comes from TermsDetailsActivityFactory with the view as input, and is
            // used only to build the screen's ActivityEventTracker.
            Activity activity = TermsDetailsActivityFactory.provideActivity(instance);
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()), activity));
            // The router provider's result is injected as the view's TermsDetailsFragmentHelper
            // dependency.
            TermsDetailsViewInjector.injectDependency(instance, (TermsDetailsFragmentHelper) routerProvider.get());
            // Markwon is built from a service created over the view and the app's web navigation
            // handler, and the view is passed again as provideMarkwon's second argument.
            TermsDetailsViewInjector.injectMarkwon(instance, MarkwonFactory.provideMarkwon(
                    TermsDetailsServiceFactory.provideService(instance,
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getWebNavigationHandler())),
                    instance));
        }
    }

    /**
     * Same pattern as the other factories: null check, cast to LoadingView, new subcomponent.
     */
    public static final class LoadingSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public LoadingSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new LoadingSubcomponentImpl(componentImpl, (LoadingView) instance);
        }
    }

    /**
     * LoadingView has no view model of its own: it gets the shared members and its router.
     */
    public static final class LoadingSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        /**
         * Kept so inject can build the router from the view given at creation.
         */
        public final LoadingView view;

        public LoadingSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, LoadingView view) {
            this.componentImpl = componentImpl;
            this.view = view;
        }

        @Override
        public void inject(Object object) {
            LoadingView instance = (LoadingView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            // An empty map gives LoadingView a ViewModelFactory with no view model classes bound
            // to it.
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of()));
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this inject, like the others that call it, has to run while the screen
            // is attached.
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The router is built from the view stored at creation and written straight into the
            // public field, with no provider in between.
            instance.router = new LoadingFragmentNavigator(view);
        }
    }

    /**
     * Same pattern: null check, cast to Step1View, new subcomponent.
     */
    public static final class Step1SubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public Step1SubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new Step1SubcomponentImpl(componentImpl, (Step1View) instance);
        }
    }

    /**
     * Booking step 1: its view model over the women's health config, and the step navigator made
     * from the view.
     */
    public static final class Step1SubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider routerProvider;
        public Provider step1ViewModelProvider;

        public Step1SubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, Step1View view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            // Uses app.booking's BookingFragmentFactory around the view provider; its result is
            // cast to WhStepNavigator at inject.
            this.routerProvider = BookingFragmentFactory.create(viewProvider);
            // The step 1 view model is built from the step 1 interactor and SafeLauncher
            // providers, read from the feature graph when this subcomponent is made.
            this.step1ViewModelProvider = Step1Factory.create(componentImpl.step1InteractorProvider,
                    componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            Step1View instance = (Step1View) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            // The map holds only Step1ViewModel, so this screen's ViewModelFactory is given no
            // other view model class.
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(Step1ViewModel.class, step1ViewModelProvider)));
            // The activity for the tracker comes from app.booking.BookingActivityFactory with the
            // view as input, not from requireActivity.
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    app.booking.BookingActivityFactory.provideActivity(instance)));
            // The step navigator is injected through injectPresenter.
            Step1MembersInjector.injectPresenter(instance, (app.booking.WhStepNavigator) routerProvider.get());
        }
    }

    /**
     * Same pattern: null check, cast to Step2View, new subcomponent.
     */
    public static final class Step2SubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public Step2SubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new Step2SubcomponentImpl(componentImpl, (Step2View) instance);
        }
    }

    /**
     * Booking step 2 (the member's details and contact): its view model over the person and the
     * phone number and e-mail checks; the booking navigator made from the view.
     */
    public static final class Step2SubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider routerProvider;
        public Provider step2ViewModelProvider;

        public Step2SubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, Step2View view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            // This BookingFragmentFactory is the one in app.booking.di, a different class from
            // step 1's app.booking one; its result is cast to WhBookingNavigator.
            this.routerProvider = app.booking.di.BookingFragmentFactory.create(viewProvider);
            // The four providers are passed unresolved, so the person interactor, phone formatter,
            // email validator and SafeLauncher are built only when the view model is.
            this.step2ViewModelProvider = BookingStep2Factory.create(componentImpl.step2InteractorProvider,
                    componentImpl.formatPhoneNumberProvider, componentImpl.validateEmailProvider,
                    componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            Step2View instance = (Step2View) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(Step2ViewModel.class, step2ViewModelProvider)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The booking navigator is injected through Step2Injector.injectPresenter.
            Step2Injector.injectPresenter(instance, (WhBookingNavigator) routerProvider.get());
        }
    }

    /**
     * Same pattern: null check, cast to Step3View, new subcomponent.
     */
    public static final class Step3SubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public Step3SubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new Step3SubcomponentImpl(componentImpl, (Step3View) instance);
        }
    }

    /**
     * Booking step 3 (date and time): its view model over the free slots; the journey navigator and
     * the tracker made for the view.
     */
    public static final class Step3SubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider routerProvider;
        public Provider trackerProvider;
        public Provider step3ViewModelProvider;

        public Step3SubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, Step3View view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            // Step 3 uses a third BookingFragmentFactory, from app.zennovia; its result is cast to
            // app.zennovia.ZennoViaNavigator at inject.
            this.routerProvider = app.zennovia.BookingFragmentFactory.create(viewProvider);
            // app.zennovia.ViewModelFactory here turns the feature's event tracker provider into
            // the ZennoViaTracker provider. It is a different class from the ViewModelFactory used
            // for the view model map below.
            this.trackerProvider = app.zennovia.ViewModelFactory.create(componentImpl.eventTrackerProvider);
            // The view model gets the slot loader, a slot mapper, the time view-state builder, the
            // log sender and SafeLauncher, all as providers.
            this.step3ViewModelProvider = Step3Factory.create(componentImpl.bookingSlotsLoaderProvider,
                    new Provider() {
                        @Override
                        public BookingSlotMapper get() {
                            return new BookingSlotMapper();
                        }
                    },
                    componentImpl.timeViewStateBuilderProvider, componentImpl.sendLogProvider,
                    componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            Step3View instance = (Step3View) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(BookingStep3ViewModel.class, step3ViewModelProvider)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The tracker goes in through injectPresenter and the navigator through
            // injectDetailPresenter.
            Step3ViewInjector.injectPresenter(instance, (ZennoViaTracker) trackerProvider.get());
            Step3ViewInjector.injectDetailPresenter(instance, (app.zennovia.ZennoViaNavigator) routerProvider.get());
        }
    }

    /**
     * Same pattern: null check, cast to Step4View, new subcomponent.
     */
    public static final class Step4SubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public Step4SubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new Step4SubcomponentImpl(componentImpl, (Step4View) instance);
        }
    }

    /**
     * Booking step 4 (terms and booking): the view model books through the slot repository; the
     * navigator and the analytics are made for the view.
     */
    public static final class Step4SubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider routerProvider;
        public Provider analyticsProvider;
        public Provider step4ViewModelProvider;

        public Step4SubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, Step4View view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            // The navigator comes from FragmentPresenterFactory around the view provider and is
            // cast to app.di.zennovia.ZennoViaNavigator at inject.
            this.routerProvider = FragmentPresenterFactory.create(viewProvider);
            // The analytics object is built by PresenterFactory from the feature's event tracker
            // provider and cast to ZennoViaAnalytics at inject.
            this.analyticsProvider = PresenterFactory.create(componentImpl.eventTrackerProvider);
            // The view model gets the slot-booking use case, an instance holder from
            // InstanceHolderFactory.create(), the log sender and SafeLauncher, all as providers.
            this.step4ViewModelProvider = Step4ViewModelFactory.create(componentImpl.bookSlotProvider,
                    InstanceHolderFactory.create(), componentImpl.sendLogProvider, componentImpl.safeLauncherProvider);
        }

        @Override
        public void inject(Object object) {
            Step4View instance = (Step4View) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(BookingStep4ViewModel.class, step4ViewModelProvider)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The analytics object is injected through injectPresenter, and the navigator through
            // injectModel.
            Step4View_MembersInjector.injectPresenter(instance, (ZennoViaAnalytics) analyticsProvider.get());
            Step4View_MembersInjector.injectModel(instance, (ZennoViaNavigator) routerProvider.get());
        }
    }

    /**
     * Same pattern: null check, cast to BookingConfirmationView, new subcomponent.
     */
    public static final class ConfirmationSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public ConfirmationSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ConfirmationSubcomponentImpl(componentImpl, (BookingConfirmationView) instance);
        }
    }

    /**
     * The booking confirmation: its view model reads the booking back from the member's
     * appointments; the calendar navigator is made from the view.
     */
    public static final class ConfirmationSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public final BookingConfirmationView view;
        public Provider confirmationViewModelProvider;

        public ConfirmationSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, BookingConfirmationView view) {
            this.componentImpl = componentImpl;
            this.view = view;
            // An inline provider rather than a factory class: each get assembles a new chain of
            // appointment repository, person interactor and dispatchers for a new view model.
            this.confirmationViewModelProvider = new Provider() {
                @Override
                public BookingConfirmationViewModel get() {
                    // One dispatchers object is shared by the appointments use case and the
                    // confirmation interactor within a single view model.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    // The holder comes straight from InstanceHolderFactory.newInstanceHolder(),
                    // not through a provider.
                    return new BookingConfirmationViewModel(InstanceHolderFactory.newInstanceHolder(),
                            new GetDataForBookingConfirmationInteractor(new GetAppointmentsForPersonUseCase(
                                    (AppointmentRepositoryImpl) componentImpl.appointmentRepositoryProvider.get(),
                                    (GetPersonInteractor) componentImpl.getPersonProvider.get(), dispatchers), dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        @Override
        public void inject(Object object) {
            BookingConfirmationView instance = (BookingConfirmationView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(BookingConfirmationViewModel.class, confirmationViewModelProvider)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The calendar navigator is built from the view stored at creation and written
            // straight into the router field.
            instance.router = new BookingCalendarNavigator(view);
        }
    }

    /**
     * Same pattern: null check, cast to WHTorviTiaView, new subcomponent.
     */
    public static final class CancelDialogSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public CancelDialogSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new CancelDialogSubcomponentImpl(componentImpl, (WHTorviTiaView) instance);
        }
    }

    /**
     * The dialog asking to leave the booking journey: only its navigator, made from the dialog.
     */
    public static final class CancelDialogSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider routerProvider;

        public CancelDialogSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, WHTorviTiaView view) {
            this.componentImpl = componentImpl;
            // Only a router provider is kept; the view is wrapped on the spot and not stored as a
            // field.
            this.routerProvider = FragmentHelperFactory.create(InstanceFactory.create(view));
        }

        @Override
        public void inject(Object object) {
            WHTorviTiaView instance = (WHTorviTiaView) object;
            // Unlike the screens that use BaseFragmentMembers, this inject sets neither a child
            // injector nor a ViewModelFactory, only the screen tracker field and the navigator.
            instance.screenAnalyticsRepository = new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity());
            // The FragmentHelperFactory result is cast to TorviTiaNavigator and injected through
            // CancelBookingInjector.injectPresenter.
            CancelBookingInjector.injectPresenter(instance, (TorviTiaNavigator) routerProvider.get());
        }
    }

    /**
     * Same pattern: null check, cast to WHCancelBookedApptView, new subcomponent.
     */
    public static final class CancelBookedApptSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public CancelBookedApptSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new CancelBookedApptSubcomponentImpl(componentImpl, (WHCancelBookedApptView) instance);
        }
    }

    /**
     * The dialog asking to cancel a booked appointment: its screen tracker and its navigator to
     * the cancelling screen, made from the dialog.
     */
    public static final class CancelBookedApptSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public final WHCancelBookedApptView view;

        public CancelBookedApptSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, WHCancelBookedApptView view) {
            this.componentImpl = componentImpl;
            this.view = view;
        }

        @Override
        public void inject(Object object) {
            WHCancelBookedApptView instance = (WHCancelBookedApptView) object;
            // The tracker's activity comes from NavFragmentHelpers.Companion.requireHostActivity,
            // and this screen, like the dialog above, gets no child injector or ViewModelFactory.
            instance.screenAnalyticsRepository = new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    NavFragmentHelpers.Companion.requireHostActivity(instance));
            // The navigator is built from the view stored at creation.
            instance.router = new CancelBookedApptNavigator(view);
        }
    }

    /**
     * Same pattern: null check, cast to HistoryView, new subcomponent.
     */
    public static final class HistorySubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public HistorySubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new HistorySubcomponentImpl(componentImpl, (HistoryView) instance);
        }
    }

    /**
     * The appointment history: its view model over the member's appointments (those already
     * started); the navigator back is made from the view.
     */
    public static final class HistorySubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public final HistoryView view;
        public Provider historyViewModelProvider;

        public HistorySubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, HistoryView view) {
            this.componentImpl = componentImpl;
            this.view = view;
            // GetUpcomingAppointmentsUseCase wraps the person's appointments use case; both share
            // one dispatchers object, fetched once per view model.
            this.historyViewModelProvider = new Provider() {
                @Override
                public HistoryViewModel get() {
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    return new HistoryViewModel(new GetUpcomingAppointmentsUseCase(new GetAppointmentsForPersonUseCase(
                                    (AppointmentRepositoryImpl) componentImpl.appointmentRepositoryProvider.get(),
                                    (GetPersonInteractor) componentImpl.getPersonProvider.get(), dispatchers), dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        @Override
        public void inject(Object object) {
            HistoryView instance = (HistoryView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(HistoryViewModel.class, historyViewModelProvider)));
            // The tracker's activity comes from HistoryActivityHelper.Companion.getActivity with
            // the view as input.
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    HistoryActivityHelper.Companion.getActivity(instance)));
            // The history navigator is built from the view stored at creation.
            instance.router = new HistoryNavigator(view);
        }
    }

    /**
     * Same pattern: null check, cast to DashboardView, new subcomponent.
     */
    public static final class DashboardSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public DashboardSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new DashboardSubcomponentImpl(componentImpl, (DashboardView) instance);
        }
    }

    /**
     * The women's health home: its view model over the config loader (remote config and the
     * member's women's health eligibility), the member's appointments and the log sender; the
     * dashboard navigator is made from the view.
     */
    public static final class DashboardSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public final DashboardView view;
        public Provider dashboardViewModelProvider;

        public DashboardSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, DashboardView view) {
            this.componentImpl = componentImpl;
            this.view = view;
            this.dashboardViewModelProvider = new Provider() {
                @Override
                public DashboardViewModel get() {
                    // dispatchers and partnerId are fetched once per view model and reused down
                    // the eligibility chain below.
                    IoDispatcherProvider dispatchers = (IoDispatcherProvider) componentImpl.dispatcherProvider.get();
                    GetPartnerId partnerId = (GetPartnerId) componentImpl.getPartnerIdProvider.get();
                    // SetPersonFlagUseCase over the policy repository and partner id sits inside
                    // ForceEligibilitiesUpdateUseCase, which sits inside
                    // ServiceEligibilityUseCase; all three share the same dispatchers.
                    ServiceEligibilityUseCase eligibility = new ServiceEligibilityUseCase(
                            new ForceEligibilitiesUpdateUseCase(new SetPersonFlagUseCase(
                                    Preconditions.checkNotNullFromComponent(componentImpl.component.getPolicyRepository()),
                                    partnerId, dispatchers), dispatchers), dispatchers);
                    // The config loader pairs the remote-config source with the eligibility chain.
                    // The appointments use case gets its person through getPersonProvider, which
                    // builds its own GetPartnerId apart from partnerId above.
                    return new DashboardViewModel(
                            new BookingConfigLoader((FirebaseRemoteConfigSource) componentImpl.whRemoteConfigRepositoryProvider.get(),
                                    eligibility, dispatchers),
                            new GetAppointmentsForPersonUseCase(
                                    (AppointmentRepositoryImpl) componentImpl.appointmentRepositoryProvider.get(),
                                    (GetPersonInteractor) componentImpl.getPersonProvider.get(), dispatchers),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get(),
                            (SendLogInteractor) componentImpl.sendLogProvider.get());
                }
            };
        }

        @Override
        public void inject(Object object) {
            DashboardView instance = (DashboardView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(DashboardViewModel.class, dashboardViewModelProvider)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The dashboard navigator is built from the view stored at creation.
            instance.router = new DashboardNavigator(view);
        }
    }

    /**
     * Same pattern: null check, cast to WHCancelBookedApptLoadingView, new subcomponent.
     */
    public static final class CancelBookedApptLoadingSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public CancelBookedApptLoadingSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new CancelBookedApptLoadingSubcomponentImpl(componentImpl, (WHCancelBookedApptLoadingView) instance);
        }
    }

    /**
     * The screen cancelling a booked appointment: its view model sends the cancellation for the
     * member; the navigator back (or to the dashboard) is made from the view.
     */
    public static final class CancelBookedApptLoadingSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider routerProvider;
        public Provider cancelBookingViewModelProvider;

        public CancelBookedApptLoadingSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, WHCancelBookedApptLoadingView view) {
            this.componentImpl = componentImpl;
            // FragmentWrapperFactory wraps the view; the result is cast to
            // app.di.fragment.CancelBookingNavigator at inject.
            this.routerProvider = FragmentWrapperFactory.create(InstanceFactory.create(view));
            // The provider is declared to return Object; what it returns is registered below under
            // CancelBookingViewModel's class.
            this.cancelBookingViewModelProvider = new Provider() {
                @Override
                public Object get() {
                    // app.di.fragment.PresenterFactory.newInstance receives a
                    // ConfirmWhAppointmentUseCase over the appointment repository, person and
                    // dispatchers, plus the log sender and SafeLauncher.
                    return app.di.fragment.PresenterFactory.newInstance(new ConfirmWhAppointmentUseCase(
                                    (AppointmentRepositoryImpl) componentImpl.appointmentRepositoryProvider.get(),
                                    (GetPersonInteractor) componentImpl.getPersonProvider.get(),
                                    (IoDispatcherProvider) componentImpl.dispatcherProvider.get()),
                            (SendLogInteractor) componentImpl.sendLogProvider.get(),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        @Override
        public void inject(Object object) {
            WHCancelBookedApptLoadingView instance = (WHCancelBookedApptLoadingView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            // The only key is app.di.fragment.CancelBookingViewModel, so the object built by the
            // provider above must be the view model of that class.
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(app.di.fragment.CancelBookingViewModel.class, cancelBookingViewModelProvider)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The navigator is injected through
            // WHCancelBookedApptLoadingViewInjector.injectPresenter.
            WHCancelBookedApptLoadingViewInjector.injectPresenter(instance,
                    (app.di.fragment.CancelBookingNavigator) routerProvider.get());
        }
    }

    /**
     * Same pattern: null check, cast to WHTorviTiaLoadingView, new subcomponent.
     */
    public static final class CancelJourneyLoadingSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public CancelJourneyLoadingSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new CancelJourneyLoadingSubcomponentImpl(componentImpl, (WHTorviTiaLoadingView) instance);
        }
    }

    /**
     * The screen shown while the booking journey is left: its view model only turns the nav args
     * into the way out; the router is made from the view.
     */
    public static final class CancelJourneyLoadingSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public final WHTorviTiaLoadingView view;

        public CancelJourneyLoadingSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, WHTorviTiaLoadingView view) {
            this.componentImpl = componentImpl;
            this.view = view;
        }

        @Override
        public void inject(Object object) {
            WHTorviTiaLoadingView instance = (WHTorviTiaLoadingView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            // TorviTiaViewModel::new, cast to a raw Provider, calls the no-argument constructor on
            // each get, so this view model takes nothing from the graph.
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(
                    ImmutableMap.of(TorviTiaViewModel.class, (Provider) TorviTiaViewModel::new)));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            // The router is built from the view stored at creation.
            instance.router = new CancelBookingRouter(view);
        }
    }
}
