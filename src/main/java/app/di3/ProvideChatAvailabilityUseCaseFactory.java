package app.di3;

import app.common3.DispatcherProvider;
import app.data.OpeningHoursRepository;
import app.services.ChatAvailabilityUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and asks ProvidesModule for a ChatAvailabilityUseCase.
 * This factory caches nothing.
 */
@SuppressWarnings("unchecked")
public final class ProvideChatAvailabilityUseCaseFactory implements Factory<ChatAvailabilityUseCase> {
  public final Provider<OpeningHoursRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield OpeningHoursRepository and the second DispatcherProvider. The
   * raw types let a swap compile until get() throws ClassCastException.
   */
  public ProvideChatAvailabilityUseCaseFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideChatAvailabilityUseCaseFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideChatAvailabilityUseCaseFactory(firstProvider, secondProvider);
  }

  public static ChatAvailabilityUseCase provide(OpeningHoursRepository openingHoursRepository,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new ChatAvailabilityUseCase(openingHoursRepository, dispatcherProvider));
  }

  @Override
  public ChatAvailabilityUseCase get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
