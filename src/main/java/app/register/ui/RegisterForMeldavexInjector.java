/*
 * Static helpers that wire a RegisterForMeldavexView: injectPresenter puts the
 * RegisterAnalyticsTracker in analytics, and injectDialog puts the RegisterNavigator in router.
 */
package app.register.ui;

import com.mivania.meldavex.registerforparkrun.RegisterForMeldavexView;

import dagger.MembersInjector;

public abstract class RegisterForMeldavexInjector implements MembersInjector<RegisterForMeldavexView> {
  /**
   * Assigns fields directly, so RegisterForMeldavexView must keep analytics and router non-private.
   */
  public static void injectPresenter(RegisterForMeldavexView instance,
      RegisterAnalyticsTracker presenter) {
    instance.analytics = presenter;
  }

  /**
   * This is a plain field store, so a second call replaces the earlier navigator.
   */
  public static void injectDialog(RegisterForMeldavexView instance, RegisterNavigator dialog) {
    instance.router = dialog;
  }
}
