/*
 * Builds an AuthInterceptor from the StripeConfig that sourceProvider returns on each get().
 * newInstance does the same from a StripeConfig the caller already holds, and neither path caches
 * the interceptor.
 */
package app.repository;

import javax.inject.Provider;

import app.data.StripeConfig;
import dagger.internal.Factory;

public final class LoggerFactory implements Factory<AuthInterceptor> {
  public final Provider<StripeConfig> sourceProvider;

  public LoggerFactory(Provider<StripeConfig> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static LoggerFactory create(Provider<StripeConfig> sourceProvider) {
    return new LoggerFactory(sourceProvider);
  }

  public static AuthInterceptor newInstance(StripeConfig stripeConfig) {
    return new AuthInterceptor(stripeConfig);
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(sourceProvider.get());
  }
}
