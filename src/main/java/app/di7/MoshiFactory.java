/*
 * Returns the Moshi from NetworkModule.createMoshi on every get(), and throws a
 * NullPointerException if the module returns null.
 */
package app.di7;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory {
    public final NetworkModule module;

    public MoshiFactory(NetworkModule module) {
        this.module = module;
    }

    public static MoshiFactory create(NetworkModule module) {
        return new MoshiFactory(module);
    }

    public static Moshi provideMoshi(NetworkModule module) {
        return Preconditions.checkNotNullFromProvides(module.createMoshi());
    }

    @Override
    public Moshi get() {
        return provideMoshi(module);
    }
}
