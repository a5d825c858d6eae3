/*
 * Dagger factory that, on each get(), takes a Fragment from its provider and returns the Activity
 * that MarkdownHelper.getActivity resolves for it.
 */
package app.traversal.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TraversalActivityFactory implements Factory<Activity> {
    public final Provider<Fragment> provider;

    public TraversalActivityFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static TraversalActivityFactory create(Provider<Fragment> fragmentProvider) {
        return new TraversalActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides throws on null, so this binding never supplies a null Activity.
        return Preconditions.checkNotNullFromProvides(MarkdownHelper.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(provider.get());
    }
}
