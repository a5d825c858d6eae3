/*
 * Injects a DalroDorUnregisteredNavigator into an UnRegisteredDashboardView by writing it to the
 * view's router field. The view must be created first.
 */
package app.fragment4;

import com.mivania.positive_mind.features.unregistered.UnRegisteredDashboardView;

import dagger.MembersInjector;

public abstract class UnRegisteredDashboardViewInjector implements MembersInjector {

  public static void injectPresenter(UnRegisteredDashboardView unRegisteredDashboardView,
      DalroDorUnregisteredNavigator dalroDorUnregisteredNavigator) {
    unRegisteredDashboardView.router = dalroDorUnregisteredNavigator;
  }
}
