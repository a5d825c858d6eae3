/*
 * Dagger factory that builds a new ReceiptStorage on each get() around the AppPreferences supplied
 * by its provider; newInstance builds one directly from given preferences.
 */
package app.factory.sessions;

import app.preferences.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ReceiptStorage> {
    public final Provider serviceProvider;

    public ServiceFactory(Provider provider) {
        this.serviceProvider = provider;
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static ReceiptStorage newInstance(AppPreferences appPreferences) {
        return new ReceiptStorage(appPreferences);
    }

    @Override
    public ReceiptStorage get() {
        // The unchecked cast fails with ClassCastException if the provider is bound to another
        // type.
        return newInstance((AppPreferences) this.serviceProvider.get());
    }
}
