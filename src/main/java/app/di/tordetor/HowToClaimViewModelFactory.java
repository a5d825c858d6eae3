/*
 * Creates a HowToClaimViewModel from a GetSyviNorStateUseCase and a SafeLauncher. The constructor
 * and create only store the two providers. get() reads both, use case first, and passes them to
 * newInstance, so every call returns a separate view model built from the providers' current
 * values.
 */
package app.di.tordetor;

import app.factories.SafeLauncher;
import app.receipt2.GetSyviNorStateUseCase;
import com.mivania.tordetor.subfeature.howtoclaim.HowToClaimViewModel;
import javax.inject.Provider;

public final class HowToClaimViewModelFactory implements dagger.internal.Factory {
  public final Provider<GetSyviNorStateUseCase> firstProvider;

  public final Provider<SafeLauncher> secondProvider;

  public HowToClaimViewModelFactory(Provider<GetSyviNorStateUseCase> firstProvider,
      Provider<SafeLauncher> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static HowToClaimViewModelFactory create(
      Provider<GetSyviNorStateUseCase> firstProvider, Provider<SafeLauncher> secondProvider) {
    return new HowToClaimViewModelFactory(firstProvider, secondProvider);
  }

  @Override
  public HowToClaimViewModel get() {
    return newInstance(this.firstProvider.get(), this.secondProvider.get());
  }

  /**
   * Static entry point for callers that already hold both dependencies and need no providers.
   */
  public static HowToClaimViewModel newInstance(GetSyviNorStateUseCase getSyviNorState,
      SafeLauncher safeLauncher) {
    return new HowToClaimViewModel(getSyviNorState, safeLauncher);
  }
}
