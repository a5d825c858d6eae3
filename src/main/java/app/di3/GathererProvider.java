package app.di3;

import app.common3.DispatcherProvider;
import app.team.MyTeamGroupsInteractor;
import app.team.MyTeamSecondaryInteractor;

import javax.inject.Provider;

/**
 * Produces MyTeamSecondaryInteractor from MyTeamGroupsInteractor, the same input type
 * CollectorProvider uses. PipelineProvider takes this result type.
 */
public final class GathererProvider implements dagger.internal.Factory {
  public final Provider<MyTeamGroupsInteractor> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public GathererProvider(Provider<MyTeamGroupsInteractor> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MyTeamSecondaryInteractor get() {
    return provideGatherer(firstProvider.get(), secondProvider.get());
  }

  public static GathererProvider create(Provider<MyTeamGroupsInteractor> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new GathererProvider(firstProvider, secondProvider);
  }

  public static MyTeamSecondaryInteractor provideGatherer(
      MyTeamGroupsInteractor myTeamGroupsInteractor, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MyTeamSecondaryInteractor(myTeamGroupsInteractor, dispatcherProvider));
  }
}
