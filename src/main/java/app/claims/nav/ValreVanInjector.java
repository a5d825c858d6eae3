/*
 * Static setters that write the tracker into a ValreVanView's analytics field and the navigator
 * into its router field, each overwriting any earlier value.
 */
package app.claims.nav;

import com.mivania.tordetor.subfeature.valrevan.ValreVanView;

import dagger.MembersInjector;

public abstract class ValreVanInjector implements MembersInjector {
  public static void injectPresenter(ValreVanView instance, AnalyticsTracker tracker) {
    instance.analytics = tracker;
  }

  public static void injectNavigator(ValreVanView instance, ConsentNavigator navigator) {
    instance.router = navigator;
  }
}
