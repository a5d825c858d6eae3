package app.elsabex;

import com.mivania.meldavex.elsabex.ElsaBexView;

import io.noties.markwon.Markwon;

import app.common3.ChatMarkdownPlugin;

public abstract class ProvideMarkwonFactory implements dagger.internal.Factory {
  /**
   * Builds Markwon from the plugin and the view through the module companion. The output passes
   * through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static Markwon provide(ChatMarkdownPlugin markdownPlugin, ElsaBexView activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ElsaBexModule.Companion.createMarkwon(markdownPlugin, activity));
  }
}
