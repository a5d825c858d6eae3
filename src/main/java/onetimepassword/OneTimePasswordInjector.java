/*
 * Sets two fields on a OneTimePasswordView: the analytics object, and the navigator stored in its
 * router field.
 */
package onetimepassword;

import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordView;

public abstract class OneTimePasswordInjector implements dagger.MembersInjector<OneTimePasswordView> {
  /**
   * Assigns the given OneTimePasswordAnalytics to the view's analytics field.
   */
  public static void injectViewModel(OneTimePasswordView oneTimePasswordView,
      OneTimePasswordAnalytics oneTimePasswordAnalytics) {
    oneTimePasswordView.analytics = oneTimePasswordAnalytics;
  }

  public static void injectPresenter(OneTimePasswordView oneTimePasswordView,
      OneTimePasswordNavigator oneTimePasswordNavigator) {
    oneTimePasswordView.router = oneTimePasswordNavigator;
  }
}
