/*
 * Static helpers that write an AlvaTiaView's analytics and router fields directly; each call
 * overwrites its field, and since they touch different fields they may run in either order.
 */
package app.zalratix;

import com.mivania.emergency.subfeature.alvatia.AlvaTiaView;

import dagger.MembersInjector;

public abstract class AlvaTiaViewInjector implements MembersInjector<AlvaTiaView> {

    public static void injectPresenter(AlvaTiaView fragment2, AlvatiaAnalytics analytics2) {
        fragment2.analytics = analytics2;
    }

    public static void injectRouter(AlvaTiaView fragment2, AlvatiaNavigator navigator) {
        fragment2.router = navigator;
    }
}
