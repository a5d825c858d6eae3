/*
 * Builds a MentalHealthUseCase through the module's provideMentalHealthEligibilityInteractor from
 * a MentalHealthEapUseCase and a DispatcherProvider. get() resolves both providers afresh and
 * forwards to the static newInstance. newInstance throws a NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package app.factory.service;

import app.factories.core.MentalHealthUseCase;
import app.usecase.MentalHealthEapUseCase;

import javax.inject.Provider;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory {

    public final InteractorFactory module;
    public final Provider<MentalHealthEapUseCase> repositoryProvider;
    /**
     * This provider yields a DispatcherProvider and is passed as the module's second argument.
     */
    public final Provider<DispatcherProvider> configProvider;

    public ServiceFactory(
            InteractorFactory module,
            Provider<MentalHealthEapUseCase> repositoryProvider,
            Provider<DispatcherProvider> configProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(
            InteractorFactory module,
            Provider<MentalHealthEapUseCase> repositoryProvider,
            Provider<DispatcherProvider> configProvider) {
        return new ServiceFactory(module, repositoryProvider, configProvider);
    }

    /**
     * This takes resolved dependencies, so it can run without a factory instance.
     */
    public static MentalHealthUseCase newInstance(
            InteractorFactory module,
            MentalHealthEapUseCase repository,
            DispatcherProvider config) {
        return Preconditions.checkNotNullFromProvides(
                module.provideMentalHealthEligibilityInteractor(repository, config));
    }

    @Override
    public MentalHealthUseCase get() {
        return newInstance(module, repositoryProvider.get(), configProvider.get());
    }
}
