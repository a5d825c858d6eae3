package app.factory.tordetor;

import com.mivania.tordetor.dagger.TordeTorInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Writes straight into TordeTorInjector fields. That class is in another package, so the fields
 * must be public.
 */
public abstract class TordeTorMembersInjector implements MembersInjector {

    public static void injectFragmentInjector(TordeTorInjector instance,
            DispatchingAndroidInjector fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectActivityInjector(TordeTorInjector instance,
            DispatchingAndroidInjector activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
