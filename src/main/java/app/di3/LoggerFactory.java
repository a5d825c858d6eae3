/*
 * Supplies a new CrashlyticsPersonIdUseCase on each get call from a CrashlyticsService, a
 * GetPartnerId and a DispatcherProvider. All three are resolved from providers at call time, in
 * that order, and passed to the static provideLogger.
 */
package app.di3;

import app.crashreporting.CrashlyticsPersonIdUseCase;
import app.usecase.GetPartnerId;
import app.crashlytics.CrashlyticsService;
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
public final class LoggerFactory implements Factory<CrashlyticsPersonIdUseCase> {
  // Yields the CrashlyticsService, which is the first constructor argument.
  public final Provider<CrashlyticsService> contextProvider;

  // Yields the GetPartnerId, which is passed second.
  public final Provider<GetPartnerId> routerProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public LoggerFactory(Provider<CrashlyticsService> contextProvider,
      Provider<GetPartnerId> routerProvider, Provider<DispatcherProvider> requestProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public CrashlyticsPersonIdUseCase get() {
    // If an earlier provider throws, the later providers are not asked, because arguments are
    // evaluated left to right.
    return provideLogger(contextProvider.get(), routerProvider.get(), requestProvider.get());
  }

  public static LoggerFactory create(Provider<CrashlyticsService> contextProvider,
      Provider<GetPartnerId> routerProvider, Provider<DispatcherProvider> requestProvider) {
    return new LoggerFactory(contextProvider, routerProvider, requestProvider);
  }

  // Static builder that get uses. It can also be called with dependencies already in hand.
  public static CrashlyticsPersonIdUseCase provideLogger(CrashlyticsService context,
      GetPartnerId router, DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new CrashlyticsPersonIdUseCase(context, router, requestHandler));
  }
}
