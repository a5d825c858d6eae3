package app.di3;

import app.di.repository.ClearAuthStateInteractor;
import app.di.repository.ClearCombinedBiometricEnabledInteractor;
import app.di.repository.ClearForgottenPinDeregistrationInteractor;
import app.di.repository.ClearFailedPinAttemptsInteractor;
import app.di.repository.ClearStoredCryptographicElementsInteractor;
import app.di.repository.ClearTwoFactorEnabledInteractor;
import app.di.repository.HasIxroZaInteractor;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ClearAuthStateInteractor built from six interactors and a DispatcherProvider. The
 * field, constructor, create and module argument lists must keep the same order, first through
 * seventh, matching the declared types. All seven types differ, so a swap in any single list fails
 * to compile.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PipelineFactory implements Factory<ClearAuthStateInteractor> {
  public final Provider<ClearCombinedBiometricEnabledInteractor> firstProvider;

  public final Provider<ClearTwoFactorEnabledInteractor> secondProvider;

  public final Provider<ClearFailedPinAttemptsInteractor> thirdProvider;

  public final Provider<ClearStoredCryptographicElementsInteractor> fourthProvider;

  public final Provider<HasIxroZaInteractor> fifthProvider;

  public final Provider<ClearForgottenPinDeregistrationInteractor> sixthProvider;

  public final Provider<DispatcherProvider> seventhProvider;

  public PipelineFactory(
      Provider<ClearCombinedBiometricEnabledInteractor> firstProvider,
      Provider<ClearTwoFactorEnabledInteractor> secondProvider,
      Provider<ClearFailedPinAttemptsInteractor> thirdProvider,
      Provider<ClearStoredCryptographicElementsInteractor> fourthProvider,
      Provider<HasIxroZaInteractor> fifthProvider,
      Provider<ClearForgottenPinDeregistrationInteractor> sixthProvider,
      Provider<DispatcherProvider> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public ClearAuthStateInteractor get() {
    // Every get() resolves all seven providers, first to seventh, before calling the module. If
    // any provider fails, the later ones and the module call are skipped.
    return providePipeline(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }

  public static PipelineFactory create(
      Provider<ClearCombinedBiometricEnabledInteractor> firstProvider,
      Provider<ClearTwoFactorEnabledInteractor> secondProvider,
      Provider<ClearFailedPinAttemptsInteractor> thirdProvider,
      Provider<ClearStoredCryptographicElementsInteractor> fourthProvider,
      Provider<HasIxroZaInteractor> fifthProvider,
      Provider<ClearForgottenPinDeregistrationInteractor> sixthProvider,
      Provider<DispatcherProvider> seventhProvider) {
    return new PipelineFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
  }

  // Static entry point for already resolved dependencies. A null interactor from ProvidesModule
  // throws NullPointerException.
  public static ClearAuthStateInteractor providePipeline(
      ClearCombinedBiometricEnabledInteractor first, ClearTwoFactorEnabledInteractor second,
      ClearFailedPinAttemptsInteractor third, ClearStoredCryptographicElementsInteractor fourth,
      HasIxroZaInteractor fifth, ClearForgottenPinDeregistrationInteractor sixth,
      DispatcherProvider seventh) {
    return Preconditions.checkNotNullFromProvides(new ClearAuthStateInteractor(first, second, third, fourth, fifth, sixth, seventh));
  }
}
