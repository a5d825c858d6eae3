/*
 * Supplies a new ClearAuthStateInteractor on each get call, assembled from six interactor
 * dependencies plus a DispatcherProvider. The constructor and create only store seven providers.
 * get resolves every one of them, in declaration order, and hands the results to the static
 * providePipeline, which calls the ClearAuthStateInteractor constructor in that same order. The
 * fields, constructor parameters, create parameters and constructor call must keep one sequence.
 * Because all seven types differ, a reordering in one list fails to compile rather than wiring the
 * wrong object.
 */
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PipelineFactory implements Factory<ClearAuthStateInteractor> {
  // First dependency; its provider is asked before any other on each get call.
  public final Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider;

  // Second dependency, the ClearTwoFactorEnabledInteractor, passed after the biometric one.
  public final Provider<ClearTwoFactorEnabledInteractor> clearTwoFactorEnabledInteractorProvider;

  public final Provider<ClearFailedPinAttemptsInteractor> clearFailedPinAttemptsInteractorProvider;

  public final Provider<ClearStoredCryptographicElementsInteractor> clearStoredCryptographicElementsInteractorProvider;

  // HasIxroZaInteractor sits fifth, between the stored-cryptographic-elements and
  // forgotten-PIN-deregistration providers; keep that slot in every list.
  public final Provider<HasIxroZaInteractor> hasIxroZaInteractorProvider;

  public final Provider<ClearForgottenPinDeregistrationInteractor> clearForgottenPinDeregistrationInteractorProvider;

  // Last in every list; it supplies the DispatcherProvider given to the interactor.
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Stores the providers without calling them, so no dependency is built until get runs.
  public PipelineFactory(
      Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider,
      Provider<ClearTwoFactorEnabledInteractor> clearTwoFactorEnabledInteractorProvider,
      Provider<ClearFailedPinAttemptsInteractor> clearFailedPinAttemptsInteractorProvider,
      Provider<ClearStoredCryptographicElementsInteractor> clearStoredCryptographicElementsInteractorProvider,
      Provider<HasIxroZaInteractor> hasIxroZaInteractorProvider,
      Provider<ClearForgottenPinDeregistrationInteractor> clearForgottenPinDeregistrationInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.clearCombinedBiometricEnabledInteractorProvider = clearCombinedBiometricEnabledInteractorProvider;
    this.clearTwoFactorEnabledInteractorProvider = clearTwoFactorEnabledInteractorProvider;
    this.clearFailedPinAttemptsInteractorProvider = clearFailedPinAttemptsInteractorProvider;
    this.clearStoredCryptographicElementsInteractorProvider = clearStoredCryptographicElementsInteractorProvider;
    this.hasIxroZaInteractorProvider = hasIxroZaInteractorProvider;
    this.clearForgottenPinDeregistrationInteractorProvider = clearForgottenPinDeregistrationInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearAuthStateInteractor get() {
    // Seven provider lookups occur per call, left to right. If one throws, those after it are not
    // requested and no interactor is built. None of the resolved objects is cached, so whether
    // repeated calls share dependencies depends only on the providers passed in.
    return providePipeline(clearCombinedBiometricEnabledInteractorProvider.get(), clearTwoFactorEnabledInteractorProvider.get(), clearFailedPinAttemptsInteractorProvider.get(), clearStoredCryptographicElementsInteractorProvider.get(), hasIxroZaInteractorProvider.get(), clearForgottenPinDeregistrationInteractorProvider.get(), dispatcherProviderProvider.get());
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static PipelineFactory create(
      Provider<ClearCombinedBiometricEnabledInteractor> clearCombinedBiometricEnabledInteractorProvider,
      Provider<ClearTwoFactorEnabledInteractor> clearTwoFactorEnabledInteractorProvider,
      Provider<ClearFailedPinAttemptsInteractor> clearFailedPinAttemptsInteractorProvider,
      Provider<ClearStoredCryptographicElementsInteractor> clearStoredCryptographicElementsInteractorProvider,
      Provider<HasIxroZaInteractor> hasIxroZaInteractorProvider,
      Provider<ClearForgottenPinDeregistrationInteractor> clearForgottenPinDeregistrationInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PipelineFactory(clearCombinedBiometricEnabledInteractorProvider, clearTwoFactorEnabledInteractorProvider, clearFailedPinAttemptsInteractorProvider, clearStoredCryptographicElementsInteractorProvider, hasIxroZaInteractorProvider, clearForgottenPinDeregistrationInteractorProvider, dispatcherProviderProvider);
  }

  // Usable with already-resolved dependencies, bypassing the stored providers. The arguments are
  // passed in unchanged order to the ClearAuthStateInteractor constructor.
  public static ClearAuthStateInteractor providePipeline(
      ClearCombinedBiometricEnabledInteractor clearCombinedBiometricEnabledInteractor, ClearTwoFactorEnabledInteractor clearTwoFactorEnabledInteractor,
      ClearFailedPinAttemptsInteractor clearFailedPinAttemptsInteractor, ClearStoredCryptographicElementsInteractor clearStoredCryptographicElementsInteractor,
      HasIxroZaInteractor hasIxroZaInteractor, ClearForgottenPinDeregistrationInteractor clearForgottenPinDeregistrationInteractor,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new ClearAuthStateInteractor(clearCombinedBiometricEnabledInteractor, clearTwoFactorEnabledInteractor, clearFailedPinAttemptsInteractor, clearStoredCryptographicElementsInteractor, hasIxroZaInteractor, clearForgottenPinDeregistrationInteractor, dispatcherProvider));
  }
}
