package app.factory.view;

import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView;

import app.common3.ChatMarkdownPlugin;

import io.noties.markwon.Markwon;

import xo.e;
import xo.h;

public abstract class MarkwonModule implements e {

    /**
     * Builds Markwon for the given view and chat markdown plugin without using any instance state.
     */
    public static Markwon provideMarkwon(ChatMarkdownPlugin chatMarkdownPlugin,
            HereIsYourVoucherView view) {
        return h.f(
                VoucherFactory.companion.markwonFor(chatMarkdownPlugin, view));
    }
}
