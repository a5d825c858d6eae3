/*
 * Static helper that builds a ChatMarkdownPlugin from an Activity and a WebNavigationHandler via
 * MarkwonFactory.Companion, throwing NullPointerException when that call returns null; the class
 * holds no state.
 */
package app.di.info;

import android.app.Activity;

import app.common3.ChatMarkdownPlugin;

import web.customtabs.WebNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClientProvider implements Factory {
  public static ChatMarkdownPlugin provideClient(Activity activity,
      WebNavigationHandler simpleHandler) {
    return Preconditions.checkNotNullFromProvides(MarkwonFactory.Companion.createMarkdownPlugin(activity, simpleHandler));
  }
}
