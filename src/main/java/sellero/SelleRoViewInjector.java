package sellero;

import com.mivania.meldavex.sellero.SelleRoView;

import dagger.MembersInjector;

/**
 * Writes SelleRoView fields directly; they must stay public because the view is in another
 * package.
 */
public abstract class SelleRoViewInjector implements MembersInjector {
   public static void injectPresenter(final SelleRoView instance, final AddIdAnalytics analytics) {
      instance.analytics = analytics;
   }

   public static void injectController(final SelleRoView instance, final SelleRoNavigator router) {
      instance.router = router;
   }
}
