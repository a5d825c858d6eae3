package app.elsabex;

import com.mivania.meldavex.elsabex.ElsaBexView;

import io.noties.markwon.Markwon;

import app.common3.ChatMarkdownPlugin;

public abstract class ProvideMarkwonFactory implements xo.e {
  /**
   * Builds Markwon from the plugin and the view through the module companion. The output passes
   * through xo.h.f.
   */
  public static Markwon provide(ChatMarkdownPlugin markdownPlugin, ElsaBexView activity) {
    return xo.h.f(ElsaBexModule.Companion.provideMarkwon(markdownPlugin, activity));
  }
}
