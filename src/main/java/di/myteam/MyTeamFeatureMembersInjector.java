/*
 * Two static setters store DispatchingAndroidInjector instances in a MyTeamFeatureInjector, one in
 * activityInjector and one in fragmentInjector. Each writes only its own field, so call order does
 * not matter.
 */
package di.myteam;

import com.mivania.myteam.di.feature.MyTeamFeatureInjector;

import dagger.android.DispatchingAndroidInjector;

public abstract class MyTeamFeatureMembersInjector implements dagger.MembersInjector {
  public static void injectActivityInjector(MyTeamFeatureInjector instance,
      DispatchingAndroidInjector androidInjector) {
    instance.activityInjector = androidInjector;
  }

  public static void injectFragmentInjector(MyTeamFeatureInjector instance,
      DispatchingAndroidInjector androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
