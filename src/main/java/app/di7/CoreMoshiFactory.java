/*
 * Asks the MoshiProvider dependency for a Moshi on every get(), and rejects a null result with a
 * NullPointerException.
 */
package app.di7;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreMoshiFactory implements Factory {
    /**
     * A MoshiProvider, not a javax Provider; its provideMoshi method is called directly.
     */
    public final MoshiProvider dependency;

    public CoreMoshiFactory(MoshiProvider dependency) {
        this.dependency = dependency;
    }

    public static CoreMoshiFactory create(MoshiProvider dependency) {
        return new CoreMoshiFactory(dependency);
    }

    public static Moshi provideMoshi(MoshiProvider moshiProvider) {
        return Preconditions.checkNotNullFromProvides(moshiProvider.provideMoshi());
    }

    @Override
    public Moshi get() {
        return provideMoshi(dependency);
    }
}
