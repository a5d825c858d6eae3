/*
 * Maps a FactsheetRepository to an app.data.FactsheetDataRepository through NetworkModule2. get()
 * resolves the repository first, then provideKeyedService delegates to module.provideRepository.
 */
package app.di7;

import app.auth3.FactsheetRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the field name, keyProvider supplies a FactsheetRepository. provideRepository turns it
 * into an app.data.FactsheetDataRepository on each get(), with no caching here.
 */
public final class KeyedServiceFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<FactsheetRepository> keyProvider;

    public KeyedServiceFactory(NetworkModule2 module, Provider<FactsheetRepository> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static KeyedServiceFactory create(NetworkModule2 module, Provider<FactsheetRepository> keyProvider) {
        return new KeyedServiceFactory(module, keyProvider);
    }

    public static app.data.FactsheetDataRepository provideKeyedService(NetworkModule2 module, FactsheetRepository factsheetRepository) {
        // Wraps the module call so that a null result becomes a NullPointerException rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(factsheetRepository));
    }

    @Override
    public app.data.FactsheetDataRepository get() {
        // The FactsheetRepository comes from keyProvider on every call, so whether it is shared
        // depends on how that provider is bound.
        return provideKeyedService(module, keyProvider.get());
    }
}
