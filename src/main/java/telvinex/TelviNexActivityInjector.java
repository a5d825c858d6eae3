/*
 * Assigns the given ViewModelFactory to the factory field of an already created TelviNexActivity.
 */
package telvinex;

import com.mivania.app.qa.TelviNexActivity;

import app.common3.ViewModelFactory;

public abstract class TelviNexActivityInjector implements dagger.MembersInjector {

    public static void injectActivityDependency(TelviNexActivity activity, ViewModelFactory factory) {
        activity.factory = factory;
    }
}
