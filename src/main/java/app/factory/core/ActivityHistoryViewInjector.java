/*
 * Dagger members-injection helper that gives an ActivityHistoryView the supplied
 * ActivityHistoryFragmentHost; despite its name, injectPresenter assigns the view's router field.
 */
package app.factory.core;

import com.mivania.meldavex.myactivityhistory.ActivityHistoryView;

import dagger.MembersInjector;

public abstract class ActivityHistoryViewInjector implements MembersInjector {
    public static void injectPresenter(ActivityHistoryView activityHistoryView, ActivityHistoryFragmentHost activityHistoryFragmentHost) {
        activityHistoryView.router = activityHistoryFragmentHost;
    }
}
