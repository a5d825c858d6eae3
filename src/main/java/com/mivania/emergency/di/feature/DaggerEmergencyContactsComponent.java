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
import app.emergency.di.InteractorModule;
import app.emergency.di.RemoteConfigProvider;
import app.emergency.usecase.GetAlvaTiaInfoUseCase;
import app.emergency.usecase.RemoteConfigInteractor;
import app.config2.GetRemoteConfigInteractor;
import app.support.PhoneNumberFormatter;
import app.support.SimpleDeviceInfoSummary;
import app.usecase.GetAlvatiaConfig;
import app.di3.ProvidesModule_ProvideQueueFactory;
import app.repository.ConfigRepositoryFactory;
import app.zalratix.AlvaTiaBuilderFactory;
import app.zalratix.AlvaTiaModuleFactory;
import app.zalratix.AlvaTiaViewInjector;
import app.zalratix.AlvatiaAnalytics;
import app.zalratix.AlvatiaNavigator;
import app.obmedex.TordaVelTiles;
import app.fragments.factory.ContactUsLauncher;
import app.fragments.factory.ContactUsPresenterFactory;
import app.fragments.factory.ContactUsViewMembersInjector;
import app.fragments.factory.FragmentActivityFactory;
import app.fragments.factory.FragmentDataFactory;
import com.mivania.emergency.subfeature.alvatia.AlvaTiaView;
import com.mivania.emergency.subfeature.alvatia.AlvaTiaViewModel;
import com.mivania.emergency.subfeature.contactUs.ContactUsView;
import com.mivania.emergency.subfeature.contactUs.ContactUsViewModel;
import com.mivania.emergency.subfeature.obmedex.TordaVelView;
import com.mivania.emergency.subfeature.obmedex.TordaVelViewModel;
import com.mivania.emergency.subfeature.onlineServices.OnlineServicesView;
import app.onlineservices.FragmentHost;
import app.onlineservices.OnlineServicesActivityFactory;
import app.onlineservices.OnlineServicesHelperFactory;
import app.onlineservices.OnlineServicesViewInjector;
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
import app.interactor.PersonIdLoader;
import app.repository.RemoteDynamicConfigSource;
import app.tracking.SendGoogleAnalyticsCtaInteractor;
import app.usecase.DynamicUiUseCase;
import app.usecase.GetPartnerId;
import logging.SendLogInteractor;
import java.util.Map;

