/*
 * Sets a RegistrationView's router field to the navigator it is handed, from outside the view.
 */
package features.registration;

import com.mivania.positive_mind.features.registration.RegistrationView;

import dagger.MembersInjector;

public abstract class RegistrationViewInjector implements MembersInjector {
  public static void injectNavigator(RegistrationView instance, RegistrationNavigator navigator) {
    // The view lives in another package, so router must stay public for this assignment to
    // compile.
    instance.router = navigator;
  }
}
