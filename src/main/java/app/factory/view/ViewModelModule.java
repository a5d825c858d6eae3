/*
 * Builds a ChatMarkdownPlugin from a HereIsYourVoucherView and a WebNavigationHandler through
 * VoucherFactory.Companion.createVhiPlugin. A null result throws a NullPointerException through
 * checkNotNullFromProvides.
 */
package app.factory.view;

import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView;

import app.common3.ChatMarkdownPlugin;

import web.customtabs.WebNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelModule implements Factory {

    public static ChatMarkdownPlugin provideViewModel(
            HereIsYourVoucherView view, WebNavigationHandler webNavigationHandler) {
        return Preconditions.checkNotNullFromProvides(VoucherFactory.Companion.createVhiPlugin(view,
                webNavigationHandler));
    }
}
