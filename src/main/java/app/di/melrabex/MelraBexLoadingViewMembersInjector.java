/*
 * Static Dagger setter that writes the MelraBexLoadingNavigator into the view's router field.
 */
package app.di.melrabex;

import com.mivania.meldavex.melrabex.nominateheroloading.MelraBexLoadingView;

public abstract class MelraBexLoadingViewMembersInjector implements dagger.MembersInjector {
    public static void injectDependency(MelraBexLoadingView view, MelraBexLoadingNavigator router) {
        view.router = router;
    }
}
