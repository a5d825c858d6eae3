package app.renviza;

import com.mivania.meldavex.renviza.RenviZaView;
import dagger.MembersInjector;

/**
 * Writes analytics and router from another package, so RenviZaView must keep both public.
 */
public abstract class RenviZaViewInjector implements MembersInjector {
  public static void injectPresenter(RenviZaView target, AnalyticsReporter presenter) {
    target.analytics = presenter;
  }

  public static void injectCallback(RenviZaView target, RenviZaNavigator callback) {
    target.router = callback;
  }
}
