package app.di3;

import app.common3.DispatcherProvider;
import app.data.UserDetailsStore;
import app.team.GetGroupIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds through ProvidesModule. Nothing is held here
 * between calls.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetGroupIdInteractorFactory implements Factory<GetGroupIdInteractor> {
  public final Provider<UserDetailsStore> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The order is UserDetailsStore, then DispatcherProvider. Because the types are raw, a swap
   * compiles and only fails with ClassCastException at get().
   */
  public ProvideGetGroupIdInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideGetGroupIdInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideGetGroupIdInteractorFactory(firstProvider, secondProvider);
  }

  public static GetGroupIdInteractor provide(UserDetailsStore userDetailsStore,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new GetGroupIdInteractor(userDetailsStore, dispatcherProvider));
  }

  @Override
  public GetGroupIdInteractor get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
