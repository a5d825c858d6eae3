/*
 * Supplies a new PolicyListMapper on each get call, built from a GetNonPmsPoliciesInteractor and a
 * DispatcherProvider that are resolved from providers at call time.
 */
package app.di3;

import app.profile.GetNonPmsPoliciesInteractor;
import policy.team.PolicyListMapper;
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
public final class RepositoryFactory implements Factory<PolicyListMapper> {
  // Yields the GetNonPmsPoliciesInteractor, which is PolicyListMapper's first constructor
  // argument.
  public final Provider<GetNonPmsPoliciesInteractor> sourceProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public RepositoryFactory(Provider<GetNonPmsPoliciesInteractor> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.sourceProvider = sourceProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public PolicyListMapper get() {
    // The interactor is requested before the dispatcher; a throw from its provider skips the
    // dispatcher lookup.
    return provideRepository(sourceProvider.get(), requestProvider.get());
  }

  public static RepositoryFactory create(Provider<GetNonPmsPoliciesInteractor> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new RepositoryFactory(sourceProvider, requestProvider);
  }

  // Static builder behind get, usable directly when both dependencies are already at hand. Each
  // call yields a separate mapper.
  public static PolicyListMapper provideRepository(GetNonPmsPoliciesInteractor source,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new PolicyListMapper(source, requestHandler));
  }
}
