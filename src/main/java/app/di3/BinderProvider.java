/*
 * Supplies a RefreshEligibilityStatus built from five dependencies: analytics, the person-flag use
 * case, the eligibility-to-analytics converter, the session and the dispatcher provider. The
 * factory is obtained from create or the constructor, and neither resolves anything. get()
 * resolves all five providers and hands the values to provideBinder, which passes them
 * positionally to the RefreshEligibilityStatus constructor. Nothing is cached between calls, so
 * repeated get() calls build separate objects.
 */
package app.di3;

import app.analytics.Analytics;
import app.data.RpSession;
import app.usecase.SetPersonFlagUseCase;
import eligibility2.ConvertEligibilitiesToAnalyticsWordUtilInteractor;
import eligibility2.RefreshEligibilityStatus;

import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class BinderProvider implements dagger.internal.Factory {
  public final Provider<Analytics> analyticsProvider;

  public final Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider;

  public final Provider<ConvertEligibilitiesToAnalyticsWordUtilInteractor> convertEligibilitiesToAnalyticsWordUtilInteractorProvider;

  public final Provider<RpSession> rpSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public BinderProvider(Provider<Analytics> analyticsProvider,
      Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider,
      Provider<ConvertEligibilitiesToAnalyticsWordUtilInteractor> convertEligibilitiesToAnalyticsWordUtilInteractorProvider,
      Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.setPersonFlagUseCaseProvider = setPersonFlagUseCaseProvider;
    this.convertEligibilitiesToAnalyticsWordUtilInteractorProvider = convertEligibilitiesToAnalyticsWordUtilInteractorProvider;
    this.rpSessionProvider = rpSessionProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public RefreshEligibilityStatus get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // starting with analytics. If one of them throws, the providers after it are never called.
    return provideBinder(analyticsProvider.get(), setPersonFlagUseCaseProvider.get(), convertEligibilitiesToAnalyticsWordUtilInteractorProvider.get(), rpSessionProvider.get(), dispatcherProviderProvider.get());
  }

  public static BinderProvider create(Provider<Analytics> analyticsProvider,
      Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider,
      Provider<ConvertEligibilitiesToAnalyticsWordUtilInteractor> convertEligibilitiesToAnalyticsWordUtilInteractorProvider,
      Provider<RpSession> rpSessionProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new BinderProvider(analyticsProvider, setPersonFlagUseCaseProvider, convertEligibilitiesToAnalyticsWordUtilInteractorProvider, rpSessionProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so a caller that already holds the five resolved values can build the object without
   * creating this factory. The parameter order mirrors the constructor's, so a new dependency has
   * to be added here, in get(), in the fields and in create alike.
   */
  public static RefreshEligibilityStatus provideBinder(Analytics analytics,
      SetPersonFlagUseCase setPersonFlagUseCase,
      ConvertEligibilitiesToAnalyticsWordUtilInteractor convertEligibilitiesToAnalyticsWordUtilInteractor,
      RpSession rpSession, DispatcherProvider dispatcherProvider) {
    // A freshly constructed object is never null, so this check cannot fail and returns its
    // argument as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new RefreshEligibilityStatus(analytics, setPersonFlagUseCase, convertEligibilitiesToAnalyticsWordUtilInteractor, rpSession, dispatcherProvider));
  }
}
