/*
 * Static setters that write injected dependencies straight into fields of an ElsaBexView. Each one
 * assigns a different field and returns, so they can run in any order once the view exists.
 */
package app.elsabex;

import com.mivania.meldavex.elsabex.ElsaBexView;

import io.noties.markwon.Markwon;

public abstract class ElsaBexMembersInjector implements dagger.MembersInjector {
  public static void injectRouter(ElsaBexView instance,
      ElsaBexAnalyticsTracker router) {
    instance.analytics = router;
  }

  public static void injectMarkwon(ElsaBexView instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectPresenter(ElsaBexView instance,
      ElsaBexNavigator presenter) {
    instance.router = presenter;
  }
}
