/*
 * Creates a new ChatAvailabilityUseCase on every get(), wiring it with an OpeningHoursRepository
 * and a DispatcherProvider fetched from the two stored providers. The factory holds no instance
 * between calls, so any sharing of the repository or dispatcher depends on what those providers
 * return.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.OpeningHoursRepository;
import app.services.ChatAvailabilityUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideChatAvailabilityUseCaseFactory implements Factory<ChatAvailabilityUseCase> {
  public final Provider<OpeningHoursRepository> openingHoursRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideChatAvailabilityUseCaseFactory(Provider openingHoursRepositoryProvider, Provider dispatcherProviderProvider) {
    this.openingHoursRepositoryProvider = openingHoursRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideChatAvailabilityUseCaseFactory create(Provider openingHoursRepositoryProvider, Provider dispatcherProviderProvider) {
    return new ProvideChatAvailabilityUseCaseFactory(openingHoursRepositoryProvider, dispatcherProviderProvider);
  }

  public static ChatAvailabilityUseCase provide(OpeningHoursRepository openingHoursRepository,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new ChatAvailabilityUseCase(openingHoursRepository, dispatcherProvider));
  }

  @Override
  public ChatAvailabilityUseCase get() {
    // The repository is fetched before the dispatcher, per Java's left-to-right argument order; if
    // the repository provider throws, the dispatcher is never requested.
    return provide(openingHoursRepositoryProvider.get(), dispatcherProviderProvider.get());
  }
}
