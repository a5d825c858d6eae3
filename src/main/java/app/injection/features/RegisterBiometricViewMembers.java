/*
 * Static members-injection helpers that assign a BiometricAnalyticsTracker and an
 * AuthenticatedNavigator into the analytics and router fields of a RegisterBiometricView.
 */
package app.injection.features;

import com.mivania.usermgmt.features.registerbiometric.RegisterBiometricView;

public abstract class RegisterBiometricViewMembers implements dagger.MembersInjector {
  public static void injectPresenter(RegisterBiometricView instance, BiometricAnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
  public static void injectFragment(RegisterBiometricView instance, AuthenticatedNavigator router) {
    instance.router = router;
  }
}
