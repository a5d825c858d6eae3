/*
 * Static setters that write the tracker into a JoinMeldavexView's analytics field and the
 * navigator into its router field, replacing any earlier values.
 */
package app.meldavex.join;

import com.mivania.meldavex.parkrunjoin.JoinMeldavexView;

import dagger.MembersInjector;

public abstract class JoinMeldavexInjector implements MembersInjector {
  public static void injectPresenter(JoinMeldavexView instance,
      JoinAnalyticsTracker helper) {
    instance.analytics = helper;
  }

  public static void injectNavigator(JoinMeldavexView instance, JoinNavigator field) {
    instance.router = field;
  }
}
