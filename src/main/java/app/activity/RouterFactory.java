/*
 * Builds GetMeldavexUserAndActivities from a GetHomeActivityInfo, a SubmitMeldavexUserDataUseCase
 * and a DispatcherProvider. create() stores the three providers. Each get() resolves them in
 * constructor order and delegates to newInstance, so every call yields a new use case object.
 */
package app.activity;

import javax.inject.Provider;

import app.feature.factory.SubmitMeldavexUserDataUseCase;
import app.common3.DispatcherProvider;

/**
 * Chain shown here: GetActivityFeed feeds GetHomeActivityInfo, which feeds the
 * GetMeldavexUserAndActivities built by this factory.
 */
public final class RouterFactory implements dagger.internal.Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public RouterFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * The first provider must yield GetHomeActivityInfo, the second SubmitMeldavexUserDataUseCase
     * and the third DispatcherProvider. The raw providers give no compile-time check of this
     * order.
     */
    @Override public GetMeldavexUserAndActivities get() {

        return newInstance(
            (GetHomeActivityInfo) firstProvider.get(),
            (SubmitMeldavexUserDataUseCase) secondProvider.get(),
            (DispatcherProvider) thirdProvider.get()
        );
    }

    public static RouterFactory create(Provider firstProvider,
            Provider secondProvider, Provider thirdProvider) {

        return new RouterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Static entry point that skips the providers, for building the use case from objects already
     * in hand.
     */
    public static GetMeldavexUserAndActivities newInstance(GetHomeActivityInfo getHomeActivityInfo,
            SubmitMeldavexUserDataUseCase submitMeldavexUserDataUseCase, DispatcherProvider dispatcherProvider) {

        return new GetMeldavexUserAndActivities(getHomeActivityInfo, submitMeldavexUserDataUseCase, dispatcherProvider);
    }
}
