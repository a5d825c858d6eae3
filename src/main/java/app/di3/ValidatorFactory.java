/*
 * Supplies a new GetPolicyListUseCase on each get call from a GetNonPmsPoliciesInteractor and a
 * DispatcherProvider, both resolved from providers when get runs.
 */
package app.di3;

import app.profile.GetNonPmsPoliciesInteractor;
import app.cover.eligibility.GetPolicyListUseCase;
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
public final class ValidatorFactory implements Factory<GetPolicyListUseCase> {
  // Yields the GetNonPmsPoliciesInteractor, which is the use case's first constructor argument.
  public final Provider<GetNonPmsPoliciesInteractor> sourceProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ValidatorFactory(Provider<GetNonPmsPoliciesInteractor> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.sourceProvider = sourceProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetPolicyListUseCase get() {
    // The interactor is evaluated before the dispatcher, left to right; a throw from the first
    // provider skips the second.
    return provideValidator(sourceProvider.get(), requestProvider.get());
  }

  public static ValidatorFactory create(Provider<GetNonPmsPoliciesInteractor> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ValidatorFactory(sourceProvider, requestProvider);
  }

  // Static builder behind get, callable directly with resolved dependencies; each call returns a
  // separate use case.
  public static GetPolicyListUseCase provideValidator(GetNonPmsPoliciesInteractor source,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new GetPolicyListUseCase(source, requestHandler));
  }
}
