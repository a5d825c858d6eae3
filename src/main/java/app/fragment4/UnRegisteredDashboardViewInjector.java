package app.fragment4;

import com.mivania.positive_mind.features.unregistered.UnRegisteredDashboardView;

import uo.b_2;

public abstract class UnRegisteredDashboardViewInjector implements b_2 {

  public static void injectPresenter(UnRegisteredDashboardView unRegisteredDashboardView,
      DalroDorUnregisteredNavigator dalroDorUnregisteredNavigator) {
    // Replaces any router the view already holds, so only the last injected navigator stays.
    unRegisteredDashboardView.router = dalroDorUnregisteredNavigator;
  }
}
