/*
 * Dagger factory that gives the Activity hosting the Fragment from its provider, looked up again
 * on each get through FragmentHost.
 */
package app.di.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class ActivityFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;

    public ActivityFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static ActivityFactory create(Provider fragment) {
        return new ActivityFactory(fragment);
    }

    public static Activity newInstance(Fragment fragment) {
        // If the host lookup gives null, checkNotNullFromProvides throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentHost.Companion.getHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
