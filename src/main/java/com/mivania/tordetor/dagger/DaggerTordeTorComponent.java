package com.mivania.tordetor.dagger;

import android.app.Activity;

import analytics.ActivityEventTracker;
import analytics.AnalyticsManager;

import app.common3.CoroutineDispatcherProvider;
import app.common3.IoDispatcherProvider;
import app.common3.ViewModelFactory;
import app.consent.TordeTorActivityFactory;
import app.consent.TordeTorConsentsFactory;
import app.consent.TordeTorFragmentFactory;
import app.consent.TordeTorMembersInjector;
import app.data.FileStore;
import app.di2.AppComponent;
import app.factory.tordetor.TordeTorComponent;
import app.feature.TordeTorInjector2;
import app.receipt2.ClearFileCacheUseCase;

import com.google.common.collect.ImmutableMap;
import com.mivania.tordetor.TordeTorFeature;
import com.mivania.tordetor.subfeature.consents.SyviNorConsentsView;
import com.mivania.tordetor.subfeature.consents.SyviNorConsentsViewModel;

import common.BaseFragmentMembers;

import consent.ConsentRouter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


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
        }

        public final Map buildMap() {
            return ImmutableMap.builderWithExpectedSize(1)
                    .put(SyviNorConsentsView.class, consentsSubcomponentFactoryProvider)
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
}
