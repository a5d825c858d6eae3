/*
 * Writes injected objects into a MeldavexProblemsView: injectPresenter puts an AnalyticsTracker
 * into analytics and injectModel puts an EmailFragmentLauncher into router, each as a plain field
 * assignment.
 */
package app.di.parkrunproblems;

import com.mivania.meldavex.parkrunproblems.MeldavexProblemsView;

public abstract class MeldavexProblemsView_MembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(MeldavexProblemsView instance, AnalyticsTracker presenter) {
    instance.analytics = presenter;
  }

  public static void injectModel(MeldavexProblemsView instance, EmailFragmentLauncher model) {
    instance.router = model;
  }
}
