package com.mivania.emergency.di.feature;

import android.app.Activity;

import analytics.ActivityEventTracker;
import app.analytics.Analytics;
import app.common3.CoroutineDispatcherProvider;
import app.common3.DispatcherFactory;
import app.common3.DispatcherProvider;
import app.common3.ViewModelFactory;
import app.contacts.FragmentActivityProvider;
import app.contacts.FragmentPresenterFactory;
import app.contacts.SwiftCareAnalyticsTracker;
import app.contacts.SwiftCareStateFactory;
import app.contacts.SwiftCareViewInjector;
import app.contacts.SwiftCareViewModelFactory;
import app.data.MyTeamRepository;
import app.data.RemoteConfig;
import app.di.fragments.WorldAssistanceFragmentHelper;
import app.di.fragments.WorldAssistancePresenterFactory;
import app.di.fragments.WorldAssistanceTracker;
import app.di.fragments.WorldAssistanceViewInjector;
import app.di2.AppComponent;
import app.di3.ReceiverProvider;
import app.emergency.di2.EmergencyContactsMembersInjector;
import app.emergency.usecase.EmergencyContactDetailInteractor;
import app.emergency.usecase.EmergencyContactSaveInteractor;
import app.emergency.usecase.EmergencyContactSyncInteractor;
import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;
import app.profile.GetLegacyTeamInteractor;
import app.repository.ContactsConfigSource;
import app.repository.EmergencyContactsSource;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivania.emergency.EmergencyContactsNavigationActivity;
import com.mivania.emergency.WorldAssistanceContainerActivity;
import com.mivania.emergency.subfeature.international.InternationalView;
import com.mivania.emergency.subfeature.international.InternationalViewModel;
import com.mivania.emergency.subfeature.swiftcare.SwiftCareView;
import com.mivania.emergency.subfeature.swiftcare.SwiftCareViewModel;
import com.mivania.emergency.subfeature.worldassist.WorldAssistanceView;
import com.mivania.emergency.subfeature.worldassist.WorldAssistanceViewModel;
import com.squareup.moshi.Moshi;
import common.BaseFragmentMembers;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import international.AnalyticsTracker;
import international.FragmentBridge;
import international.InternationalPresenterFactory;
import international.InternationalViewMembersInjector;
import international.SingletonFactory;
import java.util.Map;

