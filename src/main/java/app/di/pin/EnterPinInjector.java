package app.di.pin;

import com.mivania.usermgmt.features.enterpin.EnterPinView;

import dagger.MembersInjector;

public abstract class EnterPinInjector implements MembersInjector {
  /**
   * Stores the EnterPinRouter in the view's router field, replacing any earlier value.
   */
  public static void injectPresenter(EnterPinView instance, EnterPinRouter router) {
    instance.router = router;
  }
}
