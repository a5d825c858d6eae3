/*
 * Supplies a MyTeamSecondaryInteractor wrapping a MyTeamGroupsInteractor and the dispatcher
 * provider. PipelineProvider takes this type as one of its inputs. get() resolves both stored
 * providers and calls provideGatherer, which constructs the interactor.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.team.MyTeamGroupsInteractor;
import app.team.MyTeamSecondaryInteractor;

import javax.inject.Provider;

public final class GathererProvider implements dagger.internal.Factory {
  public final Provider<MyTeamGroupsInteractor> myTeamGroupsInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public GathererProvider(Provider<MyTeamGroupsInteractor> myTeamGroupsInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.myTeamGroupsInteractorProvider = myTeamGroupsInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MyTeamSecondaryInteractor get() {
    // There is no caching: two get() calls build two interactors, each with whatever the groups
    // provider returns at that moment.
    return provideGatherer(myTeamGroupsInteractorProvider.get(), dispatcherProviderProvider.get());
  }

  public static GathererProvider create(Provider<MyTeamGroupsInteractor> myTeamGroupsInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new GathererProvider(myTeamGroupsInteractorProvider, dispatcherProviderProvider);
  }

  public static MyTeamSecondaryInteractor provideGatherer(
      MyTeamGroupsInteractor myTeamGroupsInteractor, DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MyTeamSecondaryInteractor(myTeamGroupsInteractor, dispatcherProvider));
  }
}
