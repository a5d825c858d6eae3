package app.di3;

import app.analytics.Analytics;
import app.data.RpSession;
import app.usecase.SetPersonFlagUseCase;
import eligibility2.ConvertEligibilitiesToAnalyticsWordUtilInteractor;
import eligibility2.RefreshEligibilityStatus;

import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds RefreshEligibilityStatus from five inputs. Each has a distinct type, so a mismatch
 * between the constructor, create and provideBinder argument orders fails to compile.
 */
public final class BinderProvider implements dagger.internal.Factory {
  public final Provider<Analytics> firstProvider;

  public final Provider<SetPersonFlagUseCase> secondProvider;

  public final Provider<ConvertEligibilitiesToAnalyticsWordUtilInteractor> thirdProvider;

  public final Provider<RpSession> fourthProvider;

  public final Provider<DispatcherProvider> fifthProvider;

  public BinderProvider(Provider<Analytics> firstProvider,
      Provider<SetPersonFlagUseCase> secondProvider,
      Provider<ConvertEligibilitiesToAnalyticsWordUtilInteractor> thirdProvider,
      Provider<RpSession> fourthProvider,
      Provider<DispatcherProvider> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public RefreshEligibilityStatus get() {
    return provideBinder(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static BinderProvider create(Provider<Analytics> firstProvider,
      Provider<SetPersonFlagUseCase> secondProvider,
      Provider<ConvertEligibilitiesToAnalyticsWordUtilInteractor> thirdProvider,
      Provider<RpSession> fourthProvider,
      Provider<DispatcherProvider> fifthProvider) {
    return new BinderProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Parameter order here must line up with the refreshEligibilityStatus call below.
   */
  public static RefreshEligibilityStatus provideBinder(Analytics analytics,
      SetPersonFlagUseCase setPersonFlagUseCase,
      ConvertEligibilitiesToAnalyticsWordUtilInteractor convertEligibilitiesToAnalyticsWordUtilInteractor,
      RpSession rpSession, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new RefreshEligibilityStatus(analytics, setPersonFlagUseCase, convertEligibilitiesToAnalyticsWordUtilInteractor, rpSession, dispatcherProvider));
  }
}
