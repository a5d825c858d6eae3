/*
 * Creates a ContextReporter from the Android Context supplied by the single provider. get()
 * resolves the Context, and newInstance hands it to the constructor.
 */
package auth2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextReporterFactory implements Factory {

    public final Provider contextProvider;

    public ContextReporterFactory(Provider contextProvider) {

        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new reporter on every call, each given the Context the provider returned for that
     * call.
     */
    @Override public ContextReporter get() {

        return newInstance((Context) contextProvider.get());
    }

    public static ContextReporterFactory create(Provider contextProvider) {

        return new ContextReporterFactory(contextProvider);
    }

    public static ContextReporter newInstance(Context context) {

        return new ContextReporter(context);
    }
}
