package app.di3;

import app.common3.DispatcherProvider;
import app.form.field.NameValidator;
import app.profile.ValidationInteractor;

import javax.inject.Provider;

/**
 * Wraps a NameValidator and a DispatcherProvider into ValidationInteractor via
 * InteractorFactory.Companion.validationInteractor.
 */
public final class SenderProvider implements dagger.internal.Factory {
  public final Provider<NameValidator> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public SenderProvider(Provider<NameValidator> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ValidationInteractor get() {
    return provideSender(firstProvider.get(), secondProvider.get());
  }

  public static SenderProvider create(Provider<NameValidator> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new SenderProvider(firstProvider, secondProvider);
  }

  public static ValidationInteractor provideSender(NameValidator nameValidator,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ValidationInteractor(nameValidator, dispatcherProvider));
  }
}
