/*
 * Dagger factory for FirebaseRemoteConfig. create always returns the one shared instance held by
 * RemoteConfigHolder. Each get asks RemoteConfigs.Companion.remoteConfig for the config and fails
 * with NullPointerException if it returns null.
 */
package app.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory {

    public abstract static class RemoteConfigHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first call to
         * getInstance.
         */
        public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

        public static RemoteConfigFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RemoteConfigFactory create() {
        return RemoteConfigHolder.getInstance();
    }

    public static FirebaseRemoteConfig provideRemoteConfig() {
        return Preconditions.checkNotNull(RemoteConfigs.Companion.remoteConfig());
    }

    @Override
    public FirebaseRemoteConfig get() {
        return provideRemoteConfig();
    }
}
