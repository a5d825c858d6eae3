package app.di7;

import com.squareup.moshi.Moshi;

import xo.e;
import xo.h;

/**
 * Takes Moshi from the MoshiProvider given at construction, not from a module. Each get() calls
 * provideMoshi() on it again.
 */
public final class CoreMoshiFactory implements e {
    public final MoshiProvider dependency;

    public CoreMoshiFactory(MoshiProvider dependency) {
        this.dependency = dependency;
    }

    public static CoreMoshiFactory create(MoshiProvider dependency) {
        return new CoreMoshiFactory(dependency);
    }

    public static Moshi provideMoshi(MoshiProvider moshiProvider) {
        Moshi moshi = (Moshi) h.f(moshiProvider.provideMoshi());
        return moshi;
    }

    @Override
    public Moshi get() {
        return provideMoshi(dependency);
    }
}
