/*
 * Field setters for RegisterPinView: injectPresenter assigns the AnalyticsTracker to analytics,
 * and injectRouter assigns the PinNavigator to router. The two do not depend on each other's
 * order.
 */
package app.di.navigation;

import com.mivania.usermgmt.features.registerpin.RegisterPinView;

public abstract class RegisterPinViewInjector implements dagger.MembersInjector {
   public static void injectPresenter(RegisterPinView view, AnalyticsTracker analytics) {
      view.analytics = analytics;
   }

   public static void injectRouter(RegisterPinView view, PinNavigator router) {
      view.router = router;
   }
}
