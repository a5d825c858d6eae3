/*
 * Supplies the Activity that hosts a given Fragment. get() takes the Fragment from its provider,
 * and provideActivity looks up the host through
 * ReceiptFragmentActivityHost.ReceiptActivityProvider.requireHostActivity.
 */
package app.receipt.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReceiptActivityFactory implements Factory {

    public final Provider fragmentProvider;

    public ReceiptActivityFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    @Override public Activity get() {

        return provideActivity((Fragment) fragmentProvider.get());
    }

    public static ReceiptActivityFactory create(Provider fragmentProvider) {

        return new ReceiptActivityFactory(fragmentProvider);
    }

    /**
     * The lookup goes through ReceiptActivityHelper.
     */
    public static Activity provideActivity(Fragment fragment) {

        // checkNotNullFromProvides turns a null host into a NullPointerException, so callers of
        // get() and provideActivity never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ReceiptFragmentActivityHost.ReceiptActivityProvider.requireHostActivity(fragment));
    }
}
