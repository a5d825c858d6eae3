/*
 * Builds a Markwon renderer for an Activity with the chat markdown plugin through MarkdownHelper,
 * and throws if the helper returns null.
 */
package app.traversal.di;

import android.app.Activity;

import io.noties.markwon.Markwon;

import app.common3.ChatMarkdownPlugin;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MarkwonFactory implements Factory<Markwon> {
    public static Markwon provideMarkwon(Activity activity, ChatMarkdownPlugin chatMarkdownPlugin) {
        return Preconditions.checkNotNullFromProvides(MarkdownHelper.Companion.createMarkwon(activity, chatMarkdownPlugin));
    }
}
