/*
 * Static setters that store the activity and fragment DispatchingAndroidInjector instances into a
 * LoginFeatureInjector's matching fields.
 */
package app.injection2;

import com.mivania.login.di.feature.LoginFeatureInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class LoginFeatureMembersInjector implements MembersInjector {

    /**
     * There is no null check: whatever is passed, including null, replaces the previous field
     * value.
     */
    public static void injectActivityInjector(LoginFeatureInjector loginFeatureInjector, DispatchingAndroidInjector activityInjector) {
        loginFeatureInjector.activityInjector = activityInjector;
    }


    public static void injectFragmentInjector(LoginFeatureInjector loginFeatureInjector, DispatchingAndroidInjector fragmentInjector) {
        loginFeatureInjector.fragmentInjector = fragmentInjector;
    }

}
