/*
 * Object pooling on top of androidx Pools. A PoolImpl wraps an inner pool with a Factory, which
 * makes objects when the pool is empty, and a Resetter, which cleans objects on release. acquire
 * and release also flip the ReleaseGuard of Poolable objects.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class FactoryPools {
        /**
         * Shared do-nothing Resetter for pooled objects that need no cleanup.
         */
        public static final Resetter NOOP_RESETTER = new Resetter() {
            @Override
            public void reset(Object instance) {
            }
        };

        public interface Factory {
            Object create();
        }

        public interface Poolable {
            ReleaseGuard getReleaseGuard();
        }

        public interface Resetter {
            void reset(Object instance);
        }


        public static final class PoolImpl implements Pools.Pool {
            public final Factory factory;
            public final Pools.Pool pool;
            public final Resetter resetter;

            public PoolImpl(Pools.Pool pool, Factory factory, Resetter resetter) {
                this.pool = pool;
                this.factory = factory;
                this.resetter = resetter;
            }

            @Override // androidx.core.util.Pools.Pool
            public Object acquire() {
                Object instance = this.pool.acquire();
                // The inner pool returns null when empty, so a new object comes from the Factory
                // instead.
                if (instance == null) {
                    instance = this.factory.create();
                    String tag = "FactoryPools";
                    // The class is logged only when verbose logging is enabled for this tag, so
                    // the message is built only then.
                    if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                        Class<?> cls = instance.getClass();
                        StringBuilder message = new StringBuilder();
                        message.append("Created new ");
                        message.append(cls);
                        Log.v(tag, message.toString());
                    }
                }
                // Marks a Poolable as live again, whether it was reused or newly made.
                if (instance instanceof Poolable) {
                    ((Poolable) instance).getReleaseGuard().setReleased(false);
                }
                return instance;
            }

            @Override // androidx.core.util.Pools.Pool
            public boolean release(Object instance) {
                if (instance instanceof Poolable) {
                    ((Poolable) instance).getReleaseGuard().setReleased(true);
                }
                this.resetter.reset(instance);
                // SimplePool returns false and keeps nothing when full, and throws
                // IllegalStateException for an object already pooled; either way the object has
                // already been marked and reset.
                return this.pool.release(instance);
            }
        }

        public static Pools.Pool createDefaultPool() {
            // Keeps up to 20 recycled lists. Acquiring more still works: the extra lists are
            // created new and dropped on release.
            return createListPool(20);
        }

        public static Pools.Pool createListPool(int maxPoolSize) {
            // Lists are cleared on release, so any list acquired later starts empty.
            return wrap(new Pools.SynchronizedPool(maxPoolSize), new Factory() {
                @Override
                public List create() {
                    return new ArrayList();
                }
            }, new Resetter() {
                @Override
                public void reset(Object list) {
                    ((List) list).clear();
                }
            });
        }

        public static Pools.Pool createPool(int size, Factory factory) {
            // Objects come back unchanged, so callers must clear any state they care about
            // themselves.
            return wrapWithNoopReset(new Pools.SynchronizedPool(size), factory);
        }

        public static Resetter noopResetter() {
            return NOOP_RESETTER;
        }

        public static Pools.Pool wrap(Pools.Pool pool, Factory factory, Resetter resetter) {
            return new PoolImpl(pool, factory, resetter);
        }

        public static Pools.Pool wrapWithNoopReset(Pools.Pool pool, Factory factory) {
            return wrap(pool, factory, noopResetter());
        }
    }
