/*
 * Static helpers that assign the activity and fragment DispatchingAndroidInjector fields of an
 * EmergencyContactsInjector; the values are stored as given, without checks.
 */
package app.emergency.di2;

import com.mivania.emergency.di.feature.EmergencyContactsInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public abstract class EmergencyContactsMembersInjector implements MembersInjector<EmergencyContactsInjector> {
    public static void injectActivityInjector(EmergencyContactsInjector instance, DispatchingAndroidInjector activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectFragmentInjector(EmergencyContactsInjector instance, DispatchingAndroidInjector fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
