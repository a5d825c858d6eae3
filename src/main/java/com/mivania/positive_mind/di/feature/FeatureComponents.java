/*
 * Builds the dependency graph for the DalroDor feature on top of an AppComponent and injects the
 * feature's seven fragment views. A builder takes the AppComponent, and FeatureComponentImpl wires
 * a chain of Provider objects in two initialize passes; every per-view subcomponent then reads
 * that shared graph. Each view class maps to a provider of a subcomponent factory. A
 * DispatchingAndroidInjector looks up the view's class, the factory builds a fresh subcomponent
 * bound to that one view, and the subcomponent fills the view's fields. Every subcomponent also
 * gives its view a ViewModelFactory whose map lists the same seven view model classes.
 */
package com.mivania.positive_mind.di.feature;

import android.app.Activity;

import analytics.ActivityEventTracker;
import analytics.ActivityPresenterFactory;
import analytics.AnalyticsManager;

import common.BaseFragmentMembers;
import app.common3.ChatMarkdownPlugin;
import app.common3.CoroutineDispatcherProvider;
import app.common.DispatcherScopeFactory;
import app.common3.ViewModelFactory;

import app.di2.AppComponent;

import app.contact.EmailNavigator;
import app.contact.RegisteredActivityFactory;
import app.contact.RegisteredDashboardViewInjector;
import app.contact.RegisteredFragmentFactory;
import app.contact.RegisteredPresenterFactory;

import app.data.BenefitsRepository;
import app.data.DateTimeRepository;
import app.data.LogUploader;
import app.data.PolicyRepository;
import app.data.StripeConfig;
import app.data.UserDetailsStore;

import app.di3.AssemblerFactory;
import app.domain.BenefitsUseCaseFactory;
import app.di3.CodecFactory;
import app.di3.ControllerProvider;
import app.di3.FormatterFactory;
import app.di3.GatewayFactory;
import app.di3.InteractorModule;
import app.di3.LoaderFactory;
import app.domain.RequestFactory;
import app.domain.ResolverFactory;
import app.di3.RouterFactory;
import app.di3.ServiceFactory;
import app.domain.StripeConfigLoaderFactory;
import app.di3.UploaderFactory;
import app.di3.VectorFactory;

import app.di.thankyou.ActivityFactory;
import app.di.thankyou.FragmentFactory;
import app.di.thankyou.DalroDorThankYouNavigator;
import app.di.thankyou.ThankYouPresenterFactory;
import app.di.thankyou.ThankYouViewMembersInjector;

import app.factories.CacheSessionFactory;
import app.factories.CrashlyticsLoggerFactory;

import app.factory.reviewterms.ReviewTermsFactory;
import app.factory.reviewterms.ReviewTermsFragmentActivityFactory;
import app.factory.reviewterms.ReviewTermsFragmentFactory;
import app.factory.reviewterms.ReviewTermsNavigator;
import app.factory.reviewterms.ReviewTermsSourceFactory;
import app.factory.reviewterms.ReviewTermsViewInjector;
import app.factory.reviewterms.ValidationDialogAnalytics;

import app.injection.loading.FragmentActivityProvider;
import app.injection.loading.LoadingPresenterFactory;
import app.injection.loading.LoadingViewInjector;
import app.injection.loading.DalroDorLoadingActions;

import app.dalrodor.di.FeatureInjectionHelper;
import app.dalrodor.di.PersonDetailsInteractorFactory;
import app.dalrodor.di.DalroDorInteractorFactory;
import app.dalrodor.di.DalroDorModule;
import app.dalrodor.di.RemoteConfigInteractorFactory;
import app.dalrodor.di.TermsConditionInteractorFactory;

import app.remote.DalroDorApiFactory;
import app.remote.RemoteConfigFactory;

import app.termscondition.di.ApiClientProvider;
import app.termscondition.di.MarkwonProvider;
import app.termscondition.di.TermsActivityFactory;
import app.termscondition.di.FragmentNavigator;
import app.termscondition.di.TermsConditionPresenterFactory;
import app.termscondition.di.TermsConditionViewInjector;
import app.termscondition.di.TermsFragmentFactory;

import app.fragment4.DalroDorUnregisteredNavigator;
import app.fragment4.UnRegisteredActivityFactory;
import app.fragment4.UnRegisteredDashboardPresenterFactory;
import app.fragment4.UnRegisteredDashboardViewInjector;
import app.fragment4.UnRegisteredPresenterFactory;

import com.mivania.positive_mind.DalroDorFeatureImpl;
import com.mivania.positive_mind.features.loading.DalroDorLoadingView;
import com.mivania.positive_mind.features.loading.DalroDorLoadingViewModel;
import com.mivania.positive_mind.features.registered.RegisteredDashboardView;
import com.mivania.positive_mind.features.registered.RegisteredDashboardViewModel;
import com.mivania.positive_mind.features.registration.RegistrationView;
import com.mivania.positive_mind.features.registration.RegistrationViewModel;
import com.mivania.positive_mind.features.review_terms.ReviewTermsView;
import com.mivania.positive_mind.features.review_terms.ReviewTermsViewModel;
import com.mivania.positive_mind.features.terms_condition.TermsConditionView;
import com.mivania.positive_mind.features.terms_condition.TermsConditionViewModel;
import com.mivania.positive_mind.features.thank_you.ThankYouView;
import com.mivania.positive_mind.features.thank_you.ThankYouViewModel;
import com.mivania.positive_mind.features.unregistered.UnRegisteredDashboardView;
import com.mivania.positive_mind.features.unregistered.UnRegisteredDashboardViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import di.singleton.SingletonFactory;

import feature.dalrodor.factory.DalroDorConfigFactory;
import feature.dalrodor.factory.DalroDorRepositoryFactory;
import feature.dalrodor.factory.DalroDorViewModelFactory;

import features.registration.RegistrationActivityFactory;
import features.registration.RegistrationFragmentFactory;
import features.registration.RegistrationNavigator;
import features.registration.RegistrationPresenterFactory;
import features.registration.RegistrationViewInjector;

import io.noties.markwon.Markwon;

import java.util.Map;

import app.network.NetworkObserver;

import app.phone.PhoneNumberService;

import retrofit2.Retrofit;

/**
 * Holds the builder and every component and subcomponent class as static nested types. It has no
 * instance members and, being abstract, cannot be instantiated directly.
 */
public abstract class FeatureComponents {
  /** Returns a new builder for {@link DalroDorFeatureComponent}. */
  public static DalroDorFeatureComponent.Builder builder() {
    // Each call returns a new, empty builder. dependencies must be called on it before build, or
    // build fails.
    return new FeatureComponentBuilder();
  }

