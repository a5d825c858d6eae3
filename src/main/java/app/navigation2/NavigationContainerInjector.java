/*
 * Fills three fields of an AuthenticatedNavigationContainerActivity by direct assignment: a
 * TabTracker into authenticatedNavigationAnalytics, a ViewModelFactory into factory, and a
 * Navigator into router. The setters are independent of each other, so any order of calls gives
 * the same result.
 */
package app.navigation2;

import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity;

import app.common3.ViewModelFactory;

public abstract class NavigationContainerInjector implements dagger.MembersInjector {
  public static void injectFirstDependency(AuthenticatedNavigationContainerActivity i, TabTracker authenticatedNavigationAnalytics) {
    i.authenticatedNavigationAnalytics = authenticatedNavigationAnalytics;
  }

  public static void injectSecondDependency(AuthenticatedNavigationContainerActivity i, ViewModelFactory factory) {
    i.factory = factory;
  }

  public static void injectThirdDependency(AuthenticatedNavigationContainerActivity i, Navigator router) {
    i.router = router;
  }
}
