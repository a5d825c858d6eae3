/*
 * Builds an EvneVikMembersLoader on demand. The constructor and create only store six providers,
 * and every get call resolves them all and passes the results to the static provideSync, which
 * calls the loader's constructor. Nothing is cached, so each get call returns a new loader, and
 * whether its dependencies repeat between calls is decided by the providers passed in.
 */
package app.di3;

import app.data.RemoteConfig;
import app.team.GroupIdCheckInteractor;
import app.team.GroupSchemeMobileLoader;
import app.team.MyTeamSecondaryInteractor;
import app.cover.eligibility.GetPolicyListUseCase;
import policy.team.EvneVikMembersLoader;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a EvneVikMembersLoader from six dependencies. The fields, constructor
 * parameters and module arguments must stay in the same order. Every type differs, so a swapped
 * pair fails to compile rather than binding the wrong value.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SyncFactory implements Factory<EvneVikMembersLoader> {
  // Resolved first on each get call and passed as the loader's first argument.
  public final Provider<MyTeamSecondaryInteractor> myTeamSecondaryInteractorProvider;

  // Supplies the RemoteConfig, second in every list.
  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider;

  public final Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider;

  // Supplies the GetPolicyListUseCase, fifth, just before the dispatcher.
  public final Provider<GetPolicyListUseCase> getPolicyListUseCaseProvider;

  // Resolved last; its DispatcherProvider is the loader's final argument.
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Only stores the providers; no dependency is built until get runs.
  public SyncFactory(Provider<MyTeamSecondaryInteractor> myTeamSecondaryInteractorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider,
      Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider,
      Provider<GetPolicyListUseCase> getPolicyListUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.myTeamSecondaryInteractorProvider = myTeamSecondaryInteractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.groupIdCheckInteractorProvider = groupIdCheckInteractorProvider;
    this.groupSchemeMobileLoaderProvider = groupSchemeMobileLoaderProvider;
    this.getPolicyListUseCaseProvider = getPolicyListUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EvneVikMembersLoader get() {
    // Six lookups happen per call, left to right. If one throws, the rest are skipped and no
    // loader is built.
    return provideSync(myTeamSecondaryInteractorProvider.get(), remoteConfigProvider.get(), groupIdCheckInteractorProvider.get(), groupSchemeMobileLoaderProvider.get(), getPolicyListUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static SyncFactory create(Provider<MyTeamSecondaryInteractor> myTeamSecondaryInteractorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider,
      Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider,
      Provider<GetPolicyListUseCase> getPolicyListUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SyncFactory(myTeamSecondaryInteractorProvider, remoteConfigProvider, groupIdCheckInteractorProvider, groupSchemeMobileLoaderProvider, getPolicyListUseCaseProvider, dispatcherProviderProvider);
  }

  // Throws NullPointerException if provideEvneVikMembersLoader returns null.
  public static EvneVikMembersLoader provideSync(MyTeamSecondaryInteractor myTeamSecondaryInteractor,
      RemoteConfig remoteConfig, GroupIdCheckInteractor groupIdCheckInteractor, GroupSchemeMobileLoader groupSchemeMobileLoader,
      GetPolicyListUseCase getPolicyListUseCase, DispatcherProvider dispatcherProvider) {
    // Arguments reach the EvneVikMembersLoader constructor unchanged and in parameter order.
    // Callers with resolved dependencies can use this without a factory.
    return Preconditions.checkNotNullFromProvides(new EvneVikMembersLoader(myTeamSecondaryInteractor, remoteConfig, groupIdCheckInteractor, groupSchemeMobileLoader, getPolicyListUseCase, dispatcherProvider));
  }
}
