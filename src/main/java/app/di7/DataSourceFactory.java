/*
 * Turns the EmailPreferencesStore from provider into EmailPreferences through
 * module.provideAuthDataRepository. The store is resolved afresh on every get().
 */
package app.di7;

import app.data.EmailPreferences;
import app.repository.EmailPreferencesStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<EmailPreferencesStore> provider;

    public DataSourceFactory(NetworkModule2 module, Provider<EmailPreferencesStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DataSourceFactory create(NetworkModule2 module, Provider<EmailPreferencesStore> provider) {
        return new DataSourceFactory(module, provider);
    }

    public static EmailPreferences provideDataSource(NetworkModule2 module, EmailPreferencesStore emailPreferencesStore) {
        // The module's result is null-checked, so a null gives a NullPointerException instead of
        // null EmailPreferences.
        return Preconditions.checkNotNullFromProvides(module.provideAuthDataRepository(emailPreferencesStore));
    }

    @Override
    public EmailPreferences get() {
        return provideDataSource(module, provider.get());
    }
}
