/*
 * Builds a GetTeamClaimsInteractor from five inputs: a MyTeamPrimaryInteractor, a
 * GroupSchemeMobileLoader, a GroupIdCheckInteractor, a GetDistinctPoliciesUseCase and a
 * DispatcherProvider. The factory stores one provider per input, and each get() resolves them in
 * declaration order and hands the values to provide, which constructs a new interactor. A null
 * result from provide throws NullPointerException, and an exception from any provider aborts get()
 * before later providers run.
 */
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

@SuppressWarnings("unchecked")
public final class ProvideGetTeamClaimsInteractorFactory implements Factory<GetTeamClaimsInteractor> {
  public final Provider<MyTeamPrimaryInteractor> myTeamPrimaryInteractorProvider;

  public final Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider;

  public final Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider;

  /**
   * Supplies the policies use case, the fourth constructor argument.
   */
  public final Provider<GetDistinctPoliciesUseCase> getDistinctPoliciesUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Providers arrive raw; the five must be given in field order, since the unchecked assignments
   * accept any Provider and a mismatch shows only as ClassCastException inside get().
   */
  public ProvideGetTeamClaimsInteractorFactory(Provider myTeamPrimaryInteractorProvider, Provider groupSchemeMobileLoaderProvider, Provider groupIdCheckInteractorProvider,
      Provider getDistinctPoliciesUseCaseProvider, Provider dispatcherProviderProvider) {
    this.myTeamPrimaryInteractorProvider = myTeamPrimaryInteractorProvider;
    this.groupSchemeMobileLoaderProvider = groupSchemeMobileLoaderProvider;
    this.groupIdCheckInteractorProvider = groupIdCheckInteractorProvider;
    this.getDistinctPoliciesUseCaseProvider = getDistinctPoliciesUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetTeamClaimsInteractorFactory create(Provider myTeamPrimaryInteractorProvider, Provider groupSchemeMobileLoaderProvider,
      Provider groupIdCheckInteractorProvider, Provider getDistinctPoliciesUseCaseProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetTeamClaimsInteractorFactory(myTeamPrimaryInteractorProvider, groupSchemeMobileLoaderProvider, groupIdCheckInteractorProvider, getDistinctPoliciesUseCaseProvider, dispatcherProviderProvider);
  }

  public static GetTeamClaimsInteractor provide(MyTeamPrimaryInteractor myTeamPrimaryInteractor,
      GroupSchemeMobileLoader groupSchemeMobileLoader, GroupIdCheckInteractor groupIdCheckInteractor,
      GetDistinctPoliciesUseCase getDistinctPoliciesUseCase, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetTeamClaimsInteractor(myTeamPrimaryInteractor, groupSchemeMobileLoader, groupIdCheckInteractor, getDistinctPoliciesUseCase, dispatcherProvider));
  }

  @Override
  public GetTeamClaimsInteractor get() {
    // Trace: if groupIdCheckInteractorProvider throws, the team and loader providers have already
    // run but the policies and dispatcher providers never do.
    return provide(myTeamPrimaryInteractorProvider.get(), groupSchemeMobileLoaderProvider.get(), groupIdCheckInteractorProvider.get(), getDistinctPoliciesUseCaseProvider.get(), dispatcherProviderProvider.get());
  }
}
