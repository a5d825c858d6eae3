/*
 * Dagger factory for UserInfoUseCase. Its get() fetches a UserInfoStore and a DispatcherProvider
 * from its two providers and passes them, store first, to newInstance, which builds a new use case
 * on each call.
 */
package app.factories2;

import app.user.UserInfoStore;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class PairDependencyFactory implements Factory {
    public static PairDependencyFactory create(Provider<UserInfoStore> userInfoStoreProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new PairDependencyFactory(userInfoStoreProvider,  dispatcherProvider);
    }

    /**
     * Direct construction from ready dependencies, for use without providers.
     */
    public static UserInfoUseCase newInstance(UserInfoStore userInfoStore, DispatcherProvider dispatcherProvider) {
        return new UserInfoUseCase(userInfoStore,  dispatcherProvider);
    }

    private final Provider userInfoStoreProvider;

    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public PairDependencyFactory(Provider userInfoStoreProvider, Provider dispatcherProvider) {
        this.userInfoStoreProvider = userInfoStoreProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public UserInfoUseCase get() {
        // A provider that yields the wrong type makes its cast throw ClassCastException.
        return newInstance((UserInfoStore) this.userInfoStoreProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
