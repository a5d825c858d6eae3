/*
 * Dagger member injection for RegisteredDashboardView: its navigator goes straight into the view's
 * router field.
 */
package app.contact;

import com.mivania.positive_mind.features.registered.RegisteredDashboardView;

import dagger.MembersInjector;

public abstract class RegisteredDashboardViewInjector implements MembersInjector {
  /**
   * Assigns the field directly, so router must stay public for this class to compile.
   */
  public static void injectNavigator(RegisteredDashboardView instance, EmailNavigator navigator) {
    instance.router = navigator;
  }
}
