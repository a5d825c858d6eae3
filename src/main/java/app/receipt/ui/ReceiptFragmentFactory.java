/*
 * Wraps a Fragment in a ReceiptDatePickerFragment. get() pulls the Fragment from its provider, and
 * newInstance passes it to the ReceiptDatePickerFragment constructor.
 */
package app.receipt.ui;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReceiptFragmentFactory implements Factory {

    public final Provider fragmentProvider;

    public ReceiptFragmentFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Every call creates a new wrapper around whatever Fragment the provider returns at that
     * moment.
     */
    @Override public ReceiptDatePickerFragment get() {

        return newInstance((Fragment) fragmentProvider.get());
    }

    public static ReceiptFragmentFactory create(Provider fragmentProvider) {

        return new ReceiptFragmentFactory(fragmentProvider);
    }

    public static ReceiptDatePickerFragment newInstance(Fragment fragment) {

        return new ReceiptDatePickerFragment(fragment);
    }
}
