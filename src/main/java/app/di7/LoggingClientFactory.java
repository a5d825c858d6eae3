/*
 * Converts the TermsLogRepository from provider into a LoggingClient through
 * module.provideLoggingClient on every get(). No instance is kept here.
 */
package app.di7;

import app.person4.LoggingClient;
import app.person4.TermsLogRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingClientFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<TermsLogRepository> provider;

    public LoggingClientFactory(NetworkModule2 module, Provider<TermsLogRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoggingClientFactory create(NetworkModule2 module, Provider<TermsLogRepository> provider) {
        return new LoggingClientFactory(module, provider);
    }

    public static LoggingClient provideLoggingClient(NetworkModule2 module, TermsLogRepository termsLogRepository) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLoggingClient(termsLogRepository));
    }

    @Override
    public LoggingClient get() {
        return provideLoggingClient(module, provider.get());
    }
}
