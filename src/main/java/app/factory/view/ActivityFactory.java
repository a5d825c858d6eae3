/*
 * Supplies the Activity that VoucherFactory.Companion.activityOf returns for the Fragment from
 * containerProvider. Each get() fetches the Fragment anew.
 */
package app.factory.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory {

    public final Provider<Fragment> containerProvider;

    public ActivityFactory(Provider<Fragment> containerProvider) {
        this.containerProvider = containerProvider;
    }

    public static ActivityFactory create(Provider<Fragment> containerProvider) {
        return new ActivityFactory(containerProvider);
    }

    /**
     * A null from activityOf is never returned; checkNotNullFromProvides throws a
     * NullPointerException instead.
     */
    public static Activity provideActivity(Fragment container) {
        return Preconditions.checkNotNullFromProvides(VoucherFactory.Companion.activityOf(container));
    }

    @Override
    public Activity get() {
        return provideActivity(containerProvider.get());
    }
}
