package app.di3;

import app.common3.DispatcherProvider;
import app.team.GroupIdCheckInteractor;
import app.team.GroupSchemeMobileLoader;
import app.team.MyTeamSecondaryInteractor;
import policy.team.PolicyListMapper;
import policy.team.EvneVikSummaryLoader;
import app.data.RemoteConfig;

import javax.inject.Provider;

/**
 * Builds EvneVikSummaryLoader from six inputs. Three of them are types also built here:
 * MyTeamSecondaryInteractor by GathererProvider, GroupIdCheckInteractor by ManagerProvider, and
 * GroupSchemeMobileLoader by AdapterProvider.
 */
public final class PipelineProvider implements dagger.internal.Factory {
  public final Provider<RemoteConfig> firstProvider;

  public final Provider<MyTeamSecondaryInteractor> secondProvider;

  public final Provider<GroupIdCheckInteractor> thirdProvider;

  public final Provider<GroupSchemeMobileLoader> fourthProvider;

  public final Provider<PolicyListMapper> fifthProvider;

  public final Provider<DispatcherProvider> sixthProvider;

  public PipelineProvider(Provider<RemoteConfig> firstProvider,
      Provider<MyTeamSecondaryInteractor> secondProvider,
      Provider<GroupIdCheckInteractor> thirdProvider,
      Provider<GroupSchemeMobileLoader> fourthProvider, Provider<PolicyListMapper> fifthProvider,
      Provider<DispatcherProvider> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public EvneVikSummaryLoader get() {
    return providePipeline(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static PipelineProvider create(Provider<RemoteConfig> firstProvider,
      Provider<MyTeamSecondaryInteractor> secondProvider,
      Provider<GroupIdCheckInteractor> thirdProvider,
      Provider<GroupSchemeMobileLoader> fourthProvider, Provider<PolicyListMapper> fifthProvider,
      Provider<DispatcherProvider> sixthProvider) {
    return new PipelineProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * The six parameters carry distinct types, so a reordering here or in create fails to compile
   * rather than silently mixing inputs.
   */
  public static EvneVikSummaryLoader providePipeline(RemoteConfig evneVikRemoteConfig,
      MyTeamSecondaryInteractor myTeamSecondaryInteractor,
      GroupIdCheckInteractor groupIdCheckInteractor,
      GroupSchemeMobileLoader groupSchemeMobileLoader, PolicyListMapper policyListMapper,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new EvneVikSummaryLoader(evneVikRemoteConfig, myTeamSecondaryInteractor, groupIdCheckInteractor, groupSchemeMobileLoader, policyListMapper, dispatcherProvider));
  }
}
