/*
 * Providers here are plain anonymous classes with no caching, so each get() constructs a new
 * object. RenbeTorComponentImpl holds the feature-wide providers. Its dispatching injector maps
 * the four screen classes to factories, and each factory creates a per-instance subcomponent whose
 * inject fills that screen's fields. Each subcomponent's view-model map has one entry, its own
 * view model class. injectFeature and injectInjector are the only entry points called from
 * outside.
 */
package com.mivania.symptom_checker.dagger;

import android.app.Activity;

import analytics.ActivityEventTracker;

import app.common3.ChatMarkdownPlugin;
import app.common3.IoDispatcherProvider;
import app.common3.ViewModelFactory;
import app.conclusion.ConclusionMarkdownFactory;
import app.conclusion.ConclusionNavigator;
import app.di.info.ActivityProvider;
import app.di.info.ClientProvider;
import app.di.info.FragmentViewModel;
import app.di.info.InfoInjector;
import app.di.info.InfoPresenterFactory;
import app.di.info.MarkwonProvider;
import app.di2.AppComponent;
import app.explanation.di.ExplanationActivityFactory;
import app.explanation.di.ExplanationInjector;
import app.explanation.di.FragmentDelegate;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.interactor.PersonIdLoader;
import app.navigation5.RenbeTorFeatureInjector;
import app.navigation5.ScreenModelInjector;
import app.renbetor.di.RenbeTorComponent;
import app.renbetor.di.RenbeTorInjectorMembers;
import app.renbetor.mapper.RenbeTorMapper;
import app.traversal.di.MarkwonFactory;
import app.traversal.di.RendererFactory;
import app.traversal.di.TraversalActivityFactory;
import app.traversal.di.TraversalDateController;
import app.traversal.di.TraversalFactory;
import app.traversal.di.TraversalViewInjector;
import app.usecase.GetPartnerId;

import com.google.common.collect.ImmutableMap;
import com.mivania.symptom_checker.RenbeTorFeature;
import com.mivania.symptom_checker.features.conclusion.ConclusionView;
import com.mivania.symptom_checker.features.conclusion.ConclusionViewModel;
import com.mivania.symptom_checker.features.explanation.ExplanationView;
import com.mivania.symptom_checker.features.explanation.ExplanationViewModel;
import com.mivania.symptom_checker.features.info.InfoView;
import com.mivania.symptom_checker.features.info.RenbeTorInfoViewModel;
import com.mivania.symptom_checker.features.traversal.TraversalView;
import com.mivania.symptom_checker.features.traversal.TraversalViewModel;

import common.BaseComposeBottomSheetFragmentInjector_MembersInjector;
import common.BaseFragmentMembers;

import conclusionscreen.GetDataForConclusionScreenInteractor;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import ie.mivania.renbetor.data.net.RenbeTorApi;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import interactor.CallToAction;
import interactor.DashboardAction;

import interactors.ClearRenbeTorLocalStorageInteractor;
import interactors.GetTraversalInteractor;
import interactors.IsRenbeTorInfoSeenInteractor;
import interactors.RespondToQuestionInteractor;
import interactors.RevisitQuestionInteractor;

import io.noties.markwon.Markwon;

import java.util.Map;

import javax.inject.Provider;

import logging.SendLogInteractor;

import repository2.RemoteConfigSource;
import repository2.RenbeTorRemoteSource;
import repository2.RenbeTorRepository;

import viewmodels.MapViewModelFactory;

import web.customtabs.WebNavigationHandler;

/**
 * The symptom checker's feature component, in the style of the generated components: the builder
 * takes the AppComponent; the traversal and conclusion screens each get a subcomponent, and the
 * feature gets its storage-clearing interactor. The view models share one RenbeTorRepository over
 * the app's Retrofit (RenbeTorApi) and preferences.
 */
public abstract class DaggerRenbeTorComponent {

    /** The algorithm the traversal starts with (TraversalRequestModel.shortCode). */
    public static final String SHORT_CODE = "HEADACHE";

