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
 * Supplies a EvneVikMembersLoader from six dependencies. The numbered fields, constructor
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
  public final Provider<MyTeamSecondaryInteractor> firstProvider;

  public final Provider<RemoteConfig> secondProvider;

  public final Provider<GroupIdCheckInteractor> thirdProvider;

  public final Provider<GroupSchemeMobileLoader> fourthProvider;

  public final Provider<GetPolicyListUseCase> fifthProvider;

  public final Provider<DispatcherProvider> sixthProvider;

  public SyncFactory(Provider<MyTeamSecondaryInteractor> firstProvider,
      Provider<RemoteConfig> secondProvider,
      Provider<GroupIdCheckInteractor> thirdProvider,
      Provider<GroupSchemeMobileLoader> fourthProvider,
      Provider<GetPolicyListUseCase> fifthProvider,
      Provider<DispatcherProvider> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public EvneVikMembersLoader get() {
    // All six providers are resolved on every call, first through sixth, before the module runs.
    // An exception from one skips the rest.
    return provideSync(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static SyncFactory create(Provider<MyTeamSecondaryInteractor> firstProvider,
      Provider<RemoteConfig> secondProvider,
      Provider<GroupIdCheckInteractor> thirdProvider,
      Provider<GroupSchemeMobileLoader> fourthProvider,
      Provider<GetPolicyListUseCase> fifthProvider,
      Provider<DispatcherProvider> sixthProvider) {
    return new SyncFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  // Throws NullPointerException if provideEvneVikMembersLoader returns null.
  public static EvneVikMembersLoader provideSync(MyTeamSecondaryInteractor first,
      RemoteConfig second, GroupIdCheckInteractor third, GroupSchemeMobileLoader fourth,
      GetPolicyListUseCase fifth, DispatcherProvider sixth) {
    return Preconditions.checkNotNullFromProvides(new EvneVikMembersLoader(first, second, third, fourth, fifth, sixth));
  }
}
