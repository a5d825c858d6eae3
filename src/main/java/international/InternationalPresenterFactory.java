/*
 * Builds an InternationalViewModel from an EmergencyContactSyncInteractor, an
 * InternationalItemsBuilder and a SafeLauncher. get() resolves the three providers in that order,
 * and newInstance forwards them to the view model constructor. Each call returns a new view model.
 */
package international;

import javax.inject.Provider;

import com.mivania.emergency.subfeature.international.InternationalViewModel;

import app.factories.SafeLauncher;
import app.emergency.usecase.EmergencyContactSyncInteractor;

public final class InternationalPresenterFactory implements dagger.internal.Factory {

    /**
     * By position, routerProvider yields the EmergencyContactSyncInteractor, helperProvider the
     * InternationalItemsBuilder, and analyticsProvider the SafeLauncher.
     */
    public final Provider routerProvider;
    public final Provider helperProvider;
    public final Provider analyticsProvider;

    public InternationalPresenterFactory(Provider routerProvider,
            Provider helperProvider, Provider analyticsProvider) {

        this.routerProvider = routerProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * SingletonFactory.create() builds the same InternationalItemsBuilder type that helperProvider
     * must supply here.
     */
    @Override public InternationalViewModel get() {

        return newInstance(
            (EmergencyContactSyncInteractor) routerProvider.get(),
            (InternationalItemsBuilder) helperProvider.get(),
            (SafeLauncher) analyticsProvider.get()
        );
    }

    public static InternationalPresenterFactory create(Provider routerProvider,
            Provider helperProvider, Provider analyticsProvider) {

        return new InternationalPresenterFactory(routerProvider, helperProvider, analyticsProvider);
    }

    public static InternationalViewModel newInstance(EmergencyContactSyncInteractor router,
            InternationalItemsBuilder helper, SafeLauncher analytics) {

        return new InternationalViewModel(router, helper, analytics);
    }
}
