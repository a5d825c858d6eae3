/*
 * get() resolves all six stored providers and passes them, in field order, to providePipeline,
 * which calls the EvneVikSummaryLoader constructor. The three team-related factories named above
 * add no caching. If those factories are the injected providers, each get() here builds fresh
 * instances of those inputs along with their own dependencies. The only state is the six final
 * Provider fields, so any number of get() calls may be made in any order.
 */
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
  public final Provider<RemoteConfig> evneVikRemoteConfigProvider;

  public final Provider<MyTeamSecondaryInteractor> myTeamSecondaryInteractorProvider;

  public final Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider;

  public final Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider;

  public final Provider<PolicyListMapper> policyListMapperProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The constructor only stores the handles. Building a PipelineProvider resolves none of the six
   * dependencies.
   */
  public PipelineProvider(Provider<RemoteConfig> evneVikRemoteConfigProvider,
      Provider<MyTeamSecondaryInteractor> myTeamSecondaryInteractorProvider,
      Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider,
      Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider, Provider<PolicyListMapper> policyListMapperProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.evneVikRemoteConfigProvider = evneVikRemoteConfigProvider;
    this.myTeamSecondaryInteractorProvider = myTeamSecondaryInteractorProvider;
    this.groupIdCheckInteractorProvider = groupIdCheckInteractorProvider;
    this.groupSchemeMobileLoaderProvider = groupSchemeMobileLoaderProvider;
    this.policyListMapperProvider = policyListMapperProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EvneVikSummaryLoader get() {
    // The six providers are resolved left to right. If one throws, the ones after it are never
    // called and the values already obtained are discarded.
    return providePipeline(evneVikRemoteConfigProvider.get(), myTeamSecondaryInteractorProvider.get(), groupIdCheckInteractorProvider.get(), groupSchemeMobileLoaderProvider.get(), policyListMapperProvider.get(), dispatcherProviderProvider.get());
  }

  public static PipelineProvider create(Provider<RemoteConfig> evneVikRemoteConfigProvider,
      Provider<MyTeamSecondaryInteractor> myTeamSecondaryInteractorProvider,
      Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider,
      Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider, Provider<PolicyListMapper> policyListMapperProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PipelineProvider(evneVikRemoteConfigProvider, myTeamSecondaryInteractorProvider, groupIdCheckInteractorProvider, groupSchemeMobileLoaderProvider, policyListMapperProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so a caller holding the six resolved values can build the loader without this factory.
   * The parameter order here fixes the argument order used by get() and by the loader constructor.
   */
  public static EvneVikSummaryLoader providePipeline(RemoteConfig evneVikRemoteConfig,
      MyTeamSecondaryInteractor myTeamSecondaryInteractor,
      GroupIdCheckInteractor groupIdCheckInteractor,
      GroupSchemeMobileLoader groupSchemeMobileLoader, PolicyListMapper policyListMapper,
      DispatcherProvider dispatcherProvider) {
    // The freshly constructed loader is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new EvneVikSummaryLoader(evneVikRemoteConfig, myTeamSecondaryInteractor, groupIdCheckInteractor, groupSchemeMobileLoader, policyListMapper, dispatcherProvider));
  }
}