  /**
   * Collects the single required AppComponent. The two modules cannot be set here; build creates
   * new ones itself.
   */
  public static final class FeatureComponentBuilder
      implements DalroDorFeatureComponent.Builder {
    /**
     * Null until dependencies is called. build checks it again before using it, so a builder used
     * without dependencies fails there rather than later.
     */
    public AppComponent dependency;

    @Override
    public DalroDorFeatureComponent build() {
      // Throws IllegalStateException when no AppComponent was supplied, so the problem shows up at
      // build time instead of at the first injection.
      Preconditions.checkBuilderRequirement(dependency, AppComponent.class);
      // Every build creates new InteractorModule and DalroDorModule instances and a separate
      // provider graph. Two components built from the same builder therefore keep separate scoped
      // values, such as the remote config.
      return new FeatureComponentImpl(new InteractorModule(), new DalroDorModule(), dependency);
    }

    @Override
    public FeatureComponentBuilder dependencies(AppComponent appComponent) {
      // Rejects null at once with NullPointerException. Calling this again replaces the earlier
      // AppComponent, and returning this allows chaining with build.
      dependency = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the feature-wide provider graph. Its provider fields are assigned only during
   * construction. The subcomponents keep a reference to this object and read its bindings, its
   * AppComponent and its fragment injector whenever they inject a view.
   */
  public static final class FeatureComponentImpl implements DalroDorFeatureComponent {
    /**
     * Captured by the seven anonymous factory providers and passed to each subcomponent factory,
     * which gives every subcomponent access to these feature-wide bindings.
     */
    public final FeatureComponentImpl self = this;

    public Provider coroutineDispatcherProvider;

    /**
     * Built from the AppComponent's coroutine dispatcher provider. Most bindings below take it as
     * their last argument, so it is assigned before all of them.
     */
    public Provider dispatcherScopeBinding;

    /**
     * Built from the user details store and the dispatcher scope. The codec, session, navigator,
     * use case, vector and resolver bindings all take it, so it is assigned before any of them.
     */
    public Provider requestBinding;

    public Provider userDetailsStoreProvider;

    public Provider policyRepositoryProvider;

    public Provider codecBinding;

    public Provider gatewayBinding;

    public Provider serviceBinding;

    public Provider crashlyticsProvider;

    /**
     * DoubleCheck makes this provider return the same remote config object from every get after
     * the first, for the life of this component.
     */
    public Provider remoteConfigBinding;

    public Provider moshiProvider;

    /**
     * Not scoped. The only code that reads it wraps it in scopedDalroDorConfigBinding, and the
     * interactors use that wrapped provider.
     */
    public Provider dalroDorConfigBinding;

    public Provider scopedDalroDorConfigBinding;

    public Provider remoteConfigInteractorBinding;

    public Provider termsConditionInteractorBinding;

    /**
     * Backed by the AppComponent's secondary Retrofit instance. The DalroDor API binding is built
     * from it.
     */
    public Provider retrofitProvider;

    public Provider dalroDorApiBinding;

    public Provider networkObserverProvider;

    public Provider dalroDorRepositoryBinding;

    public Provider dalroDorViewModelBinding;

    public Provider benefitsRepositoryProvider;

    /**
     * Built by UploaderFactory from the benefits repository, request and dispatcher scope. The
     * employee benefits, ui and person details bindings share it.
     */
    public Provider sessionRepository;

    public Provider logUploaderProvider;

    public Provider dateTimeRepositoryProvider;

    /**
     * Built by LoaderFactory from the policy repository, request and dispatcher scope. It is
     * passed into both useCaseBinding and employeeBenefitsBinding.
     */
    public Provider navigatorBinding;

    public Provider stripeConfigProvider;

    public Provider interceptorBinding;

    public Provider vectorBinding;

    public Provider employeeBenefitsBinding;

    public Provider benefitsUseCaseBinding;

    public Provider resolverBinding;

    /**
     * Built by RouterFactory. Its only consumer is uiBinding.
     */
    public Provider useCaseBinding;

    /**
     * Assembled by DalroDorInteractorFactory from nine inputs. Each subcomponent's registration
     * presenter provider reads it.
     */
    public Provider uiBinding;

    public Provider phoneNumberServiceProvider;

    public Provider formatterBinding;

    public Provider personDetailsInteractorBinding;

    public Provider assemblerBinding;

    public Provider controllerBinding;

    /**
     * Only the review-terms subcomponent reads this provider. The trackers built in every
     * subcomponent call the AppComponent getter directly instead.
     */
    public Provider analyticsManagerProvider;

    /**
     * Each of these seven factory providers returns a new subcomponent factory on every get.
     * Together they are the values of the view-class dispatch map.
     */
    public Provider dalroDorLoadingFactory;

    public Provider registeredDashboardFactory;

    public Provider unRegisteredDashboardFactory;

    public Provider reviewTermsFactory;

    public Provider termsConditionFactory;

    public Provider registrationFactory;

    public Provider thankYouFactory;

    /**
     * The parent AppComponent. Subcomponents reach it through componentImpl.module to get the
     * analytics manager and the web navigation handler without going through a provider.
     */
    public final AppComponent module;

    public FeatureComponentImpl(
        InteractorModule interactorModuleParam,
        DalroDorModule dalroDorModleParam,
        AppComponent module) {

      // Stored before initialization. The AppComponent is also passed to the initialize methods,
      // but only this field stays reachable to the subcomponents afterwards.
      this.module = module;
      initializeFirst(interactorModuleParam, dalroDorModleParam, module);
      // initializeSecond reads fields that initializeFirst assigns, including requestBinding,
      // dispatcherScopeBinding, serviceBinding, codecBinding, policyRepositoryProvider,
      // dalroDorRepositoryBinding and termsConditionInteractorBinding. Keep the two calls in
      // this order. If they were swapped, those factories would capture null providers and fail
      // only when first asked for a value.
      initializeSecond(interactorModuleParam, dalroDorModleParam, module);
    }

    @SuppressWarnings("unchecked")
    public final void initializeFirst(
        InteractorModule interactorModuleParam,
        DalroDorModule dalroDorModleParam,
        AppComponent module) {

      // The seven factory providers capture only self. They can come first because the factories
      // they return read the other fields only when a view is injected, which is after
      // construction has finished.
      this.dalroDorLoadingFactory =
        new Provider<DalroDorSubcomponentA2.Builder>() {
          @Override
          public DalroDorSubcomponentA2.Builder get() {
            return new DalroDorLoadingSubcomponentFactory(self);
          }
        };
      this.registeredDashboardFactory =
        new Provider<DalroDorSubcomponentB2.Builder>() {
          @Override
          public DalroDorSubcomponentB2.Builder get() {
            return new RegisteredDashboardSubcomponentFactory(self);
          }
        };
      this.unRegisteredDashboardFactory =
        new Provider<DalroDorSubcomponentG.Builder>() {
          @Override
          public DalroDorSubcomponentG.Builder get() {
            return new UnRegisteredDashboardSubcomponentFactory(self);
          }
        };
      this.reviewTermsFactory =
        new Provider<DalroDorSubcomponentD.Builder>() {
          @Override
          public DalroDorSubcomponentD.Builder get() {
            return new ReviewTermsSubcomponentFactory(self);
          }
        };
      this.termsConditionFactory =
        new Provider<DalroDorSubcomponentE.Builder>() {
          @Override
          public DalroDorSubcomponentE.Builder get() {
            return new TermsConditionSubcomponentFactory(self);
          }
        };
      this.registrationFactory =
        new Provider<DalroDorSubcomponentC.Builder>() {
          @Override
          public DalroDorSubcomponentC.Builder get() {
            return new RegistrationSubcomponentFactory(self);
          }
        };
      this.thankYouFactory =
        new Provider<DalroDorSubcomponentF.Builder>() {
          @Override
          public DalroDorSubcomponentF.Builder get() {
            return new ThankYouSubcomponentFactory(self);
          }
        };
      // These AppComponent wrappers carry no dependencies of their own, so they are created before
      // the bindings that consume them.
      this.policyRepositoryProvider = new PolicyRepositoryProvider(module);
      this.userDetailsStoreProvider = new UserDetailsStoreProvider(module);
      this.coroutineDispatcherProvider = new CoroutineDispatcherProviderProvider(module);
      // The dispatcher scope needs only the dispatcher provider from the line above. Everything
      // after it in both passes may use it.
      this.dispatcherScopeBinding = DispatcherScopeFactory.create(coroutineDispatcherProvider);
      this.requestBinding = RequestFactory.create(userDetailsStoreProvider, dispatcherScopeBinding);
      // The codec combines the policy repository, request and dispatcher scope. Gateway, service
      // and resolver are built on top of it, directly or through the chain.
      this.codecBinding =
          CodecFactory.create(policyRepositoryProvider, requestBinding, dispatcherScopeBinding);
      this.gatewayBinding = GatewayFactory.create(codecBinding, dispatcherScopeBinding);
      this.serviceBinding = ServiceFactory.create(gatewayBinding, dispatcherScopeBinding);
      this.crashlyticsProvider = new CrashlyticsProvider(module);
      // RemoteConfigFactory.create takes no inputs from this graph. Only the DoubleCheck wrapper
      // makes the result a single shared object.
      this.remoteConfigBinding = DoubleCheck.provider(RemoteConfigFactory.create());
      this.moshiProvider = new MoshiProvider(module);
      // Combines the scoped remote config with the AppComponent's Moshi instance.
      this.dalroDorConfigBinding =
          DalroDorConfigFactory.create(remoteConfigBinding, moshiProvider);
      // This wraps the unscoped config binding so that the remote-config and terms-condition
      // interactors share one config instance per component. Passing dalroDorConfigBinding
      // directly would build a new config for every request.
      this.scopedDalroDorConfigBinding = DoubleCheck.provider(dalroDorConfigBinding);
      // Both interactors receive the DalroDorModule instance that build created. This one is not
      // scoped, so every presenter provider that asks for it receives a new interactor.
      this.remoteConfigInteractorBinding =
          RemoteConfigInteractorFactory.create(
              dalroDorModleParam, scopedDalroDorConfigBinding, dispatcherScopeBinding);
      // Also not scoped. Besides uiBinding, each subcomponent's terms-condition presenter provider
      // reads it.
      this.termsConditionInteractorBinding =
          TermsConditionInteractorFactory.create(
              dalroDorModleParam, scopedDalroDorConfigBinding, dispatcherScopeBinding);
      // The repository at the end of this pass depends on the API binding and the network
      // observer, so both are assigned on the lines before it.
      this.retrofitProvider = new RetrofitProvider(module);
      this.dalroDorApiBinding = DalroDorApiFactory.create(retrofitProvider);
      this.networkObserverProvider = new NetworkObserverProvider(module);
      // The last binding of the first pass. initializeSecond starts by building the view model
      // binding from it.
      this.dalroDorRepositoryBinding =
          DalroDorRepositoryFactory.create(dalroDorApiBinding, networkObserverProvider);
    }

    @SuppressWarnings("unchecked")
    public final void initializeSecond(
        InteractorModule interactorModuleParam,
        DalroDorModule dalroDorModleParam,
        AppComponent module) {

      // Built from the repository of the first pass. Its only consumer is uiBinding.
      this.dalroDorViewModelBinding =
          DalroDorViewModelFactory.create(dalroDorRepositoryBinding);
      this.benefitsRepositoryProvider = new BenefitsRepositoryProvider(module);
      // Assigned right after the benefits repository it needs, because three later bindings share
      // it: employee benefits, ui and person details.
      this.sessionRepository =
          UploaderFactory.create(benefitsRepositoryProvider, requestBinding, dispatcherScopeBinding);
      this.logUploaderProvider = new LogUploaderProvider(module);
      this.navigatorBinding =
          LoaderFactory.create(policyRepositoryProvider, requestBinding, dispatcherScopeBinding);
      this.dateTimeRepositoryProvider = new DateTimeRepositoryProvider(module);
      // RouterFactory takes five inputs, including navigatorBinding from the line above. Moving
      // this line higher would hand it a null provider.
      this.useCaseBinding =
          RouterFactory.create(
              logUploaderProvider,
              requestBinding,
              navigatorBinding,
              dateTimeRepositoryProvider,
              dispatcherScopeBinding);
      this.stripeConfigProvider = new StripeConfigProvider(module);
      // Wraps the AppComponent's Stripe configuration. vectorBinding is the only binding built
      // from it.
      this.interceptorBinding =
          StripeConfigLoaderFactory.create(stripeConfigProvider, dispatcherScopeBinding);
      // Uses the InteractorModule instance from build, together with the Stripe loader, benefits
      // repository, request and dispatcher scope.
      this.vectorBinding =
          VectorFactory.create(
              interactorModuleParam,
              interceptorBinding,
              benefitsRepositoryProvider,
              requestBinding,
              dispatcherScopeBinding);
      // The package-qualified name is needed because the simple name ViewModelFactory already
      // refers to the imported app.common3 class. This binding combines the session, navigator,
      // vector and service providers.
      this.employeeBenefitsBinding =
          benefits.employee.ViewModelFactory.create(
              sessionRepository, navigatorBinding, vectorBinding, serviceBinding, dispatcherScopeBinding);
      // Wraps the employee benefits binding so that uiBinding can take it.
      this.benefitsUseCaseBinding =
          BenefitsUseCaseFactory.create(employeeBenefitsBinding, dispatcherScopeBinding);
      // The resolver reuses the policy repository, request and codec from the first pass.
      this.resolverBinding =
          ResolverFactory.create(
              requestBinding, policyRepositoryProvider, codecBinding, dispatcherScopeBinding);
      // The widest binding in the graph. Every binding assigned earlier in this pass feeds into
      // it, directly or through another binding, so it must come after all of them.
      this.uiBinding =
          DalroDorInteractorFactory.create(
              dalroDorModleParam,
              dalroDorViewModelBinding,
              sessionRepository,
              useCaseBinding,
              benefitsUseCaseBinding,
              termsConditionInteractorBinding,
              resolverBinding,
              serviceBinding,
              dispatcherScopeBinding);
      // The phone number service feeds both the formatter binding and the controller binding
      // below.
      this.phoneNumberServiceProvider = new PhoneNumberServiceProvider(module);
      this.formatterBinding =
          FormatterFactory.create(phoneNumberServiceProvider, dispatcherScopeBinding);
      // Reuses sessionRepository alongside the phone-number formatter.
      this.personDetailsInteractorBinding =
          PersonDetailsInteractorFactory.create(
              dalroDorModleParam, sessionRepository, formatterBinding, dispatcherScopeBinding);
      // Needs only the InteractorModule and the dispatcher scope.
      this.assemblerBinding = AssemblerFactory.create(interactorModuleParam, dispatcherScopeBinding);
      this.controllerBinding =
          ControllerProvider.create(phoneNumberServiceProvider, dispatcherScopeBinding);
      // Assigned last. It is read only when a review-terms subcomponent is built, which happens
      // after construction, so its position in this pass does not matter.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(module);
    }

    /**
     * Nothing is injected into a DalroDorFeatureImpl here.
     */
    @Override
    public void injectFeature(DalroDorFeatureImpl dalroDorFeatureImpl) {
    }

    @Override
    public void injectFeatureInjector(DalroDorFeatureInjector dalroDorFeatureInjector) {
      // The argument's static type selects the DalroDorFeatureInjector overload below, which
      // fills in the activity and fragment injectors. If the call were routed to the
      // DalroDorFeatureImpl overload, both would stay unset.
      injectFeature(dalroDorFeatureInjector);
    }

    public final DalroDorFeatureInjector injectFeature(DalroDorFeatureInjector instance) {
      // Installs new activity and fragment injectors into the given object and returns that same
      // object. Both injectors are built over the same seven-entry map, so either one resolves any
      // of the feature's views.
      FeatureInjectionHelper.injectActivityInjector(instance, getActivityInjector());
      FeatureInjectionHelper.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    public final DispatchingAndroidInjector<Object> getActivityInjector() {
      // A new DispatchingAndroidInjector is built on each call, over a freshly built map. The
      // empty second map means there are no string-keyed factories, so views are looked up by
      // class only.
      return DispatchingAndroidInjector_Factory.newInstance(
          getSubcomponentFactories(), ImmutableMap.of());
    }

    /** Maps each view class to the provider of its subcomponent factory. */
    public final Map getSubcomponentFactories() {
      // Guava's builder throws IllegalArgumentException at build time if a key is added twice, so
      // each view class may appear only once. Adding a view means adding its factory provider
      // field, its assignment in initializeFirst and an entry here.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingView.class, dalroDorLoadingFactory)
          .put(
              RegisteredDashboardView.class, registeredDashboardFactory)
          .put(
              UnRegisteredDashboardView.class, unRegisteredDashboardFactory)
          .put(
              ReviewTermsView.class, reviewTermsFactory)
          .put(
              TermsConditionView.class, termsConditionFactory)
          .put(
              RegistrationView.class, registrationFactory)
          .put(
              ThankYouView.class, thankYouFactory)
          .build();
    }

    public final DispatchingAndroidInjector<Object> getFragmentInjector() {
      // Built the same way as getActivityInjector. Each view injection below calls this method, so
      // every view receives its own new fragment injector.
      return DispatchingAndroidInjector_Factory.newInstance(
          getSubcomponentFactories(), ImmutableMap.of());
    }

    /**
     * All of the AppComponent wrappers below follow one pattern. get calls the matching getter
     * every time and throws NullPointerException if it returns null, so a null from the
     * AppComponent fails at the point of use, not at build.
     */
    public static final class PolicyRepositoryProvider implements Provider<PolicyRepository> {

      public final AppComponent module;

      public PolicyRepositoryProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public PolicyRepository get() {
        // Supplies the policy repository used by the codec, navigator and resolver bindings.
        return Preconditions.checkNotNullFromComponent(module.getPolicyRepository());
      }
    }

    /**
     * The request binding is built from this store.
     */
    public static final class UserDetailsStoreProvider implements Provider<UserDetailsStore> {

      public final AppComponent module;

      public UserDetailsStoreProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public UserDetailsStore get() {
        // The getter is called on each get; any caching is up to the AppComponent.
        return Preconditions.checkNotNullFromComponent(module.getUserDetailsStore());
      }
    }

    /**
     * The name repeats Provider because the object it provides is itself a
     * CoroutineDispatcherProvider.
     */
    public static final class CoroutineDispatcherProviderProvider
        implements Provider<CoroutineDispatcherProvider> {

      public final AppComponent module;

      public CoroutineDispatcherProviderProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public CoroutineDispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(module.getCoroutineDispatcherProvider());
      }
    }

    /**
     * Every subcomponent's Crashlytics logger factory reads this wrapper.
     */
    public static final class CrashlyticsProvider implements Provider<FirebaseCrashlytics> {

      public final AppComponent module;

      public CrashlyticsProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public FirebaseCrashlytics get() {
        return Preconditions.checkNotNullFromComponent(module.getCrashlytics());
      }
    }

    /**
     * Supplies the Moshi instance from getJsonMoshi, which is combined with the remote config into
     * the DalroDor config.
     */
    public static final class MoshiProvider implements Provider<Moshi> {

      public final AppComponent module;

      public MoshiProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public Moshi get() {
        return Preconditions.checkNotNullFromComponent(module.getJsonMoshi());
      }
    }

    /**
     * Uses getSecondaryRetrofit. Changing the getter would change which Retrofit the DalroDor API
     * is built on.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {

      public final AppComponent module;

      public RetrofitProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(module.getSecondaryRetrofit());
      }
    }

    /**
     * Supplies the network observer to the DalroDor repository.
     */
    public static final class NetworkObserverProvider implements Provider<NetworkObserver> {

      public final AppComponent module;

      public NetworkObserverProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public NetworkObserver get() {
        return Preconditions.checkNotNullFromComponent(module.getNetworkObserver());
      }
    }

    /**
     * The benefits repository is shared by sessionRepository and vectorBinding.
     */
    public static final class BenefitsRepositoryProvider implements Provider<BenefitsRepository> {

      public final AppComponent module;

      public BenefitsRepositoryProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public BenefitsRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getBenefitsRepository());
      }
    }

    /**
     * Supplies the log uploader to the RouterFactory binding.
     */
    public static final class LogUploaderProvider implements Provider<LogUploader> {

      public final AppComponent module;

      public LogUploaderProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public LogUploader get() {
        return Preconditions.checkNotNullFromComponent(module.getLogUploader());
      }
    }

    /**
     * Supplies the date-time repository to the RouterFactory binding.
     */
    public static final class DateTimeRepositoryProvider implements Provider<DateTimeRepository> {

      public final AppComponent module;

      public DateTimeRepositoryProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public DateTimeRepository get() {
        return Preconditions.checkNotNullFromComponent(module.getDateTimeRepository());
      }
    }

    /**
     * The Stripe config loader is the only binding that reads this.
     */
    public static final class StripeConfigProvider implements Provider<StripeConfig> {

      public final AppComponent module;

      public StripeConfigProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public StripeConfig get() {
        return Preconditions.checkNotNullFromComponent(module.getStripeConfig());
      }
    }

    /**
     * Both the formatter binding and the controller binding read this service.
     */
    public static final class PhoneNumberServiceProvider implements Provider<PhoneNumberService> {

      public final AppComponent module;

      public PhoneNumberServiceProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public PhoneNumberService get() {
        return Preconditions.checkNotNullFromComponent(module.getPhoneNumberService());
      }
    }

    /**
     * Only the review-terms activity presenter binding reads this wrapper.
     */
    public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {

      public final AppComponent module;

      public AnalyticsManagerProvider(AppComponent module) {
        this.module = module;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(module.getAnalyticsManager());
      }
    }
  }

