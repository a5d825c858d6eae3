/*
 * A static entry that asks the module companion for a ChatMarkdownPlugin built from an ElsaBexView
 * and a web navigation handler. It throws NullPointerException through checkNotNullFromProvides if
 * the companion returns null.
 */
package app.elsabex;

import com.mivania.meldavex.elsabex.ElsaBexView;

import app.common3.ChatMarkdownPlugin;
import web.customtabs.WebNavigationHandler;

public abstract class ProvideVoucherViewModelFactory implements dagger.internal.Factory {
  public static ChatMarkdownPlugin provide(ElsaBexView fragment,
      WebNavigationHandler webNavigationHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ElsaBexModule.Companion.createMarkdownPlugin(fragment, webNavigationHandler));
  }
}
