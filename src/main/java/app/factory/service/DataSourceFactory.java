/*
 * Builds an EvmeRelUseCase by passing an EvmeRelRepository, a ServiceUtilEligibilitiesUseCase and
 * a DispatcherProvider to the InteractorFactory module. The constructor only stores the module and
 * the three providers and calls none of them. get() resolves each provider and delegates to the
 * static newInstance, which calls the module and rejects a null result. Nothing is stored between
 * calls, so each get() calls the module again.
 */
package app.factory.service;

import app.data.EvmeRelRepository;
import app.factories.core.EvmeRelUseCase;
import app.services.ServiceUtilEligibilitiesUseCase;

import javax.inject.Provider;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EvmeRelUseCase through the module's provideEvmeRelInteractor.
 */
public final class DataSourceFactory implements Factory {

    /**
     * The InteractorFactory whose provideEvmeRelInteractor method does the actual construction.
     */
    public final InteractorFactory module;
    /**
     * These go by the types, not the names. remoteSourceProvider yields a
     * EvmeRelRepository and localSourceProvider a ServiceUtilEligibilitiesUseCase.
     * schedulerProvider yields a DispatcherProvider, and the module receives them in that order.
     */
    public final Provider<EvmeRelRepository> remoteSourceProvider;
    public final Provider<ServiceUtilEligibilitiesUseCase> localSourceProvider;
    public final Provider<DispatcherProvider> schedulerProvider;

    public DataSourceFactory(
            InteractorFactory module,
            Provider<EvmeRelRepository> remoteSourceProvider,
            Provider<ServiceUtilEligibilitiesUseCase> localSourceProvider,
            Provider<DispatcherProvider> schedulerProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DataSourceFactory create(
            InteractorFactory module,
            Provider<EvmeRelRepository> remoteSourceProvider,
            Provider<ServiceUtilEligibilitiesUseCase> localSourceProvider,
            Provider<DispatcherProvider> schedulerProvider) {
        return new DataSourceFactory(
                module, remoteSourceProvider, localSourceProvider, schedulerProvider);
    }

    /**
     * This static entry point needs no factory instance. If the module returns null,
     * checkNotNullFromProvides throws a NullPointerException instead of returning it.
     */
    public static EvmeRelUseCase newInstance(
            InteractorFactory module,
            EvmeRelRepository remoteSource,
            ServiceUtilEligibilitiesUseCase localSource,
            DispatcherProvider scheduler) {
        return Preconditions.checkNotNullFromProvides(
                module.provideEvmeRelInteractor(remoteSource, localSource, scheduler));
    }

    @Override
    public EvmeRelUseCase get() {
        // The argument order follows newInstance's parameters, and Java evaluates the three
        // provider calls left to right.
        return newInstance(
                module,
                remoteSourceProvider.get(),
                localSourceProvider.get(),
                schedulerProvider.get());
    }
}
