/*
 * Static helper that builds a Markwon from an Activity and a ChatMarkdownPlugin via
 * MarkwonFactory.Companion, throwing NullPointerException if that call returns null.
 */
package app.di.info;

import android.app.Activity;

import app.common3.ChatMarkdownPlugin;

import io.noties.markwon.Markwon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MarkwonProvider implements Factory {
  public static Markwon provideMarkwon(Activity activity, ChatMarkdownPlugin plugin) {
    return Preconditions.checkNotNullFromProvides(MarkwonFactory.Companion.createMarkwon(activity, plugin));
  }
}
