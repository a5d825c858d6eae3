/*
 * Assigns dependencies onto a MeldavexFeatureInjector, with each static setter storing one value
 * into one field of the target: two DispatchingAndroidInjector fields, one for activities and one
 * for fragments, and a Context. None of the setters reads another field, so they may run in any
 * order, and a repeated call simply overwrites the earlier value.
 */
package app.di6;

import android.content.Context;
import com.mivania.meldavex.dagger.MeldavexFeatureInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters write MeldavexFeatureInjector fields directly with no null checks.
 */
public abstract class MeldavexFeatureMembersInjector implements MembersInjector {

    public static void setActivityInjector(MeldavexFeatureInjector meldavexFeatureInjector, DispatchingAndroidInjector dispatchingAndroidInjector) {
        meldavexFeatureInjector.activityInjector = dispatchingAndroidInjector;
    }

    public static void setContext(MeldavexFeatureInjector meldavexFeatureInjector, Context context) {
        meldavexFeatureInjector.context = context;
    }

    public static void setFragmentInjector(MeldavexFeatureInjector meldavexFeatureInjector, DispatchingAndroidInjector dispatchingAndroidInjector) {
        meldavexFeatureInjector.fragmentInjector = dispatchingAndroidInjector;
    }
}
