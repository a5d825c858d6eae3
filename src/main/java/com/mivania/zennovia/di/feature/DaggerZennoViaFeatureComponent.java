package com.mivania.zennovia.di.feature;

import android.app.Activity;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import app.common3.CoroutineDispatcherProvider;
import app.common3.IoDispatcherProvider;
import app.common3.ViewModelFactory;
import app.di2.AppComponent;
import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.factory.termsdetails.TermsDetailsFragmentFactory;
import app.factory.termsdetails.TermsDetailsFragmentHelper;
import app.factory.termsdetails.TermsDetailsPresenterFactory;
import app.remote2.FirebaseRemoteConfigSource;
import app.wh.booking.GetWhRemoteConfigSecondFlagUseCase;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.mivania.zennovia.ZennoViaFeatureImpl;
import com.mivania.zennovia.feature.loading.LoadingView;
import com.mivania.zennovia.feature.termsDetails.TermsDetailsView;
import com.mivania.zennovia.feature.termsDetails.TermsDetailsViewModel;

import common.BaseFragmentMembers;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import java.util.Map;

import loading.ui.LoadingFragmentNavigator;

import javax.inject.Provider;

/**
 * The women's health feature component: the builder takes the AppComponent, and the component
 * hands out one subcomponent per injected screen. Screens not listed in buildMap are not bound
 * yet.
 */
public abstract class DaggerZennoViaFeatureComponent {

    public static ZennoViaFeatureComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements ZennoViaFeatureComponent.Builder {
        public AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ZennoViaFeatureComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ZennoViaFeatureComponentImpl(appComponent);
        }
    }

    public static final class ZennoViaFeatureComponentImpl implements ZennoViaFeatureComponent {
        public final AppComponent component;
        public final ZennoViaFeatureComponentImpl self = this;
        public Provider termsDetailsSubcomponentFactoryProvider;
        public Provider loadingSubcomponentFactoryProvider;
        public Provider whRemoteConfigRepositoryProvider;
        public Provider dispatcherProvider;
        public Provider safeLauncherProvider;
        public Provider getWhTermsProvider;

        public ZennoViaFeatureComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            initialize();
        }

        private void initialize() {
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
            this.whRemoteConfigRepositoryProvider = new Provider() {
                @Override
                public FirebaseRemoteConfigSource get() {
                    return new FirebaseRemoteConfigSource(FirebaseRemoteConfig.getInstance(),
                            (Moshi) Preconditions.checkNotNullFromComponent(component.getMoshi()));
                }
            };
            this.dispatcherProvider = new Provider() {
                @Override
                public IoDispatcherProvider get() {
                    return new IoDispatcherProvider((CoroutineDispatcherProvider)
                            Preconditions.checkNotNullFromComponent(component.getCoroutineDispatcherProvider()));
                }
            };
            this.safeLauncherProvider = new Provider() {
                @Override
                public SafeLauncher get() {
                    return new SafeLauncher(new CrashReporter((FirebaseCrashlytics)
                            Preconditions.checkNotNullFromComponent(component.getCrashlytics())));
                }
            };
            this.getWhTermsProvider = new Provider() {
                @Override
                public GetWhRemoteConfigSecondFlagUseCase get() {
                    return new GetWhRemoteConfigSecondFlagUseCase(
                            (FirebaseRemoteConfigSource) whRemoteConfigRepositoryProvider.get(),
                            (IoDispatcherProvider) dispatcherProvider.get());
                }
            };
        }

        public final Map buildMap() {
            return ImmutableMap.builderWithExpectedSize(2)
                    .put(TermsDetailsView.class, termsDetailsSubcomponentFactoryProvider)
                    .put(LoadingView.class, loadingSubcomponentFactoryProvider)
                    .build();
        }

        public final DispatchingAndroidInjector dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(buildMap(), ImmutableMap.of());
        }

        @Override
        public void injectFeature(ZennoViaFeatureInjector featureInjector) {
            featureInjector.setActivityInjector(dispatchingAndroidInjector());
            featureInjector.setFragmentInjector(dispatchingAndroidInjector());
        }

        @Override
        public void injectImpl(ZennoViaFeatureImpl zennoViaFeature) {
        }
    }

    public static final class TermsDetailsSubcomponentFactory implements AndroidInjector.Factory {
        public final ZennoViaFeatureComponentImpl componentImpl;

        public TermsDetailsSubcomponentFactory(ZennoViaFeatureComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new TermsDetailsSubcomponentImpl(componentImpl, (TermsDetailsView) instance);
        }
    }

    /**
     * One instance per injected TermsDetailsView; the view model and the router are made from
     * the view it was created with.
     */
    public static final class TermsDetailsSubcomponentImpl implements AndroidInjector {
        public final ZennoViaFeatureComponentImpl componentImpl;
        public Provider viewProvider;
        public Provider routerProvider;
        public Provider termsDetailsViewModelProvider;

        public TermsDetailsSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, TermsDetailsView view) {
            this.componentImpl = componentImpl;
            this.viewProvider = InstanceFactory.create(view);
            this.routerProvider = TermsDetailsFragmentFactory.create(viewProvider);
            this.termsDetailsViewModelProvider = TermsDetailsPresenterFactory.create(
                    componentImpl.getWhTermsProvider, componentImpl.safeLauncherProvider);
        }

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
            Activity activity = instance.requireActivity();
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()), activity));
            instance.router = (TermsDetailsFragmentHelper) routerProvider.get();
            instance.markwon = Markwon.builder(activity).build();
        }
    }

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
        public final LoadingView view;

        public LoadingSubcomponentImpl(ZennoViaFeatureComponentImpl componentImpl, LoadingView view) {
            this.componentImpl = componentImpl;
            this.view = view;
        }

        @Override
        public void inject(Object object) {
            LoadingView instance = (LoadingView) object;
            BaseFragmentMembers.injectAndroidInjector(instance, componentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of()));
            BaseFragmentMembers.injectActivityEventTracker(instance, new ActivityEventTracker((AnalyticsManager)
                    Preconditions.checkNotNullFromComponent(componentImpl.component.getAnalyticsManager()),
                    instance.requireActivity()));
            instance.router = new LoadingFragmentNavigator(view);
        }
    }
}
