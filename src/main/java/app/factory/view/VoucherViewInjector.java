/*
 * Sets two fields directly on a HereIsYourVoucherView: router receives the VoucherLoadingNavigator
 * and markwon receives the Markwon. HereIsYourVoucherView lives in another package, so both fields
 * must be public.
 */
package app.factory.view;

import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView;

import io.noties.markwon.Markwon;

import dagger.MembersInjector;

public abstract class VoucherViewInjector implements MembersInjector {

    public static void injectPresenter(HereIsYourVoucherView instance,
            VoucherLoadingNavigator presenter) {
        instance.router = presenter;
    }

    public static void injectMarkwon(HereIsYourVoucherView instance, Markwon markwon) {
        instance.markwon = markwon;
    }
}
