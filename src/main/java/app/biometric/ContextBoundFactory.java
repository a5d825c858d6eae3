/*
 * Dagger factory that builds a new FeatureRegistry from a Context on every get. Nothing is cached,
 * so each call pulls a fresh Context from the provider.
 */
package app.biometric;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextBoundFactory implements Factory {
    public final Provider provider;

    public ContextBoundFactory(Provider provider) {
        this.provider = provider;
    }

    public static ContextBoundFactory create(Provider provider) {
        return new ContextBoundFactory(provider);
    }

    public static FeatureRegistry provideInstance(Context context) {
        return new FeatureRegistry(context);
    }

    @Override
    public FeatureRegistry get() {
        // The provider must yield a Context, or this cast throws ClassCastException.
        return provideInstance((Context) provider.get());
    }
}