  /**
   * Builds one DalroDorLoadingSubcomponentImpl for each view instance. It holds only the parent
   * component.
   */
  public static final class DalroDorLoadingSubcomponentFactory
      implements DalroDorSubcomponentA2.Builder {
    public final FeatureComponentImpl componentImpl;

    public DalroDorLoadingSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * A null view is rejected with NullPointerException. Each call builds a separate subcomponent
     * with its own scoped activity and injector providers.
     */
    public DalroDorSubcomponentA2 createSubcomponent(DalroDorLoadingView fragment) {
      Preconditions.checkNotNull(fragment);
      return new DalroDorLoadingSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // The cast throws ClassCastException for any other type. The dispatching map routes only
      // DalroDorLoadingView instances to this factory.
      return createSubcomponent((DalroDorLoadingView) fragment);
    }
  }

  /**
   * Graph for a single DalroDorLoadingView instance. A new one is built for each injection, so
   * its scoped values are per fragment, not per feature.
   */
  public static final class DalroDorLoadingSubcomponentImpl
      implements DalroDorSubcomponentA2 {
    /**
     * The feature-wide graph that supplies the interactors, Crashlytics and the fragment injector.
     */
    public final FeatureComponentImpl componentImpl;

    public final DalroDorLoadingSubcomponentImpl self = this;

    /**
     * Built by LoadingPresenterFactory, not a subcomponent. It is the value for
     * DalroDorLoadingViewModel in this subcomponent's view model map.
     */
    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    /**
     * Always returns the view passed to the constructor.
     */
    public Provider viewInstance;

    /**
     * Scoped, so it holds one activity for the life of this subcomponent.
     */
    public Provider activityProvider;

    public Provider factoryProvider;

    /**
     * Not wrapped in DoubleCheck. It is built over the Crashlytics logger provider and handed to
     * all five presenter providers of this subcomponent.
     */
    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    public DalroDorLoadingSubcomponentImpl(
        FeatureComponentImpl componentImpl, DalroDorLoadingView view) {
      // Wires all providers at once. Nothing is written into the view until inject is called.
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(DalroDorLoadingView viewParam) {

      // InstanceFactory.create also rejects null, although the factory has already checked the
      // view.
      this.viewInstance = InstanceFactory.create(viewParam);
      // Scoped, so the activity lookup runs once and every tracker built later gets that same
      // activity.
      this.activityProvider =
          DoubleCheck.provider(FragmentActivityProvider.create(viewInstance));
      // Not wrapped in DoubleCheck, unlike the activity and injector providers.
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // The five presenter providers below are not scoped and all share sharedBinding. Each reads
      // a feature-wide interactor from componentImpl, which is fully built by the time any
      // subcomponent exists.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      // SingletonFactory.getInstance supplies a provider from outside this graph. The other inputs
      // are feature-wide bindings plus the subcomponent's sharedBinding.
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // The loading package's FragmentFactory is written with its full name because the simple
      // name FragmentFactory refers to the imported thank-you class.
      this.injectorProvider =
          DoubleCheck.provider(app.injection.loading.FragmentFactory.create(viewInstance));
    }

    public void inject(DalroDorLoadingView view) {
      // The typed entry point. The Object overload below casts and delegates here.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      // Throws ClassCastException if given anything other than a DalroDorLoadingView.
      inject((DalroDorLoadingView) view);
    }

    private ActivityEventTracker createNavigator() {
      // Builds a new tracker on each call. It pairs the AppComponent's analytics manager, fetched
      // directly, with the scoped activity, and throws NullPointerException if the AppComponent
      // returns a null manager.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    public final DalroDorLoadingView injectMembers(DalroDorLoadingView instance) {
      // Fills the base fragment members first and the loading-specific actions last; every
      // subcomponent here follows the same order. The fragment injector passed in is a new one
      // that componentImpl builds for this call.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // injectorProvider is scoped, so repeated injections through this subcomponent receive the
      // same actions object.
      LoadingViewInjector.injectView(instance, (DalroDorLoadingActions) injectorProvider.get());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // Builds a new factory, over a new map, on every call.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // Seven entries, one for each view model class. ReviewTermsViewModel and ThankYouViewModel
      // use static providers created without arguments instead of bindings from this subcomponent,
      // and the raw casts let them fit the map's value type.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }

  /**
   * Has the same shape as the loading factory and produces a RegisteredDashboardSubcomponentImpl
   * for each RegisteredDashboardView.
   */
  public static final class RegisteredDashboardSubcomponentFactory
      implements DalroDorSubcomponentB2.Builder {
    public final FeatureComponentImpl componentImpl;

    public RegisteredDashboardSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    public DalroDorSubcomponentB2 createSubcomponent(RegisteredDashboardView fragment) {
      // Rejects a null view with NullPointerException, including a null passed through create.
      Preconditions.checkNotNull(fragment);
      return new RegisteredDashboardSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // The dispatch map sends only RegisteredDashboardView instances here; any other type would
      // throw ClassCastException.
      return createSubcomponent((RegisteredDashboardView) fragment);
    }
  }

  /**
   * The per-view graph for a registered dashboard. Apart from its activity and injector factories,
   * its providers are built exactly as in the loading subcomponent.
   */
  public static final class RegisteredDashboardSubcomponentImpl
      implements DalroDorSubcomponentB2 {
    public final FeatureComponentImpl componentImpl;

    public final RegisteredDashboardSubcomponentImpl self = this;

    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    public Provider viewInstance;

    public Provider activityProvider;

    public Provider factoryProvider;

    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    public RegisteredDashboardSubcomponentImpl(
        FeatureComponentImpl componentImpl, RegisteredDashboardView view) {
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(RegisteredDashboardView viewParam) {

      // Wraps the dashboard view so the activity and navigator factories can read it.
      this.viewInstance = InstanceFactory.create(viewParam);
      // RegisteredActivityFactory resolves the host activity from the view. Scoping makes that
      // happen once per subcomponent.
      this.activityProvider =
          DoubleCheck.provider(RegisteredActivityFactory.create(viewInstance));
      // Each subcomponent builds its own Crashlytics logger provider from the feature-wide
      // Crashlytics wrapper.
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // These presenter providers are created afresh for every dashboard view, but the interactors
      // they read are shared feature-wide.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // The scoped provider of the EmailNavigator injected below.
      this.injectorProvider =
          DoubleCheck.provider(RegisteredFragmentFactory.create(viewInstance));
    }

    public void inject(RegisteredDashboardView view) {
      // Delegates to injectMembers and ignores the returned view.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      inject((RegisteredDashboardView) view);
    }

    private ActivityEventTracker createNavigator() {
      // A new tracker is built for each injection, but it always uses this subcomponent's single
      // activity.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    public final RegisteredDashboardView injectMembers(RegisteredDashboardView instance) {
      // Runs the same three base steps as every other view, then adds the EmailNavigator.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // Throws ClassCastException if RegisteredFragmentFactory yields something other than an
      // EmailNavigator.
      RegisteredDashboardViewInjector.injectNavigator(
          instance, (EmailNavigator) injectorProvider.get());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory for each injection.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // The same seven keys as every other subcomponent. Only the presenter providers behind the
      // five shared entries differ per view.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }

  /**
   * Produces a RegistrationSubcomponentImpl for each RegistrationView that the dispatch map sends
   * here.
   */
  public static final class RegistrationSubcomponentFactory
      implements DalroDorSubcomponentC.Builder {
    public final FeatureComponentImpl componentImpl;

    public RegistrationSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    public DalroDorSubcomponentC createSubcomponent(RegistrationView fragment) {
      // Rejects a null view before any provider is wired.
      Preconditions.checkNotNull(fragment);
      return new RegistrationSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // A non-RegistrationView argument throws ClassCastException here.
      return createSubcomponent((RegistrationView) fragment);
    }
  }

  /**
   * The per-view graph for RegistrationView. Its wiring matches the dashboard subcomponents except
   * for the activity and navigator factories.
   */
  public static final class RegistrationSubcomponentImpl implements DalroDorSubcomponentC {
    public final FeatureComponentImpl componentImpl;

    public final RegistrationSubcomponentImpl self = this;

    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    public Provider viewInstance;

    public Provider activityProvider;

    public Provider factoryProvider;

    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    public RegistrationSubcomponentImpl(
        FeatureComponentImpl componentImpl, RegistrationView view) {
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(RegistrationView viewParam) {

      // Wraps the registration view for the two view-dependent factories below.
      this.viewInstance = InstanceFactory.create(viewParam);
      // RegistrationActivityFactory resolves the host activity once per subcomponent.
      this.activityProvider =
          DoubleCheck.provider(RegistrationActivityFactory.create(viewInstance));
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // The five presenter providers below read feature-wide interactors and this subcomponent's
      // sharedBinding.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      // Wired from uiBinding, personDetailsInteractorBinding, a SingletonFactory provider,
      // assemblerBinding and controllerBinding, in that argument order.
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // Scoped, so one RegistrationNavigator exists for each subcomponent.
      this.injectorProvider =
          DoubleCheck.provider(RegistrationFragmentFactory.create(viewInstance));
    }

    public void inject(RegistrationView view) {
      // Delegates to injectMembers.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      inject((RegistrationView) view);
    }

    private ActivityEventTracker createNavigator() {
      // Throws NullPointerException if the AppComponent's analytics manager is null.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    public final RegistrationView injectMembers(RegistrationView instance) {
      // The base members come first and the navigator last.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // Throws ClassCastException if RegistrationFragmentFactory yields something other than a
      // RegistrationNavigator.
      RegistrationViewInjector.injectNavigator(
          instance, (RegistrationNavigator) injectorProvider.get());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // The map is rebuilt each time a view is injected.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // Lists all seven view model classes, even though this subcomponent serves only the
      // registration view.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }

  /**
   * Produces a ReviewTermsSubcomponentImpl for each ReviewTermsView.
   */
  public static final class ReviewTermsSubcomponentFactory
      implements DalroDorSubcomponentD.Builder {
    public final FeatureComponentImpl componentImpl;

    public ReviewTermsSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    public DalroDorSubcomponentD createSubcomponent(ReviewTermsView fragment) {
      // Rejects a null view with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new ReviewTermsSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // Only a ReviewTermsView passes this cast.
      return createSubcomponent((ReviewTermsView) fragment);
    }
  }

  /**
   * The per-view graph for ReviewTermsView. It adds two providers that the other subcomponents
   * lack, which supply the validation dialog analytics.
   */
  public static final class ReviewTermsSubcomponentImpl implements DalroDorSubcomponentD {
    public final FeatureComponentImpl componentImpl;

    public final ReviewTermsSubcomponentImpl self = this;

    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    public Provider viewInstance;

    public Provider activityProvider;

    public Provider factoryProvider;

    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    /**
     * Not scoped. It is built over the feature's analytics manager provider and this
     * subcomponent's scoped activity.
     */
    public Provider activityPresenterBinding;

    /**
     * Scoped, so one ValidationDialogAnalytics exists per subcomponent, built from
     * activityPresenterBinding.
     */
    public Provider reviewTermsSubcomponentProvider;

    public ReviewTermsSubcomponentImpl(
        FeatureComponentImpl componentImpl, ReviewTermsView view) {
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(ReviewTermsView viewParam) {

      this.viewInstance = InstanceFactory.create(viewParam);
      // ReviewTermsFragmentActivityFactory resolves the host activity, and the activity presenter
      // binding also uses it.
      this.activityProvider =
          DoubleCheck.provider(ReviewTermsFragmentActivityFactory.create(viewInstance));
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // These five presenter providers follow the same pattern as in the other subcomponents.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // Scoped provider of the ReviewTermsNavigator injected as the router.
      this.injectorProvider =
          DoubleCheck.provider(ReviewTermsFragmentFactory.create(viewInstance));
      // Must be assigned after activityProvider and before reviewTermsSubcomponentProvider,
      // because each create call captures the field's current value. In any other order, a null
      // provider would be passed.
      this.activityPresenterBinding =
          ActivityPresenterFactory.create(componentImpl.analyticsManagerProvider, activityProvider);
      // DoubleCheck means the first injection builds the analytics object and later ones reuse it.
      this.reviewTermsSubcomponentProvider =
          DoubleCheck.provider(ReviewTermsSourceFactory.create(activityPresenterBinding));
    }

    public void inject(ReviewTermsView view) {
      // Delegates to injectMembers.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      inject((ReviewTermsView) view);
    }

    private ActivityEventTracker createNavigator() {
      // This tracker and the activity presenter binding share the same scoped activity.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    public final ReviewTermsView injectMembers(ReviewTermsView instance) {
      // Has five steps instead of four: the analytics object follows the router.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // Throws ClassCastException if ReviewTermsFragmentFactory yields something other than a
      // ReviewTermsNavigator.
      ReviewTermsViewInjector.injectRouter(
          instance, (ReviewTermsNavigator) injectorProvider.get());
      // Throws ClassCastException if ReviewTermsSourceFactory yields something other than a
      // ValidationDialogAnalytics.
      ReviewTermsViewInjector.injectAnalytics(
          instance, (ValidationDialogAnalytics) reviewTermsSubcomponentProvider.get());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory over a new map on each call.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // The ReviewTermsViewModel entry comes from ReviewTermsFactory.create, not from any binding
      // in this subcomponent.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }

  /**
   * Produces a TermsConditionSubcomponentImpl for each TermsConditionView.
   */
  public static final class TermsConditionSubcomponentFactory
      implements DalroDorSubcomponentE.Builder {
    public final FeatureComponentImpl componentImpl;

    public TermsConditionSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    public DalroDorSubcomponentE createSubcomponent(TermsConditionView fragment) {
      // Rejects a null view with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new TermsConditionSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // Casts to TermsConditionView; any other type throws ClassCastException.
      return createSubcomponent((TermsConditionView) fragment);
    }
  }

  /**
   * The per-view graph for TermsConditionView. It also builds a Markwon renderer for the view at
   * injection time.
   */
  public static final class TermsConditionSubcomponentImpl
      implements DalroDorSubcomponentE {
    public final FeatureComponentImpl componentImpl;

    public final TermsConditionSubcomponentImpl self = this;

    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    public Provider viewInstance;

    public Provider activityProvider;

    public Provider factoryProvider;

    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    public TermsConditionSubcomponentImpl(
        FeatureComponentImpl componentImpl, TermsConditionView view) {
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(TermsConditionView viewParam) {

      this.viewInstance = InstanceFactory.create(viewParam);
      // TermsActivityFactory resolves the host activity. Scoping makes the tracker, Markwon and
      // plugin all see the same activity.
      this.activityProvider = DoubleCheck.provider(TermsActivityFactory.create(viewInstance));
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // The presenter providers follow the same pattern as in the other subcomponents.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // Scoped provider of the FragmentNavigator injected as the controller.
      this.injectorProvider = DoubleCheck.provider(TermsFragmentFactory.create(viewInstance));
    }

    public void inject(TermsConditionView view) {
      // Delegates to injectMembers.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      inject((TermsConditionView) view);
    }

    private ActivityEventTracker createNavigator() {
      // Builds a new tracker for each injection.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    private Markwon createMarkwon() {
      // Builds a new Markwon for each injection, from the scoped activity and the plugin below.
      return MarkwonProvider.provideMarkwon(
          (Activity) activityProvider.get(), createMarkwonConfiguration());
    }

    private ChatMarkdownPlugin createMarkwonConfiguration() {
      // Returns a ChatMarkdownPlugin from ApiClientProvider, given the activity and the
      // AppComponent's web navigation handler. A null handler throws NullPointerException.
      return ApiClientProvider.provideClient(
          (Activity) activityProvider.get(),
          Preconditions.checkNotNullFromComponent(
              componentImpl.module.getWebNavigationHandler()));
    }

    public final TermsConditionView injectMembers(TermsConditionView instance) {
      // The base members come first, then the controller, then Markwon.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // Throws ClassCastException if TermsFragmentFactory yields something other than a
      // FragmentNavigator.
      TermsConditionViewInjector.injectController(
          instance, (FragmentNavigator) injectorProvider.get());
      // Markwon is created only here, so a failure in the web navigation handler surfaces during
      // injection.
      TermsConditionViewInjector.injectMarkwon(instance, createMarkwon());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory for each injection.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // TermsConditionViewModel maps to termsSubcomponentProvider, the provider built from the
      // feature's terms-condition interactor.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }

  /**
   * Produces a ThankYouSubcomponentImpl for each ThankYouView.
   */
  public static final class ThankYouSubcomponentFactory
      implements DalroDorSubcomponentF.Builder {
    public final FeatureComponentImpl componentImpl;

    public ThankYouSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    public DalroDorSubcomponentF createSubcomponent(ThankYouView fragment) {
      // Rejects a null view with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new ThankYouSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // Casts to ThankYouView; any other type throws ClassCastException.
      return createSubcomponent((ThankYouView) fragment);
    }
  }

  /**
   * The per-view graph for ThankYouView, wired the same way as the dashboard subcomponents.
   */
  public static final class ThankYouSubcomponentImpl implements DalroDorSubcomponentF {
    public final FeatureComponentImpl componentImpl;

    public final ThankYouSubcomponentImpl self = this;

    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    public Provider viewInstance;

    public Provider activityProvider;

    public Provider factoryProvider;

    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    public ThankYouSubcomponentImpl(
        FeatureComponentImpl componentImpl, ThankYouView view) {
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(ThankYouView viewParam) {

      this.viewInstance = InstanceFactory.create(viewParam);
      // ActivityFactory here is the imported thank-you class that resolves the host activity.
      this.activityProvider =
          DoubleCheck.provider(ActivityFactory.create(viewInstance));
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // These presenter providers are built here even though the thank-you view model itself uses
      // a static provider.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // The simple name FragmentFactory refers to the imported thank-you class; the loading
      // subcomponent must name its own FragmentFactory in full.
      this.injectorProvider =
          DoubleCheck.provider(FragmentFactory.create(viewInstance));
    }

    public void inject(ThankYouView view) {
      // Delegates to injectMembers.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      inject((ThankYouView) view);
    }

    private ActivityEventTracker createNavigator() {
      // Throws NullPointerException if the AppComponent's analytics manager is null.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    public final ThankYouView injectMembers(ThankYouView instance) {
      // Runs the same three base steps, then the view-specific dependency.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // The cast relies on FragmentFactory yielding a DalroDorThankYouNavigator; any other
      // type throws ClassCastException here.
      ThankYouViewMembersInjector.injectDependency(
          instance, (DalroDorThankYouNavigator) injectorProvider.get());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // Rebuilt on every injection.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // ThankYouViewModel maps to the provider from ThankYouPresenterFactory.createInstance, which
      // takes no graph inputs.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }

  /**
   * Produces an UnRegisteredDashboardSubcomponentImpl for each UnRegisteredDashboardView.
   */
  public static final class UnRegisteredDashboardSubcomponentFactory
      implements DalroDorSubcomponentG.Builder {
    public final FeatureComponentImpl componentImpl;

    public UnRegisteredDashboardSubcomponentFactory(FeatureComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    public DalroDorSubcomponentG createSubcomponent(
        UnRegisteredDashboardView fragment) {
      // Rejects a null view with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new UnRegisteredDashboardSubcomponentImpl(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object fragment) {
      // Casts to UnRegisteredDashboardView; any other type throws ClassCastException.
      return createSubcomponent((UnRegisteredDashboardView) fragment);
    }
  }

  /**
   * The per-view graph for the unregistered dashboard. It mirrors the registered dashboard except
   * for its activity and presenter factories.
   */
  public static final class UnRegisteredDashboardSubcomponentImpl
      implements DalroDorSubcomponentG {
    public final FeatureComponentImpl componentImpl;

    public final UnRegisteredDashboardSubcomponentImpl self = this;

    public Provider loadingSubcomponentProvider;

    public Provider registeredSubcomponentProvider;

    public Provider unRegisteredSubcomponentProvider;

    public Provider viewInstance;

    public Provider activityProvider;

    public Provider factoryProvider;

    public Provider sharedBinding;

    public Provider termsSubcomponentProvider;

    public Provider registrationSubcomponentProvider;

    public Provider injectorProvider;

    public UnRegisteredDashboardSubcomponentImpl(
        FeatureComponentImpl componentImpl, UnRegisteredDashboardView view) {
      this.componentImpl = componentImpl;
      initialize(view);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(UnRegisteredDashboardView viewParam) {

      this.viewInstance = InstanceFactory.create(viewParam);
      // UnRegisteredActivityFactory resolves the host activity once per subcomponent.
      this.activityProvider =
          DoubleCheck.provider(UnRegisteredActivityFactory.create(viewInstance));
      this.factoryProvider = CrashlyticsLoggerFactory.create(componentImpl.crashlyticsProvider);
      this.sharedBinding = CacheSessionFactory.create(factoryProvider);
      // The registered and unregistered presenter providers both read the feature's remote-config
      // interactor.
      this.loadingSubcomponentProvider =
          LoadingPresenterFactory.create(componentImpl.serviceBinding, sharedBinding);
      this.registeredSubcomponentProvider =
          RegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.unRegisteredSubcomponentProvider =
          UnRegisteredPresenterFactory.create(componentImpl.remoteConfigInteractorBinding, sharedBinding);
      this.termsSubcomponentProvider =
          TermsConditionPresenterFactory.create(
              componentImpl.termsConditionInteractorBinding, sharedBinding);
      this.registrationSubcomponentProvider =
          RegistrationPresenterFactory.create(
              componentImpl.uiBinding,
              componentImpl.personDetailsInteractorBinding,
              SingletonFactory.getInstance(),
              componentImpl.assemblerBinding,
              componentImpl.controllerBinding,
              sharedBinding);
      // Scoped, so one object is created per fragment and cast to
      // DalroDorUnregisteredNavigator on injection.
      this.injectorProvider =
          DoubleCheck.provider(UnRegisteredDashboardPresenterFactory.create(viewInstance));
    }

    public void inject(UnRegisteredDashboardView view) {
      // Delegates to injectMembers.
      injectMembers(view);
    }

    @Override
    public void inject(Object view) {
      inject((UnRegisteredDashboardView) view);
    }

    private ActivityEventTracker createNavigator() {
      // The tracker pairs the analytics manager with the scoped activity.
      return new ActivityEventTracker(
          Preconditions.checkNotNullFromComponent(componentImpl.module.getAnalyticsManager()),
          (Activity) activityProvider.get());
    }

    public final UnRegisteredDashboardView injectMembers(UnRegisteredDashboardView instance) {
      // The base members come first, then the presenter.
      BaseFragmentMembers.injectAndroidInjector(
          instance, componentImpl.getFragmentInjector());
      BaseFragmentMembers.injectActivityEventTracker(instance, createNavigator());
      BaseFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
      // Throws ClassCastException if UnRegisteredDashboardPresenterFactory yields something other
      // than a DalroDorUnregisteredNavigator.
      UnRegisteredDashboardViewInjector.injectPresenter(
          instance, (DalroDorUnregisteredNavigator) injectorProvider.get());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory over a new map on each call.
      return new ViewModelFactory(getSubcomponentFactoryMap());
    }

    /** Maps each view model class to its provider. */
    private Map getSubcomponentFactoryMap() {
      // The same seven keys as every other subcomponent; only the per-view presenter providers
      // behind them differ.
      return ImmutableMap.builderWithExpectedSize(7)
          .put(
              DalroDorLoadingViewModel.class,
              loadingSubcomponentProvider)
          .put(
              RegisteredDashboardViewModel.class,
              registeredSubcomponentProvider)
          .put(
              UnRegisteredDashboardViewModel.class,
              unRegisteredSubcomponentProvider)
          .put(
              ReviewTermsViewModel.class,
              (Provider) ReviewTermsFactory.create())
          .put(
              TermsConditionViewModel.class,
              termsSubcomponentProvider)
          .put(
              RegistrationViewModel.class,
              registrationSubcomponentProvider)
          .put(ThankYouViewModel.class, (Provider) ThankYouPresenterFactory.createInstance())
          .build();
    }
  }
}
