/*
 * Static injection helper that assigns an EmergencyContactsLauncher to the router field of
 * NoConnectionView.
 */
package app.features;

import com.mivania.launch.features.noConnection.NoConnectionView;

import dagger.MembersInjector;

public abstract class NoConnectionViewInjector implements MembersInjector {

  public static void injectPresenter(NoConnectionView instance, EmergencyContactsLauncher presenter)
  {
    instance.router = presenter;
  }
}
