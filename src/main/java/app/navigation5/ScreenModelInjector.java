/*
 * Dagger members-injection helper: injectModel stores the given MapViewModelFactory in a
 * BaseFeatureScreen's scFactory field.
 */
package app.navigation5;

import viewmodels.MapViewModelFactory;

import dagger.MembersInjector;

public abstract class ScreenModelInjector implements MembersInjector {
    public static void injectModel(BaseFeatureScreen baseFeatureScreen, MapViewModelFactory mapViewModelFactory) {
        baseFeatureScreen.scFactory = mapViewModelFactory;
    }
}
