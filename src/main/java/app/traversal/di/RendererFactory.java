package app.traversal.di;

import android.app.Activity;

import app.common3.ChatMarkdownPlugin;
import web.customtabs.WebNavigationHandler;
import xo.e;
import xo.h;

/**
 * The class is abstract. The plugin is built from the Activity and the web navigation handler
 * passed in.
 */
public abstract class RendererFactory implements e<ChatMarkdownPlugin> {
    public static ChatMarkdownPlugin provideRenderer(Activity activity, WebNavigationHandler webNavigationHandler) {
        return h.f(MarkdownHelper.Companion.provideChatMarkdownPlugin(activity, webNavigationHandler));
    }
}
