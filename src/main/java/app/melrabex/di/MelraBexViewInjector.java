package app.melrabex.di;

import com.mivania.meldavex.melrabex.nominateheroform.MelraBexView;

import dagger.MembersInjector;

/**
 * Sets MelraBexView fields directly; they must stay public because the view is in another
 * package.
 */
public abstract class MelraBexViewInjector implements MembersInjector {
   public static void injectPresenter(final MelraBexView instance, final MelraBexAnalytics analytics) {
      instance.analytics = analytics;
   }

   public static void injectController(final MelraBexView instance, final MelraBexNavigator router) {
      instance.router = router;
   }
}
