/*
 * Supplies a ValidationInteractor built from the NameValidator and the dispatcher provider. get()
 * resolves both stored providers on every call and delegates to provideSender, which constructs a
 * new interactor.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.form.field.NameValidator;
import app.profile.ValidationInteractor;

import javax.inject.Provider;

public final class SenderProvider implements dagger.internal.Factory {
  public final Provider<NameValidator> nameValidatorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SenderProvider(Provider<NameValidator> nameValidatorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.nameValidatorProvider = nameValidatorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ValidationInteractor get() {
    // Nothing is kept between calls, so each injection point asking this factory gets its own
    // interactor.
    return provideSender(nameValidatorProvider.get(), dispatcherProviderProvider.get());
  }

  public static SenderProvider create(Provider<NameValidator> nameValidatorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SenderProvider(nameValidatorProvider, dispatcherProviderProvider);
  }

  public static ValidationInteractor provideSender(NameValidator nameValidator,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ValidationInteractor(nameValidator, dispatcherProvider));
  }
}
