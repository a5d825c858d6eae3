package app.di7;

import com.squareup.moshi.Moshi;

import xo.e;
import xo.h;

/**
 * Returns module.createMoshi() on each get(); this class holds no Moshi of its own.
 */
public final class MoshiFactory implements e {
    public final NetworkModule module;

    public MoshiFactory(NetworkModule module) {
        this.module = module;
    }

    public static MoshiFactory create(NetworkModule module) {
        return new MoshiFactory(module);
    }

    public static Moshi provideMoshi(NetworkModule module) {
        Moshi moshi = (Moshi) h.f(module.createMoshi());
        return moshi;
    }

    @Override
    public Moshi get() {
        return provideMoshi(module);
    }
}
