/*
 * Records whether a pooled object has been returned. setReleased stores the flag, and
 * verifyNotReleased throws IllegalStateException while the flag is set.
 */
package app.pool;

public abstract class ReleaseGuard {
        public ReleaseGuard() {
        }

        public static ReleaseGuard create() {
            return new ReleaseGuardImpl();
        }

        public static class ReleaseGuardImpl extends ReleaseGuard {
            /**
             * Marked volatile, so a release on one thread is visible to verifyNotReleased on
             * another.
             */
            public volatile boolean released;

            public ReleaseGuardImpl() {
                super();
            }

            @Override
            public void setReleased(boolean isReleased) {
                this.released = isReleased;
            }

            @Override
            public void verifyNotReleased() {
                if (this.released) {
                    throw new IllegalStateException("Already released");
                }
            }
        }

        public abstract void setReleased(boolean isReleased);

        public abstract void verifyNotReleased();
    }
