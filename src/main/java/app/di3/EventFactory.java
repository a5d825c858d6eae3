/*
 * Supplies a new GetDistinctPoliciesUseCase on each get call from a PersonIdLoader and a
 * DispatcherProvider, both resolved from providers when get runs.
 */
package app.di3;

import app.cover.eligibility.GetDistinctPoliciesUseCase;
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
public final class EventFactory implements Factory<GetDistinctPoliciesUseCase> {
  // Yields the PersonIdLoader passed as the use case's first constructor argument.
  public final Provider<PersonIdLoader> sourceProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public EventFactory(Provider<PersonIdLoader> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.sourceProvider = sourceProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetDistinctPoliciesUseCase get() {
    // The loader is requested before the dispatcher, matching the constructor's parameter order.
    return provideEvent(sourceProvider.get(), requestProvider.get());
  }

  public static EventFactory create(Provider<PersonIdLoader> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new EventFactory(sourceProvider, requestProvider);
  }

  // Static builder behind get, also usable with ready-made dependencies. Each call makes a
  // distinct instance.
  public static GetDistinctPoliciesUseCase provideEvent(PersonIdLoader source,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new GetDistinctPoliciesUseCase(source, requestHandler));
  }
}
