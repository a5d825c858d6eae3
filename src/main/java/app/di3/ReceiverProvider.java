package app.di3;

import app.data.MyTeamRepository;
import app.common3.DispatcherProvider;
import app.profile.GetLegacyTeamInteractor;

import javax.inject.Provider;

/**
 * Builds GetLegacyTeamInteractor from a MyTeamRepository and a DispatcherProvider through
 * InteractorFactory.Companion.
 */
public final class ReceiverProvider implements dagger.internal.Factory {
  public final Provider<MyTeamRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ReceiverProvider(Provider<MyTeamRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetLegacyTeamInteractor get() {
    return provideReceiver(firstProvider.get(), secondProvider.get());
  }

  public static ReceiverProvider create(Provider<MyTeamRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ReceiverProvider(firstProvider, secondProvider);
  }

  public static GetLegacyTeamInteractor provideReceiver(MyTeamRepository myTeamRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetLegacyTeamInteractor(myTeamRepository, dispatcherProvider));
  }
}
