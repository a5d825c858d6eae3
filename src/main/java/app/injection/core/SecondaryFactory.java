/*
 * Dagger factory that builds a new SecondaryComponent on every get(). It takes the same two inputs
 * as CombinedFactory, a ModuleInstaller and a DispatcherProvider, each fetched anew from its
 * provider per call.
 */
package app.injection.core;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.form.field.ModuleInstaller;
import dagger.internal.Factory;

public final class SecondaryFactory implements Factory {

    public final Provider installerProvider;
    public final Provider dispatcherProvider;

    public SecondaryFactory(Provider installerProvider, Provider dispatcherProvider) {
        this.installerProvider = installerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SecondaryComponent get() {
        // The casts throw a ClassCastException if either provider returns another type. The
        // installer then goes first and the dispatcher second into newInstance.
        ModuleInstaller m = (ModuleInstaller) this.installerProvider.get();
        DispatcherProvider provider = (DispatcherProvider) this.dispatcherProvider.get();

        return newInstance(m, provider);
    }

    public static SecondaryComponent newInstance(ModuleInstaller installer, DispatcherProvider dispatcher) {
        return new SecondaryComponent(installer, dispatcher);
    }


    public static SecondaryFactory create(Provider installerProvider, Provider dispatcherProvider) {
        return new SecondaryFactory(installerProvider, dispatcherProvider);
    }
}
