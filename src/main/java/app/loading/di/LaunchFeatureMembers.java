/*
 * Static setters that assign DispatchingAndroidInjector instances to the activityInjector and
 * fragmentInjector fields of a LaunchFeatureInjector; the abstract class holds no state, and the
 * two setters do not depend on each other's order.
 */
package app.loading.di;

import com.mivania.launch.di.LaunchFeatureInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class LaunchFeatureMembers implements MembersInjector<LaunchFeatureInjector> {
    public static void injectActivityInjector(LaunchFeatureInjector instance,
                                              DispatchingAndroidInjector activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectFragmentInjector(LaunchFeatureInjector instance,
                                              DispatchingAndroidInjector fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
