/*
 * Members injector whose static method stores a FragmentHost in an OnlineServicesView's
 * fragmentHost field.
 */
package app.onlineservices;

import com.mivania.emergency.subfeature.onlineServices.OnlineServicesView;

import dagger.MembersInjector;

public abstract class OnlineServicesViewInjector implements MembersInjector {
    public static void injectMembers(OnlineServicesView onlineServicesView, FragmentHost fragmentHost) {
        onlineServicesView.fragmentHost = fragmentHost;
    }
}
