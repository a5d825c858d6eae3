/*
 * Sets a MeldavexFaqView's router field to the given InformationNavigator by direct assignment.
 */
package app.faq.di;

import com.mivania.meldavex.parkrunfaq.MeldavexFaqView;

public abstract class MeldavexFaqInjector implements dagger.MembersInjector {
  public static void injectPresenter(MeldavexFaqView i, InformationNavigator router) {
    i.router = router;
  }
}