    /**
     * Each call returns a fresh Builder; appComponent must be set on it before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AppComponent appComponent;

        /**
         * checkNotNull rejects an explicit null straight away, so a null passed here never reaches
         * build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RenbeTorComponent build() {
            // This throws an IllegalStateException naming AppComponent when appComponent was never
            // set, which stops a component from being built without its parent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RenbeTorComponentImpl(appComponent);
        }
    }

    public static final class RenbeTorComponentImpl implements RenbeTorComponent {
        /**
         * The app-wide component that every provider below reads from. The feature component keeps
         * it for as long as the feature component itself lives.
         */
        public final AppComponent component;
        /**
         * The anonymous Provider classes need this reference: inside them, this would refer to the
         * provider itself, not to the component.
         */
        public final RenbeTorComponentImpl self = this;
        /**
         * These are raw Provider fields. Each is assigned once in initialize and cast to its
         * concrete type wherever get() is called.
         */
        public Provider traversalSubcomponentFactoryProvider;
        public Provider conclusionSubcomponentFactoryProvider;
        public Provider explanationSubcomponentFactoryProvider;
        public Provider infoSubcomponentFactoryProvider;
        public Provider dispatcherProvider;
        public Provider safeLauncherProvider;
        public Provider repositoryProvider;
        public Provider getPartnerIdProvider;
        public Provider sendLogProvider;

