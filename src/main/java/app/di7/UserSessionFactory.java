/*
 * Converts the LogSender from provider into a LogUploader through module.provideLoggingRepository
 * on every get(). No instance is held here.
 */
package app.di7;

import app.data.LogUploader;
import app.repository.LogSender;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<LogSender> provider;

    public UserSessionFactory(NetworkModule2 module, Provider<LogSender> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserSessionFactory create(NetworkModule2 module, Provider<LogSender> provider) {
        return new UserSessionFactory(module, provider);
    }

    public static LogUploader provideUserSession(NetworkModule2 module, LogSender logSender) {
        // If the module returns null, this throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLoggingRepository(logSender));
    }

    @Override
    public LogUploader get() {
        return provideUserSession(module, provider.get());
    }
}
