package app.di3;

import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import app.data.UserDetailsStore;
import app.usecase.GetGroupMembers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all three providers again and asks ProvidesModule for GetGroupMembers. This
 * factory holds nothing between calls.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetGroupMembersFactory implements Factory<GetGroupMembers> {
  public final Provider<BenefitsRepository> firstProvider;

  public final Provider<UserDetailsStore> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  /**
   * The order must be BenefitsRepository, UserDetailsStore, DispatcherProvider. A swap compiles
   * with raw types but throws ClassCastException in get().
   */
  public ProvideGetGroupMembersFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ProvideGetGroupMembersFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    return new ProvideGetGroupMembersFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static GetGroupMembers provide(BenefitsRepository benefitsRepository,
      UserDetailsStore userDetailsStore, DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new GetGroupMembers(benefitsRepository, userDetailsStore, dispatcherProvider));
  }

  @Override
  public GetGroupMembers get() {
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