/**
 * Hand-wired dependency graph for the emergency contacts feature: its two activities and the
 * SwiftCare, international, world assistance and online services screens, each through its own subcomponent.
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
      this.activityProvider = dagger.internal.DoubleCheck.provider(international.ActivityFromFragmentFactory.create(viewProvider));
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

  // Per-view graph of the urgent assistance screen (the graph's start): its tiles lead to the other
  // screens of the feature.
  public static final class TordaVelViewSubcomponentImpl implements AndroidInjector<TordaVelView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public TordaVelViewSubcomponentImpl(EmergencyContactsComponentImpl component, TordaVelView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final TordaVelView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityProvider.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public app.obmedex.FragmentHost get() {
          return new app.obmedex.FragmentHost(view);
        }
      });
      this.viewModelProvider = new javax.inject.Provider() {
        @Override
        public TordaVelViewModel get() {
          return new TordaVelViewModel((RemoteConfigInteractor) component.urgentAssistanceInteractorProvider.get(), new TordaVelTiles(), (app.factories.SafeLauncher) component.safeLauncherProvider.get());
        }
      };
    }

    @Override
    public void inject(TordaVelView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(TordaVelViewModel.class, viewModelProvider)));
      instance.router = (app.obmedex.FragmentHost) routerProvider.get();
    }
  }

  // Per-view graph of the nurse line screen.
  public static final class AlvaTiaViewSubcomponentImpl implements AndroidInjector<AlvaTiaView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public AlvaTiaViewSubcomponentImpl(EmergencyContactsComponentImpl component, AlvaTiaView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final AlvaTiaView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(app.zalratix.ActivityFromFragmentFactory.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(app.zalratix.FragmentFactory.create(viewProvider));
      this.viewModelProvider = AlvaTiaBuilderFactory.create(component.alvaTiaInfoUseCaseProvider, AlvaTiaModuleFactory.getInstance(), component.safeLauncherProvider);
    }

    @Override
    public void inject(AlvaTiaView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(AlvaTiaViewModel.class, viewModelProvider)));
      AlvaTiaViewInjector.injectRouter(instance, (AlvatiaNavigator) routerProvider.get());
      AlvaTiaViewInjector.injectPresenter(instance, new AlvatiaAnalytics(component.analytics()));
    }
  }

  // Per-view graph of the contact-us screen.
  public static final class ContactUsViewSubcomponentImpl implements AndroidInjector<ContactUsView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public ContactUsViewSubcomponentImpl(EmergencyContactsComponentImpl component, ContactUsView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final ContactUsView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(FragmentDataFactory.create(viewProvider));
      this.viewModelProvider = ContactUsPresenterFactory.create(component.loginAssistanceInteractorProvider, component.deviceInfoInteractorProvider, component.safeLauncherProvider);
    }

    @Override
    public void inject(ContactUsView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(ContactUsViewModel.class, viewModelProvider)));
      ContactUsViewMembersInjector.injectPresenter(instance, (ContactUsLauncher) routerProvider.get());
    }
  }

  // Per-view graph of the online services screen (the urgent assistance screen's online services tile): a dynamic
  // page whose sections come from the remote config's emergency contacts JSON.
  public static final class OnlineServicesViewSubcomponentImpl implements AndroidInjector<OnlineServicesView> {
    public final EmergencyContactsComponentImpl component;

    public javax.inject.Provider viewProvider;

    public javax.inject.Provider activityProvider;

    public javax.inject.Provider routerProvider;

    public javax.inject.Provider viewModelProvider;

    public OnlineServicesViewSubcomponentImpl(EmergencyContactsComponentImpl component, OnlineServicesView view) {
      this.component = component;
      initialize(view);
    }

    public final void initialize(final OnlineServicesView view) {
      this.viewProvider = dagger.internal.InstanceFactory.create(view);
      this.activityProvider = dagger.internal.DoubleCheck.provider(OnlineServicesActivityFactory.create(viewProvider));
      this.routerProvider = dagger.internal.DoubleCheck.provider(OnlineServicesHelperFactory.create(viewProvider));
      final AppComponent appComponent = component.appComponent;
      this.viewModelProvider = new javax.inject.Provider() {
        @Override
        public DynamicViewModel get() {
          DispatcherProvider dispatchers = (DispatcherProvider) component.dispatcherProvider.get();
          app.data.UserDetailsStore userDetails = dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserDetailsStore());
          app.data.PolicyRepository policies = dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPolicyRepository());
          GetPartnerId partnerId = new GetPartnerId(userDetails, dispatchers);
          app.dynamic.mapper.CallToActionMapper callToActions = new app.dynamic.mapper.CallToActionMapper();
          DynamicItemViewStateMapper items = new DynamicItemViewStateMapper(new IconMapper(
              dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApplicationContext())));
          return new DynamicViewModel(
              new SendLogInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLogUploader()), partnerId,
                  new PersonIdLoader(policies, partnerId, dispatchers),
                  dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDateTimeRepository()), dispatchers),
              new DynamicUiUseCase(new RemoteDynamicConfigSource((com.google.firebase.remoteconfig.FirebaseRemoteConfig) component.remoteConfigProvider.get(),
                  new DynamicModelMapper(new DynamicSectionMapper(callToActions, new IconListParser()),
                      new DynamicSectionCardMapper(callToActions, new IconListParser()),
                      new MessageParser(), new CentreHeaderMapper()),
                  new PlaceholderResolver(policies, userDetails)), dispatchers),
              new DynamicViewModelMapper(new AnnouncementBannerViewStateMapper(),
                  new DynamicSectionViewStateMapper(new app.dynamic.CallToActionMapper(), items),
                  new SectionCardViewStateMapper(new app.dynamic.CallToActionMapper(), items),
                  new CentreHeaderViewStateMapper()),
              new SendGoogleAnalyticsCtaInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), dispatchers),
              (app.factories.SafeLauncher) component.safeLauncherProvider.get());
        }
      };
    }

    @Override
    public void inject(OnlineServicesView instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, component.fragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, component.activityEventTracker((Activity) activityProvider.get()));
      BaseFragmentMembers.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(DynamicViewModel.class, viewModelProvider)));
      OnlineServicesViewInjector.injectMembers(instance, (FragmentHost) routerProvider.get());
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

    public javax.inject.Provider tordaVelViewSubcomponentFactoryProvider;

    public javax.inject.Provider alvaTiaViewSubcomponentFactoryProvider;

    public javax.inject.Provider contactUsViewSubcomponentFactoryProvider;

    public javax.inject.Provider onlineServicesViewSubcomponentFactoryProvider;

    public final InteractorModule interactorModule = new InteractorModule();

    public javax.inject.Provider urgentAssistanceInteractorProvider;

    public javax.inject.Provider loginAssistanceInteractorProvider;

    public javax.inject.Provider deviceInfoInteractorProvider;

    public javax.inject.Provider remoteConfigProvider;

    public javax.inject.Provider moshiProvider;

    public javax.inject.Provider alvatiaConfigSourceProvider;

    public javax.inject.Provider alvatiaConfigProvider;

    public javax.inject.Provider alvaTiaInfoUseCaseProvider;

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
      this.tordaVelViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new AndroidInjector.Factory<TordaVelView>() {
            @Override
            public AndroidInjector<TordaVelView> create(TordaVelView view) {
              return new TordaVelViewSubcomponentImpl(self, dagger.internal.Preconditions.checkNotNull(view));
            }
          };
        }
      };
      this.alvaTiaViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new AndroidInjector.Factory<AlvaTiaView>() {
            @Override
            public AndroidInjector<AlvaTiaView> create(AlvaTiaView view) {
              return new AlvaTiaViewSubcomponentImpl(self, dagger.internal.Preconditions.checkNotNull(view));
            }
          };
        }
      };
      this.contactUsViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new AndroidInjector.Factory<ContactUsView>() {
            @Override
            public AndroidInjector<ContactUsView> create(ContactUsView view) {
              return new ContactUsViewSubcomponentImpl(self, dagger.internal.Preconditions.checkNotNull(view));
            }
          };
        }
      };
      this.onlineServicesViewSubcomponentFactoryProvider = new javax.inject.Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new AndroidInjector.Factory<OnlineServicesView>() {
            @Override
            public AndroidInjector<OnlineServicesView> create(OnlineServicesView view) {
              return new OnlineServicesViewSubcomponentImpl(self, dagger.internal.Preconditions.checkNotNull(view));
            }
          };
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
      // The urgent assistance, contact-us and nurse line interactors come from the feature's
      // InteractorModule.
      this.urgentAssistanceInteractorProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public RemoteConfigInteractor get() {
          return interactorModule.provideRemoteConfigInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig()), (DispatcherProvider) dispatcherProvider.get());
        }
      });
      this.loginAssistanceInteractorProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public GetRemoteConfigInteractor get() {
          return interactorModule.provideFeatureFlagInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig()), (DispatcherProvider) dispatcherProvider.get());
        }
      });
      this.deviceInfoInteractorProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public SimpleDeviceInfoSummary get() {
          return interactorModule.provideDeviceInfoInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoService()), (DispatcherProvider) dispatcherProvider.get());
        }
      });
      this.remoteConfigProvider = new javax.inject.Provider() {
        @Override
        public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
          return RemoteConfigProvider.Companion.getRemoteConfig();
        }
      };
      this.moshiProvider = new javax.inject.Provider() {
        @Override
        public Moshi get() {
          return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMoshi());
        }
      };
      this.alvatiaConfigSourceProvider = ConfigRepositoryFactory.create(remoteConfigProvider, moshiProvider);
      this.alvatiaConfigProvider = ProvidesModule_ProvideQueueFactory.create(alvatiaConfigSourceProvider, dispatcherProvider);
      this.alvaTiaInfoUseCaseProvider = dagger.internal.DoubleCheck.provider(new javax.inject.Provider() {
        @Override
        public GetAlvaTiaInfoUseCase get() {
          PhoneNumberFormatter formatter = new PhoneNumberFormatter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPhoneNumberService()), (DispatcherProvider) dispatcherProvider.get());
          return interactorModule.provideAlvatiaInteractor((GetAlvatiaConfig) alvatiaConfigProvider.get(), (GetLegacyTeamInteractor) legacyTeamProvider.get(), formatter, (DispatcherProvider) dispatcherProvider.get(), (ContactsConfigSource) contactRepositoryProvider.get());
        }
      });
      this.safeLauncherProvider = CacheSessionFactory.create(crashReporterProvider);
    }

    public final Map viewInjectorMap() {
      return ImmutableMap.builder()
          .put(EmergencyContactsNavigationActivity.class, activitySubcomponentFactoryProvider)
          .put(WorldAssistanceContainerActivity.class, activitySubcomponentFactoryProvider)
          .put(SwiftCareView.class, swiftCareViewSubcomponentFactoryProvider)
          .put(InternationalView.class, internationalViewSubcomponentFactoryProvider)
          .put(WorldAssistanceView.class, worldAssistanceViewSubcomponentFactoryProvider)
          .put(TordaVelView.class, tordaVelViewSubcomponentFactoryProvider)
          .put(AlvaTiaView.class, alvaTiaViewSubcomponentFactoryProvider)
          .put(ContactUsView.class, contactUsViewSubcomponentFactoryProvider)
          .put(OnlineServicesView.class, onlineServicesViewSubcomponentFactoryProvider)
          .build();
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
