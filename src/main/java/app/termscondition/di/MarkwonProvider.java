/*
 * Dagger provision for Markwon. It builds the instance from the Activity and a ChatMarkdownPlugin
 * through ViewHelpers, and throws rather than provide null when that helper returns null.
 */
package app.termscondition.di;

import android.app.Activity;

import io.noties.markwon.Markwon;

import app.common3.ChatMarkdownPlugin;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MarkwonProvider implements Factory<Markwon> {
   public static Markwon provideMarkwon(Activity activity, ChatMarkdownPlugin chatMarkdownPlugin) {
      return Preconditions.checkNotNullFromProvides(ViewHelpers.Companion.createMarkwon(activity, chatMarkdownPlugin));
   }
}
