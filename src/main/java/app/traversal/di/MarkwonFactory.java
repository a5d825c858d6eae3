package app.traversal.di;

import android.app.Activity;

import io.noties.markwon.Markwon;

import app.common3.ChatMarkdownPlugin;
import xo.e;
import xo.h;

/**
 * The class is abstract and has only a static method, so bindings call provideMarkwon directly.
 */
public abstract class MarkwonFactory implements e<Markwon> {
    public static Markwon provideMarkwon(Activity activity, ChatMarkdownPlugin chatMarkdownPlugin) {
        return h.f(MarkdownHelper.Companion.provideMarkwon(activity, chatMarkdownPlugin));
    }
}
