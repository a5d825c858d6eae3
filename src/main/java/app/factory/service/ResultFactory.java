/*
 * Builds a ChatOpenStatusUseCase from a ChatAvailabilityUseCase, a MaintenanceUtilUseCase and a
 * DispatcherProvider. Construction stores the module and the three providers without calling them.
 * Only get() resolves them, once each per call, and then forwards to the static newInstance, which
 * calls the module. Each get() therefore calls the module again rather than reusing an earlier
 * result.
 */
package app.factory.service;

import app.factories.core.ChatOpenStatusUseCase;
import app.services.ChatAvailabilityUseCase;
import app.usecase.MaintenanceUtilUseCase;

import javax.inject.Provider;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ChatOpenStatusUseCase through the module's provideChatOpenStatusInteractor, and passes
 * the module's result through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class ResultFactory implements Factory {

    public final InteractorFactory module;
    /**
     * repositoryProvider yields a ChatAvailabilityUseCase and configProvider yields a
     * MaintenanceUtilUseCase. The module receives them in that order, before the dispatcher.
     */
    public final Provider<ChatAvailabilityUseCase> repositoryProvider;
    public final Provider<MaintenanceUtilUseCase> configProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ResultFactory(
            InteractorFactory module,
            Provider<ChatAvailabilityUseCase> repositoryProvider,
            Provider<MaintenanceUtilUseCase> configProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ResultFactory create(
            InteractorFactory module,
            Provider<ChatAvailabilityUseCase> repositoryProvider,
            Provider<MaintenanceUtilUseCase> configProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new ResultFactory(module, repositoryProvider, configProvider, dispatcherProvider);
    }

    /**
     * This takes dependencies that are already resolved, so it can be used without a factory
     * instance or providers.
     */
    public static ChatOpenStatusUseCase newInstance(
            InteractorFactory module,
            ChatAvailabilityUseCase repository,
            MaintenanceUtilUseCase config,
            DispatcherProvider dispatcher) {
        return Preconditions.checkNotNullFromProvides(
                module.provideChatOpenStatusInteractor(repository, config, dispatcher));
    }

    @Override
    public ChatOpenStatusUseCase get() {
        // The provider calls run left to right: repository, then config, then dispatcher.
        return newInstance(
                module, repositoryProvider.get(), configProvider.get(), dispatcherProvider.get());
    }
}