        /**
         * initialize runs inside the constructor, so every provider field is set before any inject
         * or injectFeature call can read it.
         */
        public RenbeTorComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            initialize();
        }

        private void initialize() {
            // Each get() returns a new factory bound to this component. The four factory providers
            // are the values of buildMap.
            this.traversalSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new TraversalSubcomponentFactory(self);
                }
            };
            this.conclusionSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ConclusionSubcomponentFactory(self);
                }
            };
            this.explanationSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new ExplanationSubcomponentFactory(self);
                }
            };
            this.infoSubcomponentFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new InfoSubcomponentFactory(self);
                }
            };
            // This wraps the app's coroutine dispatcher provider. A new wrapper is made on every
            // get(), and every interactor below takes one.
            this.dispatcherProvider = new Provider() {
                @Override
                public IoDispatcherProvider get() {
                    return new IoDispatcherProvider(
                            Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider()));
                }
            };
            // Each SafeLauncher is built over a new CrashReporter backed by the app's Crashlytics
            // instance.
            this.safeLauncherProvider = new Provider() {
                @Override
                public SafeLauncher get() {
                    return new SafeLauncher(new CrashReporter(
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics())));
                }
            };
            // Each get() builds a whole new repository: a mapper, the app preferences and a remote
            // source. The remote source pairs the network observer with a RenbeTorApi service that
            // Retrofit.create makes from the app's Retrofit instance.
            this.repositoryProvider = new Provider() {
                @Override
                public RenbeTorRepository get() {
                    return new RenbeTorRepository(new RenbeTorMapper(),
                            Preconditions.checkNotNullFromComponent(component.getAppPreferences()),
                            new RenbeTorRemoteSource(
                                    Preconditions.checkNotNullFromComponent(component.getNetworkObserver()),
                                    component.getRetrofit().create(RenbeTorApi.class)));
                }
            };
            // GetPartnerId reads from the user details store. It takes its own dispatcher, which
            // is separate from the one its caller may hold.
            this.getPartnerIdProvider = new Provider() {
                @Override
                public GetPartnerId get() {
                    return new GetPartnerId(Preconditions.checkNotNullFromComponent(component.getUserDetailsStore()),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
            this.sendLogProvider = new Provider() {
                @Override
                public SendLogInteractor get() {
                    // dispatchers and partnerId are fetched once and shared. PersonIdLoader and
                    // SendLogInteractor therefore get the same two instances, which two separate
                    // get() calls would not give them.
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
        }

        /**
         * The keys are the screen classes. The dispatching injector looks up the class of the
         * object it is asked to inject, so an object outside these four classes has no factory and
         * cannot be injected.
         */
        public final Map buildMap() {
            return ImmutableMap.of(
                    TraversalView.class, traversalSubcomponentFactoryProvider,
                    ConclusionView.class, conclusionSubcomponentFactoryProvider,
                    ExplanationView.class, explanationSubcomponentFactoryProvider,
                    InfoView.class, infoSubcomponentFactoryProvider);
        }

        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            // The second map is empty. Each call builds a new dispatching injector over a freshly
            // built class map.
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        /**
         * Each call returns a new tracker bound to the given activity, over the app's analytics
         * manager.
         */
        public final ActivityEventTracker activityEventTracker(Activity activity) {
            return new ActivityEventTracker(
                    Preconditions.checkNotNullFromComponent(component.getAnalyticsManager()), activity);
        }

        /**
         * checkNotNullFromComponent throws when the app component hands back null for the handler.
         */
        public final WebNavigationHandler webNavigationHandler() {
            return Preconditions.checkNotNullFromComponent(component.getWebNavigationHandler());
        }

        @Override
        public void injectFeature(RenbeTorFeature feature) {
            // The clear-storage interactor gets its own repository and dispatcher from the feature
            // providers.
            RenbeTorFeatureInjector.injectClearStorageInteractor(feature,
                    new ClearRenbeTorLocalStorageInteractor((RenbeTorRepository) repositoryProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get()));
        }

        @Override
        public void injectInjector(RenbeTorInjector renbeTorInjector) {
            // The activity injector and the fragment injector are two separate instances. Both are
            // built over the same four factories, so both dispatch the same way.
            RenbeTorInjectorMembers.setActivityInjector(renbeTorInjector, dispatchingAndroidInjector());
            RenbeTorInjectorMembers.setFragmentInjector(renbeTorInjector, dispatchingAndroidInjector());
        }
    }

    /**
     * The dispatching injector calls create with the object being injected. The cast holds because
     * buildMap pairs TraversalView with this factory's provider; the same pattern repeats for the
     * three other factories.
     */
    public static final class TraversalSubcomponentFactory implements AndroidInjector.Factory {
        public final RenbeTorComponentImpl componentImpl;

        public TraversalSubcomponentFactory(RenbeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new TraversalSubcomponentImpl(componentImpl, (TraversalView) instance);
        }
    }

    /**
     * One instance per injected TraversalView: its view model over the feature's repository, the
     * date controller (router) and Markwon made from the view.
     */
    public static final class TraversalSubcomponentImpl implements AndroidInjector {
        public final RenbeTorComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider getTraversalProvider;
        public Provider respondProvider;
        public Provider infoSeenProvider;
        public Provider revisitProvider;
        public Provider traversalViewModelProvider;

        /**
         * Each traversal interactor provider, on every get(), builds its interactor over a new
         * repository and a new dispatcher taken from the feature component.
         */
        public TraversalSubcomponentImpl(RenbeTorComponentImpl componentImpl, TraversalView view) {
            this.componentImpl = componentImpl;
            // The view is wrapped as a provider when the subcomponent is created.
            this.viewProvider = InstanceFactory.create(view);
            this.getTraversalProvider = new Provider() {
                @Override
                public GetTraversalInteractor get() {
                    // The traversal is always requested with the SHORT_CODE constant, so every
                    // traversal starts from that one algorithm.
                    return new GetTraversalInteractor((RenbeTorRepository) componentImpl.repositoryProvider.get(),
                            SHORT_CODE, (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            this.respondProvider = new Provider() {
                @Override
                public RespondToQuestionInteractor get() {
                    return new RespondToQuestionInteractor((RenbeTorRepository) componentImpl.repositoryProvider.get(),
                            (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            this.infoSeenProvider = new Provider() {
                @Override
                public IsRenbeTorInfoSeenInteractor get() {
                    return new IsRenbeTorInfoSeenInteractor((RenbeTorRepository) componentImpl.repositoryProvider.get(),
                            (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            this.revisitProvider = new Provider() {
                @Override
                public RevisitQuestionInteractor get() {
                    return new RevisitQuestionInteractor((RenbeTorRepository) componentImpl.repositoryProvider.get(),
                            (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            // TraversalFactory.create receives providers rather than instances. These are the four
            // local interactor providers plus the feature-level send-log and launcher providers.
            this.traversalViewModelProvider = TraversalFactory.create(getTraversalProvider, respondProvider,
                    infoSeenProvider, revisitProvider, componentImpl.sendLogProvider, componentImpl.safeLauncherProvider);
        }

        /**
         * This is a single-entry map keyed by TraversalViewModel, so the view model factories can
         * resolve only that class.
         */
        private Map buildProviderMap() {
            return ImmutableMap.of(TraversalViewModel.class, traversalViewModelProvider);
        }

        @Override
        public void inject(Object object) {
            TraversalView instance = (TraversalView) object;
            // The activity is resolved first because both the event tracker and the Markwon
            // instance below are built from it.
            Activity activity = TraversalActivityFactory.provideActivity(instance);
            // The view receives the feature's dispatching injector, so the fragments it hosts are
            // injected through the same four factories.
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.activityEventTracker(activity));
            // ViewModelFactory and MapViewModelFactory each receive their own map, but both maps
            // are built from the same view model provider.
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            ScreenModelInjector.injectModel(instance, new MapViewModelFactory(buildProviderMap()));
            // The date controller is built with the view itself as its argument.
            TraversalViewInjector.injectPresenter(instance, new TraversalDateController(instance));
            // Markwon is built from the activity and a renderer, and the renderer takes the
            // feature's web navigation handler.
            TraversalViewInjector.injectMarkwon(instance, MarkwonFactory.provideMarkwon(activity,
                    RendererFactory.provideRenderer(activity, componentImpl.webNavigationHandler())));
        }
    }

    public static final class ConclusionSubcomponentFactory implements AndroidInjector.Factory {
        public final RenbeTorComponentImpl componentImpl;

        public ConclusionSubcomponentFactory(RenbeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ConclusionSubcomponentImpl(componentImpl, (ConclusionView) instance);
        }
    }

    /**
     * One instance per injected ConclusionView: its view model reads the traversal's conclusion
     * report through the feature's repository.
     */
    public static final class ConclusionSubcomponentImpl implements AndroidInjector {
        public final RenbeTorComponentImpl componentImpl;
        public Provider conclusionViewModelProvider;

        public ConclusionSubcomponentImpl(RenbeTorComponentImpl componentImpl, ConclusionView view) {
            this.componentImpl = componentImpl;
            // Each get() builds a ConclusionViewModel with a new conclusion-data interactor over a
            // new repository, plus the feature's send-log interactor and launcher.
            this.conclusionViewModelProvider = new Provider() {
                @Override
                public ConclusionViewModel get() {
                    return new ConclusionViewModel(
                            new GetDataForConclusionScreenInteractor((RenbeTorRepository) componentImpl.repositoryProvider.get(),
                                    (IoDispatcherProvider) componentImpl.dispatcherProvider.get()),
                            (SendLogInteractor) componentImpl.sendLogProvider.get(),
                            (SafeLauncher) componentImpl.safeLauncherProvider.get());
                }
            };
        }

        private Map buildProviderMap() {
            return ImmutableMap.of(ConclusionViewModel.class, conclusionViewModelProvider);
        }

        @Override
        public void inject(Object object) {
            ConclusionView instance = (ConclusionView) object;
            // The activity is obtained first because the tracker, the plugin and Markwon all need
            // it.
            Activity activity = ConclusionMarkdownFactory.Companion.requireActivity(instance);
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectActivityEventTracker(instance, componentImpl.activityEventTracker(activity));
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(buildProviderMap()));
            ScreenModelInjector.injectModel(instance, new MapViewModelFactory(buildProviderMap()));
            // The router and Markwon are assigned straight to the view's fields, not through an
            // injector helper.
            instance.router = new ConclusionNavigator(instance);
            // The plugin must exist before Markwon, because createMarkwon takes it as an argument.
            ChatMarkdownPlugin plugin = ConclusionMarkdownFactory.Companion.createMarkdownPlugin(activity,
                    componentImpl.webNavigationHandler());
            instance.markwon = ConclusionMarkdownFactory.Companion.createMarkwon(activity, plugin);
        }
    }

    public static final class ExplanationSubcomponentFactory implements AndroidInjector.Factory {
        public final RenbeTorComponentImpl componentImpl;

        public ExplanationSubcomponentFactory(RenbeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ExplanationSubcomponentImpl(componentImpl, (ExplanationView) instance);
        }
    }

    /** One instance per injected ExplanationView (a bottom sheet over the traversal). */
    public static final class ExplanationSubcomponentImpl implements AndroidInjector {
        public final RenbeTorComponentImpl componentImpl;
        public Provider explanationViewModelProvider;

        public ExplanationSubcomponentImpl(RenbeTorComponentImpl componentImpl, ExplanationView view) {
            this.componentImpl = componentImpl;
            this.explanationViewModelProvider = new Provider() {
                @Override
                public ExplanationViewModel get() {
                    // This view model has no dependencies, so every get() is a bare constructor
                    // call.
                    return new ExplanationViewModel();
                }
            };
        }

        private Map buildProviderMap() {
            return ImmutableMap.of(ExplanationViewModel.class, explanationViewModelProvider);
        }

        @Override
        public void inject(Object object) {
            ExplanationView instance = (ExplanationView) object;
            Activity activity = ExplanationActivityFactory.provideActivity(instance);
            // The bottom sheets go through a different members injector. Unlike the traversal and
            // conclusion screens, they are given no Android injector.
            BaseComposeBottomSheetFragmentInjector_MembersInjector.injectAnalyticsTracker(instance,
                    componentImpl.activityEventTracker(activity));
            BaseComposeBottomSheetFragmentInjector_MembersInjector.injectViewModelFactory(instance,
                    new ViewModelFactory(buildProviderMap()));
            // The presenter is a FragmentDelegate over the view, and the event source is a
            // map-based view model factory over the same single-entry map.
            ExplanationInjector.injectPresenter(instance, new FragmentDelegate(instance));
            ExplanationInjector.injectEventSource(instance, new MapViewModelFactory(buildProviderMap()));
        }
    }

    public static final class InfoSubcomponentFactory implements AndroidInjector.Factory {
        public final RenbeTorComponentImpl componentImpl;

        public InfoSubcomponentFactory(RenbeTorComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new InfoSubcomponentImpl(componentImpl, (InfoView) instance);
        }
    }

    /**
     * One instance per injected InfoView (a bottom sheet): its view model reads the further-info
     * texts from remote config and marks the info as seen in the feature's preferences.
     */
    public static final class InfoSubcomponentImpl implements AndroidInjector {
        public final RenbeTorComponentImpl componentImpl;
        public Provider configProvider;
        public Provider infoSeenFlagProvider;
        public Provider infoViewModelProvider;

        public InfoSubcomponentImpl(RenbeTorComponentImpl componentImpl, InfoView view) {
            this.componentImpl = componentImpl;
            this.configProvider = new Provider() {
                @Override
                public DashboardAction get() {
                    // FirebaseRemoteConfig.getInstance() returns the shared instance for the
                    // default Firebase app. Moshi comes from the app component and must not be
                    // null.
                    return new DashboardAction(new RemoteConfigSource(FirebaseRemoteConfig.getInstance(),
                            Preconditions.checkNotNullFromComponent(componentImpl.component.getMoshi())),
                            (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            this.infoSeenFlagProvider = new Provider() {
                @Override
                public CallToAction get() {
                    // CallToAction is built over a new repository and a new dispatcher on every
                    // get().
                    return new CallToAction((RenbeTorRepository) componentImpl.repositoryProvider.get(),
                            (IoDispatcherProvider) componentImpl.dispatcherProvider.get());
                }
            };
            // InfoPresenterFactory.create receives the two local providers plus the feature's
            // launcher provider, as providers rather than built objects.
            this.infoViewModelProvider = InfoPresenterFactory.create(configProvider, infoSeenFlagProvider,
                    componentImpl.safeLauncherProvider);
        }

        private Map buildProviderMap() {
            return ImmutableMap.of(RenbeTorInfoViewModel.class, infoViewModelProvider);
        }

        @Override
        public void inject(Object object) {
            InfoView instance = (InfoView) object;
            // The activity comes first because the tracker and the Markwon client below both need
            // it.
            Activity activity = ActivityProvider.newInstance(instance);
            BaseComposeBottomSheetFragmentInjector_MembersInjector.injectAnalyticsTracker(instance,
                    componentImpl.activityEventTracker(activity));
            BaseComposeBottomSheetFragmentInjector_MembersInjector.injectViewModelFactory(instance,
                    new ViewModelFactory(buildProviderMap()));
            // FragmentViewModel wraps the view itself, while the tracker slot takes a map-based
            // view model factory over the single-entry map.
            InfoInjector.injectViewModel(instance, new FragmentViewModel(instance));
            InfoInjector.injectTracker(instance, new MapViewModelFactory(buildProviderMap()));
            // Markwon is built from the activity and a client, and the client takes the feature's
            // web navigation handler.
            InfoInjector.injectMarkwon(instance, MarkwonProvider.provideMarkwon(activity,
                    ClientProvider.provideClient(activity, componentImpl.webNavigationHandler())));
        }
    }
}
