/*
 * Offers two static setters that write an AuthNavigator and a FeatureRegistry into fields of an
 * UnAuthenticatedNavigationActivity. Each only assigns its own field, so neither call depends on
 * the other having run.
 */
package app.nav.auth;

import app.biometric.FeatureRegistry;
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity;
import dagger.MembersInjector;

public abstract class NavigationActivityMembersInjector implements MembersInjector<UnAuthenticatedNavigationActivity> {


  public static void injectNavigationTarget(UnAuthenticatedNavigationActivity instance, AuthNavigator navigationTarget) {
        instance.navigationTarget = navigationTarget;
  }

  public static void injectAuthState(UnAuthenticatedNavigationActivity instance, FeatureRegistry authState) {
        instance.authState = authState;
  }
}
