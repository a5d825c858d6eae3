package app.di3;

import app.common3.DispatcherProvider;
import app.team.MyTeamGroupsInteractor;
import app.team.MyTeamPrimaryInteractor;

import javax.inject.Provider;

/**
 * Produces MyTeamPrimaryInteractor from MyTeamGroupsInteractor. GathererProvider derives
 * MyTeamSecondaryInteractor from the same input type.
 */
public final class CollectorProvider implements dagger.internal.Factory {
  public final Provider<MyTeamGroupsInteractor> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public CollectorProvider(Provider<MyTeamGroupsInteractor> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MyTeamPrimaryInteractor get() {
    return provideCollector(firstProvider.get(), secondProvider.get());
  }

  public static CollectorProvider create(Provider<MyTeamGroupsInteractor> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new CollectorProvider(firstProvider, secondProvider);
  }

  public static MyTeamPrimaryInteractor provideCollector(
      MyTeamGroupsInteractor myTeamGroupsInteractor, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MyTeamPrimaryInteractor(myTeamGroupsInteractor, dispatcherProvider));
  }
}
