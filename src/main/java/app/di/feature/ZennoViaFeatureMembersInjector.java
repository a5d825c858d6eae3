/*
 * Provides static helpers that write the activity and fragment DispatchingAndroidInjector into the
 * matching fields of a ZennoViaFeatureInjector. The two helpers are independent and can run in
 * either order.
 */
package app.di.feature;

import com.mivania.zennovia.di.feature.ZennoViaFeatureInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public abstract class ZennoViaFeatureMembersInjector implements MembersInjector {
  public static void injectActivityInjector(ZennoViaFeatureInjector instance,
      DispatchingAndroidInjector activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(ZennoViaFeatureInjector instance,
      DispatchingAndroidInjector fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
