package app.injection;

import com.mivania.usermgmt.dagger.UserMgmtInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the Android injectors on a UserMgmtInjector
 **/
public abstract class UserMgmtInjectorMembers implements dagger.MembersInjector {

    /**
     * Injects the activity injector into the userMgmtInjector
     *
     * @param instance       the userMgmtInjector
     * @param injectorValue  the activity injector
     **/
    public static void setActivityInjector(UserMgmtInjector instance, DispatchingAndroidInjector injectorValue) {
        // Plain field write with no null check. Any injector already set is replaced.
        instance.activityInjector = injectorValue;
    }

    /**
     * Injects the fragment injector into the userMgmtInjector
     *
     * @param instance       the userMgmtInjector
     * @param injectorValue  the fragment injector
     **/
    public static void setFragmentInjector(UserMgmtInjector instance, DispatchingAndroidInjector injectorValue) {
        // Works like the activity setter. The two setters are independent and may run in either
        // order.
        instance.fragmentInjector = injectorValue;
    }
}
