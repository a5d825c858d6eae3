/*
 * Dagger factory: get() resolves one value from each stored Provider and forwards them, with the
 * module, to the static provideInstance, whose result is checked for null before it is returned.
 * The constructor and create only store references, so nothing is resolved until get() runs, and
 * provideInstance can be called directly with values already in hand.
 */
package app.di6;

import app.data.RemoteConfig;
import app.feature.factory.GaldeVikUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GaldeVikUseCase by passing RemoteConfig and DispatcherProvider to
 * ServicesModule.provideRemoteConfigInteractor.
 */
public final class ProvideGhFactory implements Factory<GaldeVikUseCase> {
    public final Provider<RemoteConfig> firstProvider;

    public final Provider<DispatcherProvider> secondProvider;

    public final ServicesModule module;

    public ProvideGhFactory(ServicesModule module, Provider<RemoteConfig> firstProvider, Provider<DispatcherProvider> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGhFactory create(ServicesModule servicesModule, Provider<RemoteConfig> remoteConfigProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvideGhFactory(servicesModule, remoteConfigProvider, dispatcherProvider);
    }

    public static GaldeVikUseCase provideInstance(ServicesModule module, RemoteConfig remoteConfig, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigInteractor(remoteConfig, dispatcherProvider));
    }

    @Override 
    public GaldeVikUseCase get() {
        // Arguments are evaluated left to right, so RemoteConfig is resolved before
        // DispatcherProvider on each call.
        return ProvideGhFactory.provideInstance(this.module, this.firstProvider.get(), this.secondProvider.get());
    }

}
