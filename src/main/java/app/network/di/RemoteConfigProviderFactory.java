/*
 * Supplies FirebaseRemoteConfig to Dagger with no inputs. create() returns one shared factory held
 * by RemoteConfigHolder, and each get() fetches the config from RemoteConfigProvider, rejecting
 * null.
 */
package app.network.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigProviderFactory implements Factory {

    /* Holds the single shared factory instance. */
    public static abstract class RemoteConfigHolder {

        /**
         * The factory holds no fields, so one instance serves every create() call.
         */
        public static final RemoteConfigProviderFactory INSTANCE = new RemoteConfigProviderFactory();

        public static RemoteConfigProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RemoteConfigProviderFactory create() {
        return RemoteConfigHolder.getInstance();
    }

    public static FirebaseRemoteConfig provideRemoteConfig() {
        return Preconditions.checkNotNullFromProvides(RemoteConfigProvider.Companion.getRemoteConfig());
    }

    @Override
    public FirebaseRemoteConfig get() {
        return provideRemoteConfig();
    }
}
