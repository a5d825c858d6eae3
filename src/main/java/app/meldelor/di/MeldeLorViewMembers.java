/*
 * Static helper that stores a MeldeLorNavigator, the type FragmentHostFactory builds, in a
 * MeldeLorView's router field.
 */
package app.meldelor.di;

import com.mivania.meldavex.meldelor.MeldeLorView;

import dagger.MembersInjector;

public abstract class MeldeLorViewMembers implements MembersInjector<MeldeLorView> {
    public static void injectPresenter(MeldeLorView instance,
                                       MeldeLorNavigator presenter) {
        instance.router = presenter;
    }
}
