/*
 * Dagger factory that builds a new ErrorMessageTracker from the RewardsView its provider yields,
 * once per get() call.
 */
package app.meldavex.voucher;

import javax.inject.Provider;

import app.rewards.view.RewardsView;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class VoucherSingleFactory implements Factory {
    public static VoucherSingleFactory create(Provider<RewardsView> signalsProvider) {
        return new VoucherSingleFactory(signalsProvider);
    }

    /**
     * Builds the tracker directly from a RewardsView, bypassing the provider.
     */
    public static ErrorMessageTracker newInstance(RewardsView signals) {
        return new ErrorMessageTracker(signals);
    }

    private final Provider provider;

    /**
     * Constructs a new instance.
     */
    public VoucherSingleFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ErrorMessageTracker get() {
        // The cast throws ClassCastException if the provider yields anything but a RewardsView.
        return newInstance((RewardsView) this.provider.get());
    }
}
