/*
 * Produces an AuthHeaderInterceptor from the StripeConfig that sourceProvider supplies, either
 * through get() or directly through newInstance.
 */
package auth2;

import javax.inject.Provider;

import app.data.StripeConfig;
import dagger.internal.Factory;

public final class LoggerFactory implements Factory {

    public final Provider sourceProvider;

    public LoggerFactory(Provider sourceProvider) {

        this.sourceProvider = sourceProvider;
    }

    /**
     * Each call resolves the config again and builds a new interceptor.
     */
    @Override public AuthHeaderInterceptor get() {

        return newInstance((StripeConfig) sourceProvider.get());
    }

    public static LoggerFactory create(Provider sourceProvider) {

        return new LoggerFactory(sourceProvider);
    }

    public static AuthHeaderInterceptor newInstance(StripeConfig sp) {

        return new AuthHeaderInterceptor(sp);
    }
}
