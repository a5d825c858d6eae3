package app.di3;

import app.common3.DispatcherProvider;
import app.data.TeamSource;
import evnevik.MyTeamUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and asks ProvidesModule for a MyTeamUseCase. Nothing is
 * cached here.
 */
@SuppressWarnings("unchecked")
public final class ProvideMyTeamUseCaseFactory implements Factory<MyTeamUseCase> {
  public final Provider<TeamSource> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield TeamSource and the second DispatcherProvider. The raw types let
   * a swap compile until get() throws ClassCastException.
   */
  public ProvideMyTeamUseCaseFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideMyTeamUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideMyTeamUseCaseFactory(firstProvider, secondProvider);
  }

  public static MyTeamUseCase provide(TeamSource teamSource,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new MyTeamUseCase(teamSource, dispatcherProvider));
  }

  @Override
  public MyTeamUseCase get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
