/*
 * Supplies Caches by passing a SessionCache to the AppModule's provideMemCache method; a null
 * result throws NullPointerException.
 */
package app.di3;

import app.data.Caches;
import app.storage.SessionCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HandlerBinder implements Factory<Caches> {

    public static Caches bindHandler(AppModule component, SessionCache cache) {
        return Preconditions.checkNotNullFromProvides(component.provideMemCache(cache));
    }
}
