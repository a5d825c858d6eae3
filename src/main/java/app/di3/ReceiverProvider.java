/*
 * Supplies a GetLegacyTeamInteractor built from the MyTeamRepository and the dispatcher provider.
 * get() resolves both stored providers and delegates to provideReceiver, which constructs a new
 * interactor on every call.
 */
package app.di3;

import app.data.MyTeamRepository;
import app.common3.DispatcherProvider;
import app.profile.GetLegacyTeamInteractor;

import javax.inject.Provider;

public final class ReceiverProvider implements dagger.internal.Factory {
  public final Provider<MyTeamRepository> myTeamRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ReceiverProvider(Provider<MyTeamRepository> myTeamRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.myTeamRepositoryProvider = myTeamRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetLegacyTeamInteractor get() {
    // The repository is not touched until this point. Building the factory does not create it, and
    // each call obtains it again.
    return provideReceiver(myTeamRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static ReceiverProvider create(Provider<MyTeamRepository> myTeamRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ReceiverProvider(myTeamRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetLegacyTeamInteractor provideReceiver(MyTeamRepository myTeamRepository,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so the check returns the interactor as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetLegacyTeamInteractor(myTeamRepository, dispatcherProvider));
  }
}
