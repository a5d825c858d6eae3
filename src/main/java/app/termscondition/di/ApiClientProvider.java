/*
 * Dagger provision for ChatMarkdownPlugin. It builds the plugin from the Activity and the
 * WebNavigationHandler through ViewHelpers, and throws rather than provide null if that helper
 * returns null.
 */
package app.termscondition.di;

import android.app.Activity;

import app.common3.ChatMarkdownPlugin;

import web.customtabs.WebNavigationHandler;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ApiClientProvider implements Factory<ChatMarkdownPlugin> {
   public static ChatMarkdownPlugin provideClient(Activity activity, WebNavigationHandler webNavigationHandler) {
      return Preconditions.checkNotNullFromProvides(ViewHelpers.Companion.createMarkdownPlugin(activity, webNavigationHandler));
   }
}
