package app.di3;

import app.common3.DispatcherProvider;
import app.cover.eligibility.GetDistinctPoliciesUseCase;
import app.profile.GetTeamClaimsInteractor;
import app.team.GroupIdCheckInteractor;
import app.team.GroupSchemeMobileLoader;
import app.team.MyTeamPrimaryInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all five providers again and asks ProvidesModule for a
 * GetTeamClaimsInteractor. This factory caches nothing between calls.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetTeamClaimsInteractorFactory implements Factory<GetTeamClaimsInteractor> {
  public final Provider<MyTeamPrimaryInteractor> firstProvider;

  public final Provider<GroupSchemeMobileLoader> secondProvider;

  public final Provider<GroupIdCheckInteractor> thirdProvider;

  public final Provider<GetDistinctPoliciesUseCase> fourthProvider;

  public final Provider<DispatcherProvider> fifthProvider;

  /**
   * The order must be MyTeamPrimaryInteractor, GroupSchemeMobileLoader, GroupIdCheckInteractor,
   * GetDistinctPoliciesUseCase, DispatcherProvider. The raw types let any mismatch compile, and it
   * surfaces as ClassCastException in get().
   */
  public ProvideGetTeamClaimsInteractorFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider, Provider fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static ProvideGetTeamClaimsInteractorFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
    return new ProvideGetTeamClaimsInteractorFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static GetTeamClaimsInteractor provide(MyTeamPrimaryInteractor myTeamPrimaryInteractor,
      GroupSchemeMobileLoader groupSchemeMobileLoader, GroupIdCheckInteractor groupIdCheckInteractor,
      GetDistinctPoliciesUseCase getDistinctPoliciesUseCase, DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new GetTeamClaimsInteractor(myTeamPrimaryInteractor, groupSchemeMobileLoader, groupIdCheckInteractor, getDistinctPoliciesUseCase, dispatcherProvider));
  }

  @Override
  public GetTeamClaimsInteractor get() {
    // The providers are resolved left to right in the order listed.
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
