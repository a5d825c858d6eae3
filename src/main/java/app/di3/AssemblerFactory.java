/*
 * Builds a ValidateEmailInteractor for Dagger by passing a DispatcherProvider, taken from its
 * provider on each get call, to the module's provideEmailValidator method and rejecting a null
 * result.
 */
package app.di3;

import app.common3.DispatcherProvider;
import validation.ValidateEmailInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ValidateEmailInteractor through InteractorModule.provideEmailValidator.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AssemblerFactory implements Factory<ValidateEmailInteractor> {
  // The module instance whose provideEmailValidator method does the actual construction; it is
  // kept as given and reused on every get call.
  public final InteractorModule module;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AssemblerFactory(InteractorModule module, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ValidateEmailInteractor get() {
    // The dispatcher is fetched here, once per get, not in the constructor, so it is resolved only
    // when an interactor is requested.
    return provideAssembler(module, dispatcherProviderProvider.get());
  }

  public static AssemblerFactory create(InteractorModule module, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AssemblerFactory(module, dispatcherProviderProvider);
  }

  public static ValidateEmailInteractor provideAssembler(InteractorModule module, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideEmailValidator(dispatcherProvider));
  }
}
