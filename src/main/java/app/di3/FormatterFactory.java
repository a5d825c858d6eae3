/*
 * Supplies a new PhoneNumberFormatter on each get call from a PhoneNumberService and a
 * DispatcherProvider, which are resolved from their providers only when get runs.
 */
package app.di3;

import app.support.PhoneNumberFormatter;
import javax.inject.Provider;
import app.phone.PhoneNumberService;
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
public final class FormatterFactory implements Factory<PhoneNumberFormatter> {
  // Yields the PhoneNumberService given to the formatter as its first constructor argument.
  public final Provider<PhoneNumberService> sourceProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public FormatterFactory(Provider<PhoneNumberService> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.sourceProvider = sourceProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public PhoneNumberFormatter get() {
    // The service is evaluated before the dispatcher, left to right, matching the formatter's
    // constructor.
    return provideFormatter(sourceProvider.get(), requestProvider.get());
  }

  public static FormatterFactory create(Provider<PhoneNumberService> sourceProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new FormatterFactory(sourceProvider, requestProvider);
  }

  // Static builder behind get; each call produces a separate formatter instance.
  public static PhoneNumberFormatter provideFormatter(PhoneNumberService source,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new PhoneNumberFormatter(source, requestHandler));
  }
}
