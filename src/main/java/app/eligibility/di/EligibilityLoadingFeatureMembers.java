/*
 * Static setters that place a DispatchingAndroidInjector into the fragmentInjector and
 * activityInjector fields of an EligibilityLoadingFeatureInjector. The abstract class holds no
 * state, so callers use only its static methods.
 */
package app.eligibility.di;

import com.mivania.app.navigation.eligibilityloading.dagger.feature.EligibilityLoadingFeatureInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class EligibilityLoadingFeatureMembers implements MembersInjector<EligibilityLoadingFeatureInjector> {
    /**
     * Overwrites whatever injector the field held; the two setters are independent and can run in
     * either order.
     */
    public static void injectFragmentInjector(EligibilityLoadingFeatureInjector instance,
                                              DispatchingAndroidInjector fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectActivityInjector(EligibilityLoadingFeatureInjector instance,
                                              DispatchingAndroidInjector activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
