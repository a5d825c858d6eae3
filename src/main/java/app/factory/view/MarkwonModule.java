/*
 * Holds one static method that builds a Markwon from a ChatMarkdownPlugin and a
 * HereIsYourVoucherView through VoucherFactory.Companion.buildMarkwon. It throws a
 * NullPointerException through checkNotNullFromProvides if buildMarkwon returns null.
 */
package app.factory.view;

import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView;

import app.common3.ChatMarkdownPlugin;

import io.noties.markwon.Markwon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MarkwonModule implements Factory {

    public static Markwon provideMarkwon(ChatMarkdownPlugin chatMarkdownPlugin,
            HereIsYourVoucherView view) {
        return Preconditions.checkNotNullFromProvides(
                VoucherFactory.Companion.buildMarkwon(chatMarkdownPlugin, view));
    }
}
