package app.traversal.di;

import renbetor.TraversalDataActions;
import renbetor.TraversalMarkwonActions;
import renbetor.TraversalParams;
import renbetor.TraversalStateMapper;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import com.mivania.symptom_checker.features.traversal.TraversalViewModel;
import logging.SendLogInteractor;
import dagger.internal.Factory;

/**
 * Builds a new TraversalViewModel on every get() from six providers.
 */
public final class TraversalFactory implements Factory<TraversalViewModel> {
    public final Provider<TraversalDataActions> dataProvider;
    public final Provider<TraversalParams> paramsProvider;
    public final Provider<TraversalStateMapper> stateProvider;
    public final Provider<TraversalMarkwonActions> markwonProvider;
    /**
     * Field names do not match their types: actionsProvider supplies the SendLogInteractor and
     * resourcesProvider supplies the SafeLauncher. Go by the type when wiring.
     */
    public final Provider<SendLogInteractor> actionsProvider;
    public final Provider<SafeLauncher> resourcesProvider;

    public TraversalFactory(Provider<TraversalDataActions> dataProvider, Provider<TraversalParams> paramsProvider, Provider<TraversalStateMapper> stateProvider, Provider<TraversalMarkwonActions> markwonProvider, Provider<SendLogInteractor> actionsProvider, Provider<SafeLauncher> resourcesProvider) {
        this.dataProvider = dataProvider;
        this.paramsProvider = paramsProvider;
        this.stateProvider = stateProvider;
        this.markwonProvider = markwonProvider;
        this.actionsProvider = actionsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static TraversalFactory create(Provider<TraversalDataActions> dataProvider, Provider<TraversalParams> paramsProvider, Provider<TraversalStateMapper> stateProvider, Provider<TraversalMarkwonActions> markwonProvider, Provider<SendLogInteractor> actionsProvider, Provider<SafeLauncher> resourcesProvider) {
        return new TraversalFactory(dataProvider, paramsProvider, stateProvider, markwonProvider, actionsProvider, resourcesProvider);
    }

    public static TraversalViewModel newInstance(TraversalDataActions dataActions, TraversalParams params, TraversalStateMapper stateMapper, TraversalMarkwonActions markwonActions, SendLogInteractor actions, SafeLauncher resources) {
        return new TraversalViewModel(dataActions, params, stateMapper, markwonActions, actions, resources);
    }

    @Override
    public TraversalViewModel get() {
        // All six providers are read once per call, in the constructor's positional order. Adding
        // a dependency means changing the fields, the constructor, create, newInstance and this
        // call together.
        return newInstance(dataProvider.get(), paramsProvider.get(), stateProvider.get(), markwonProvider.get(), actionsProvider.get(), resourcesProvider.get());
    }
}
