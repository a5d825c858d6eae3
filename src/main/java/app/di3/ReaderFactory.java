/*
 * Supplies a new GetNonPmsPoliciesInteractor on each get call from a PersonIdLoader and a
 * DispatcherProvider, which are looked up from their providers at that moment.
 */
package app.di3;

import app.profile.GetNonPmsPoliciesInteractor;
import app.interactor.PersonIdLoader;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReaderFactory implements Factory<GetNonPmsPoliciesInteractor> {
  // Yields the PersonIdLoader, which is passed to the interactor first.
  public final Provider<PersonIdLoader> configProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ReaderFactory(Provider<PersonIdLoader> configProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.configProvider = configProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetNonPmsPoliciesInteractor get() {
    // The loader is evaluated before the dispatcher, left to right, to match the constructor.
    return provideReader(configProvider.get(), requestProvider.get());
  }

  public static ReaderFactory create(Provider<PersonIdLoader> configProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ReaderFactory(configProvider, requestProvider);
  }

  // Static builder used by get, also callable with ready-made dependencies; every call builds a
  // separate interactor.
  public static GetNonPmsPoliciesInteractor provideReader(PersonIdLoader config,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new GetNonPmsPoliciesInteractor(config, requestHandler));
  }
}
