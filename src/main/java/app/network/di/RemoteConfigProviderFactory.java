package app.network.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import xo.e;
import xo.h;

public final class RemoteConfigProviderFactory implements e {

    /* Holds the single shared factory instance. */
    public static abstract class RemoteConfigHolder {

        /**
         * Created when RemoteConfigHolder is first loaded; class initialisation guarantees one
         * instance even if several threads call create() together.
         */
        public static final RemoteConfigProviderFactory INSTANCE = new RemoteConfigProviderFactory();

        public static RemoteConfigProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Always returns the same shared instance; no new factory is ever made.
     */
    public static RemoteConfigProviderFactory create() {
        return RemoteConfigHolder.getInstance();
    }

    public static FirebaseRemoteConfig provideRemoteConfig() {
        return (FirebaseRemoteConfig) h.f(RemoteConfigModule.INSTANCE.provideRemoteConfig());
    }

    @Override
    public FirebaseRemoteConfig get() {
        return provideRemoteConfig();
    }
}
