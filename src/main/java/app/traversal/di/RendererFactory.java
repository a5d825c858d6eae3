/*
 * Creates the ChatMarkdownPlugin for an Activity and WebNavigationHandler through MarkdownHelper;
 * a null result makes checkNotNullFromProvides throw instead of being injected.
 */
package app.traversal.di;

import android.app.Activity;

import app.common3.ChatMarkdownPlugin;
import web.customtabs.WebNavigationHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RendererFactory implements Factory<ChatMarkdownPlugin> {
    public static ChatMarkdownPlugin provideRenderer(Activity activity, WebNavigationHandler webNavigationHandler) {
        return Preconditions.checkNotNullFromProvides(MarkdownHelper.Companion.createMarkdownPlugin(activity, webNavigationHandler));
    }
}
