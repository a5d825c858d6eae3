/*
 * Creates GetGroupMembers from a BenefitsRepository, a UserDetailsStore and a DispatcherProvider.
 * Each get() pulls the three values from their providers in that order and constructs a new
 * GetGroupMembers through provide, which throws NullPointerException on a null result.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import app.data.UserDetailsStore;
import app.usecase.GetGroupMembers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetGroupMembersFactory implements Factory<GetGroupMembers> {
  /**
   * BenefitsRepository source; the same type feeds ProvidePersonIdSubmitUseCaseFactory and
   * ProvideSaveClaimScreenUseCaseFactory, so one repository may serve all those objects.
   */
  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<UserDetailsStore> userDetailsStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Arguments are raw and assigned unchecked; callers must keep the repository, store, dispatcher
   * order.
   */
  public ProvideGetGroupMembersFactory(Provider benefitsRepositoryProvider, Provider userDetailsStoreProvider, Provider dispatcherProviderProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.userDetailsStoreProvider = userDetailsStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetGroupMembersFactory create(Provider benefitsRepositoryProvider, Provider userDetailsStoreProvider,
      Provider dispatcherProviderProvider) {
    return new ProvideGetGroupMembersFactory(benefitsRepositoryProvider, userDetailsStoreProvider, dispatcherProviderProvider);
  }

  public static GetGroupMembers provide(BenefitsRepository benefitsRepository,
      UserDetailsStore userDetailsStore, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetGroupMembers(benefitsRepository, userDetailsStore, dispatcherProvider));
  }

  @Override
  public GetGroupMembers get() {
    // Three separate provider calls happen per get().
    return provide(benefitsRepositoryProvider.get(), userDetailsStoreProvider.get(), dispatcherProviderProvider.get());
  }
}
