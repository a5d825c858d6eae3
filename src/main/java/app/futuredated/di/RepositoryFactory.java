/*
 * Dagger factory for FutureDatedPolicyViewModel, built from a NotificationManager2 and Android
 * Resources. The instance form resolves both providers on every get(), while newInstance builds
 * from values a caller already holds.
 */
package app.futuredated.di;

import android.content.res.Resources;

import javax.inject.Provider;

import app.notifications.NotificationManager2;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<FutureDatedPolicyViewModel> {
    /**
     * Supplies the NotificationManager2 passed as the view model's first argument.
     */
    public final Provider<NotificationManager2> repositoryProvider;
    public final Provider<Resources> resourcesProvider;

    public RepositoryFactory(Provider<NotificationManager2> repositoryProvider, Provider<Resources> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static RepositoryFactory create(Provider<NotificationManager2> repositoryProvider, Provider<Resources> resourcesProvider) {
        return new RepositoryFactory(repositoryProvider, resourcesProvider);
    }

    public static FutureDatedPolicyViewModel newInstance(NotificationManager2 repository, Resources resources) {
        return new FutureDatedPolicyViewModel(repository, resources);
    }

    @Override
    public FutureDatedPolicyViewModel get() {
        // Providers are read in constructor order, manager then resources, and a new view model is
        // created each time.
        return newInstance(repositoryProvider.get(), resourcesProvider.get());
    }
}
