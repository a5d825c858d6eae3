/*
 * A single static setter that stores a HowToEarnNavigator in a GaldeVikView's router field.
 */
package app.galdevik;

import com.mivania.meldavex.galdevik.GaldeVikView;

public abstract class GaldeVikMembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(GaldeVikView instance, HowToEarnNavigator presenter) {
    instance.router = presenter;
  }
}
