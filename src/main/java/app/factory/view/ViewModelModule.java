package app.factory.view;

import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView;

import app.common3.ChatMarkdownPlugin;

import web.customtabs.WebNavigationHandler;

import xo.e;
import xo.h;

public abstract class ViewModelModule implements e {

    /**
     * Despite the method name, this returns a ChatMarkdownPlugin built from the view and the web
     * navigation handler.
     */
    public static ChatMarkdownPlugin provideViewModel(
            HereIsYourVoucherView view, WebNavigationHandler webNavigationHandler) {
        return h.f(VoucherFactory.companion.chatMarkdownPluginFor(view,
                webNavigationHandler));
    }
}
