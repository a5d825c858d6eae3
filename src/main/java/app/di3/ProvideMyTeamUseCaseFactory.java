/*
 * Supplies a MyTeamUseCase built from a TeamSource and a DispatcherProvider, constructing a new
 * one on each get() with both values drawn from the stored providers.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.TeamSource;
import evnevik.MyTeamUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideMyTeamUseCaseFactory implements Factory<MyTeamUseCase> {
  /**
   * Source of the TeamSource given first to the use case.
   */
  public final Provider<TeamSource> teamSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideMyTeamUseCaseFactory(Provider teamSourceProvider, Provider dispatcherProviderProvider) {
    this.teamSourceProvider = teamSourceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideMyTeamUseCaseFactory create(Provider teamSourceProvider, Provider dispatcherProviderProvider) {
    // Only stores the providers.
    return new ProvideMyTeamUseCaseFactory(teamSourceProvider, dispatcherProviderProvider);
  }

  public static MyTeamUseCase provide(TeamSource teamSource,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new MyTeamUseCase(teamSource, dispatcherProvider));
  }

  @Override
  public MyTeamUseCase get() {
    // The TeamSource is requested before the dispatcher; if it throws, no use case is built.
    return provide(teamSourceProvider.get(), dispatcherProviderProvider.get());
  }
}
