/*
 * Static helpers that set MyTeamView fields directly: injectPresenter stores the analytics tracker
 * in analytics, and injectViewModel stores the navigator in router.
 */
package app.navigation.myteam;

import com.mivania.myteam.features.myteamlist.MyTeamView;

import dagger.MembersInjector;

public abstract class MyTeamViewInjector implements MembersInjector<MyTeamView> {
  public static void injectPresenter(MyTeamView instance, MyTeamAnalyticsTracker presenter) {
    instance.analytics = presenter;
  }

  public static void injectViewModel(MyTeamView instance, MyTeamNavigator viewModel) {
    instance.router = viewModel;
  }
}