/**
 * Hand-wired dependency graph for the emergency contacts feature: its two activities and the
 * SwiftCare, international and world assistance screens, each through its own subcomponent.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerEmergencyContactsComponent {

  // Entry point; the returned builder still needs appComponent before build.
  public static EmergencyContactsComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EmergencyContactsComponent.Builder {
    public AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EmergencyContactsComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EmergencyContactsComponentImpl(appComponent);
    }
  }

  // The activities take no members of their own beyond what ECFeatureActivity registers, so their
  // injectors only accept the instance.
  public static final class ActivitySubcomponentFactory implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new AndroidInjector() {
        @Override
        public void inject(Object instance) {
        }
      };
    }
  }

  public static final class SwiftCareViewSubcomponentFactory implements AndroidInjector.Factory<SwiftCareView> {
    public final EmergencyContactsComponentImpl component;

    public SwiftCareViewSubcomponentFactory(EmergencyContactsComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SwiftCareView> create(SwiftCareView view) {
      dagger.internal.Preconditions.checkNotNull(view);
      return new SwiftCareViewSubcomponentImpl(component, view);
    }
  }

  // Per-view graph of the SwiftCare screen: router and activity from the view, view model from the
  // feature's contact detail interactor.
  public static final class SwiftCareViewSubcomponentImpl implements AndroidInjector<SwiftCareView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public SwiftCareViewSubcomponentImpl(EmergencyContactsComponentImpl component, SwiftCareView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final SwiftCareView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityProvider.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(FragmentPresenterFactory.create(viewProvider));
      this.viewModelProvider = SwiftCareViewModelFactory.create(component.contactDetailInteractorProvider, SwiftCareStateFactory.create(), component.safeLauncherProvider);
    }

    @Override
    public void inject(SwiftCareView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(SwiftCareViewModel.class, viewModelProvider)));
      SwiftCareViewInjector.injectRepository(instance, (app.contacts.FragmentHost) routerProvider.get());
      SwiftCareViewInjector.injectPresenter(instance, new SwiftCareAnalyticsTracker(component.analytics()));
    }
  }

  public static final class InternationalViewSubcomponentFactory implements AndroidInjector.Factory<InternationalView> {
    public final EmergencyContactsComponentImpl component;

    public InternationalViewSubcomponentFactory(EmergencyContactsComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<InternationalView> create(InternationalView view) {
      dagger.internal.Preconditions.checkNotNull(view);
      return new InternationalViewSubcomponentImpl(component, view);
    }
  }

  public static final class InternationalViewSubcomponentImpl implements AndroidInjector<InternationalView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public InternationalViewSubcomponentImpl(EmergencyContactsComponentImpl component, InternationalView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final InternationalView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityProvider.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(international.FragmentPresenterFactory.create(viewProvider));
      this.viewModelProvider = InternationalPresenterFactory.create(component.contactSyncInteractorProvider, SingletonFactory.getInstance(), component.safeLauncherProvider);
    }

    @Override
    public void inject(InternationalView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(InternationalViewModel.class, viewModelProvider)));
      InternationalViewMembersInjector.injectHelper(instance, (FragmentBridge) routerProvider.get());
      InternationalViewMembersInjector.injectPresenter(instance, new AnalyticsTracker(component.analytics()));
    }
  }

  public static final class WorldAssistanceViewSubcomponentFactory implements AndroidInjector.Factory<WorldAssistanceView> {
    public final EmergencyContactsComponentImpl component;

    public WorldAssistanceViewSubcomponentFactory(EmergencyContactsComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<WorldAssistanceView> create(WorldAssistanceView view) {
      dagger.internal.Preconditions.checkNotNull(view);
      return new WorldAssistanceViewSubcomponentImpl(component, view);
    }
  }

  public static final class WorldAssistanceViewSubcomponentImpl implements AndroidInjector<WorldAssistanceView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public WorldAssistanceViewSubcomponentImpl(EmergencyContactsComponentImpl component, WorldAssistanceView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final WorldAssistanceView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityProvider.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public WorldAssistanceFragmentHelper get() {
          return new WorldAssistanceFragmentHelper(view);
        }
      });
      this.viewModelProvider = WorldAssistancePresenterFactory.create(component.contactSaveInteractorProvider, component.safeLauncherProvider);
    }

    @Override
    public void inject(WorldAssistanceView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(WorldAssistanceViewModel.class, viewModelProvider)));
      WorldAssistanceViewInjector.injectDialog(instance, (WorldAssistanceFragmentHelper) routerProvider.get());
      WorldAssistanceViewInjector.injectPresenter(instance, new WorldAssistanceTracker(component.analytics()));
    }
  }

  // Feature-level graph. The contacts come from remote config (EmergencyContactsSource) and the
  // member's team; the interactors are shared by every screen of one component.
  public static final class EmergencyContactsComponentImpl implements EmergencyContactsComponent {
    public final AppComponent appComponent;

    public final EmergencyContactsComponentImpl self = this;

    public javax.inject.Provider activitySubcomponentFactoryProvider;

    public javax.inject.Provider swiftCareViewSubcomponentFactoryProvider;

    public javax.inject.Provider internationalViewSubcomponentFactoryProvider;

    public javax.inject.Provider worldAssistanceViewSubcomponentFactoryProvider;

    public javax.inject.Provider dispatcherProvider;

    public javax.inject.Provider contactRepositoryProvider;

    public javax.inject.Provider legacyTeamProvider;

    public javax.inject.Provider contactDetailInteractorProvider;

    public javax.inject.Provider contactSyncInteractorProvider;

    public javax.inject.Provider contactSaveInteractorProvider;

    public javax.inject.Provider crashReporterProvider;

    public javax.inject.Provider safeLauncherProvider;

    public EmergencyContactsComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(appComponent);
    }

    /**
     * Order matters: each factory receives the field values current at that moment.
     */
    public final void initialize(final AppComponent appComponent) {
      this.activitySubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new ActivitySubcomponentFactory();
        }
      };
      this.swiftCareViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new SwiftCareViewSubcomponentFactory(self);
        }
      };
      this.internationalViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new InternationalViewSubcomponentFactory(self);
        }
      };
      this.worldAssistanceViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new WorldAssistanceViewSubcomponentFactory(self);
        }
      };
      this.dispatcherProvider = DispatcherFactory.create(new CoroutineDispatcherProviderProvider(appComponent));
      this.contactRepositoryProvider = dagger.internal.DoubleCheck.provider(new ContactsConfigSourceProvider(appComponent));
      this.legacyTeamProvider = ReceiverProvider.create(new MyTeamRepositoryProvider(appComponent), dispatcherProvider);
      this.contactDetailInteractorProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public EmergencyContactDetailInteractor get() {
          return new EmergencyContactDetailInteractor((ContactsConfigSource) contactRepositoryProvider.get(), (GetLegacyTeamInteractor) legacyTeamProvider.get(), (DispatcherProvider) dispatcherProvider.get());
        }
      });
      this.contactSyncInteractorProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public EmergencyContactSyncInteractor get() {
          return new EmergencyContactSyncInteractor((ContactsConfigSource) contactRepositoryProvider.get(), (GetLegacyTeamInteractor) legacyTeamProvider.get(), (DispatcherProvider) dispatcherProvider.get());
        }
      });
      this.contactSaveInteractorProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public EmergencyContactSaveInteractor get() {
          return new EmergencyContactSaveInteractor((ContactsConfigSource) contactRepositoryProvider.get(), (GetLegacyTeamInteractor) legacyTeamProvider.get(), (DispatcherProvider) dispatcherProvider.get());
        }
      });
      this.crashReporterProvider = CrashlyticsLoggerFactory.create(new CrashlyticsProvider(appComponent));
      this.safeLauncherProvider = CacheSessionFactory.create(crashReporterProvider);
    }

    public final Map viewInjectorMap() {
      return ImmutableMap.of(
          EmergencyContactsNavigationActivity.class, activitySubcomponentFactoryProvider,
          WorldAssistanceContainerActivity.class, activitySubcomponentFactoryProvider,
          SwiftCareView.class, swiftCareViewSubcomponentFactoryProvider,
          InternationalView.class, internationalViewSubcomponentFactoryProvider,
          WorldAssistanceView.class, worldAssistanceViewSubcomponentFactoryProvider);
    }

    public final DispatchingAndroidInjector activityInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(viewInjectorMap(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(viewInjectorMap(), ImmutableMap.of());
    }

    public final ActivityEventTracker activityEventTracker(Activity activity) {
      return new ActivityEventTracker(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), activity);
    }

    public final Analytics analytics() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
    }

    @Override
    public void inject(EmergencyContactsInjector injector) {
      EmergencyContactsMembersInjector.injectActivityInjector(injector, activityInjector());
      EmergencyContactsMembersInjector.injectFragmentInjector(injector, fragmentInjector());
    }

    @Override
    public void injectFeature(EmergencyContactsFeatureImpl feature) {
    }

    public static final class CoroutineDispatcherProviderProvider implements javax.inject.Provider<CoroutineDispatcherProvider> {
      public final AppComponent appComponent;

      public CoroutineDispatcherProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoroutineDispatcherProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCoroutineDispatcherProvider());
      }
    }

    public static final class MyTeamRepositoryProvider implements javax.inject.Provider<MyTeamRepository> {
      public final AppComponent appComponent;

      public MyTeamRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MyTeamRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMyTeamRepository());
      }
    }

    // The emergency contacts JSON is read from the app's remote config with the app's Moshi.
    public static final class ContactsConfigSourceProvider implements javax.inject.Provider<ContactsConfigSource> {
      public final AppComponent appComponent;

      public ContactsConfigSourceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ContactsConfigSource get() {
        RemoteConfig remoteConfig = dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
        Moshi moshi = dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMoshi());
        return new ContactsConfigSource(new EmergencyContactsSource(remoteConfig, moshi));
      }
    }

    public static final class CrashlyticsProvider implements javax.inject.Provider<FirebaseCrashlytics> {
      public final AppComponent appComponent;

      public CrashlyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FirebaseCrashlytics get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCrashlytics());
      }
    }
  }
}
