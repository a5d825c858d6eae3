/*
 * Builds a new ConvertEligibilitiesToAnalyticsWordUtilInteractor on each get call. Its only input
 * is a DispatcherProvider, resolved from a provider at that moment.
 */
package app.di3;

import eligibility2.ConvertEligibilitiesToAnalyticsWordUtilInteractor;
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
public final class DigestFactory implements Factory<ConvertEligibilitiesToAnalyticsWordUtilInteractor> {
  // Held unresolved, so the DispatcherProvider is looked up on each get call and not when the
  // factory is built.
  public final Provider<DispatcherProvider> requestProvider;

  public DigestFactory(Provider<DispatcherProvider> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public ConvertEligibilitiesToAnalyticsWordUtilInteractor get() {
    return provideDigest(requestProvider.get());
  }

  public static DigestFactory create(Provider<DispatcherProvider> requestProvider) {
    return new DigestFactory(requestProvider);
  }

  // Static builder that get delegates to. It can also be used directly with a ready
  // DispatcherProvider.
  public static ConvertEligibilitiesToAnalyticsWordUtilInteractor provideDigest(
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new ConvertEligibilitiesToAnalyticsWordUtilInteractor(requestHandler));
  }
}
