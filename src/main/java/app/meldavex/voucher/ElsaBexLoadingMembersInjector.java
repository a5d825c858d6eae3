/*
 * Static setters that fill an ElsaBexLoadingView's analytics field with an ErrorMessageTracker and
 * its router field with a VoucherLoadingNavigator, one field per call.
 */
package app.meldavex.voucher;

import com.mivania.meldavex.redeemyourvoucherloading.ElsaBexLoadingView;

import dagger.MembersInjector;

public abstract class ElsaBexLoadingMembersInjector implements MembersInjector {

    public static void injectPresenter(ElsaBexLoadingView elsaBexLoadingView, ErrorMessageTracker voucherSingle) {
        elsaBexLoadingView.analytics = voucherSingle;
    }


    public static void injectHelper(ElsaBexLoadingView elsaBexLoadingView, VoucherLoadingNavigator voucherFragment) {
        elsaBexLoadingView.router = voucherFragment;
    }

}
