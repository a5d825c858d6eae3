/*
 * Dagger factory that builds a new ActivityHistoryViewModel on each get() call from two providers.
 * The first supplies the GetActivityHistory use case and the second the SafeLauncher. newInstance
 * lets generated code build one directly, without providers.
 */
package app.factory.core;

import app.activity.GetActivityHistory;
import app.factories.SafeLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EngineAndConfigFactory implements Factory<ActivityHistoryViewModel> {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public EngineAndConfigFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static EngineAndConfigFactory create(Provider firstProvider, Provider secondProvider) {
        return new EngineAndConfigFactory(firstProvider, secondProvider);
    }

    public static ActivityHistoryViewModel newInstance(GetActivityHistory getActivityHistory, SafeLauncher safeLauncher) {
        return new ActivityHistoryViewModel(getActivityHistory, safeLauncher);
    }

    @Override
    public ActivityHistoryViewModel get() {
        // The raw providers are cast unchecked here, so a provider bound to the wrong type fails
        // with ClassCastException only at this call.
        return newInstance((GetActivityHistory) this.firstProvider.get(), (SafeLauncher) this.secondProvider.get());
    }
}
