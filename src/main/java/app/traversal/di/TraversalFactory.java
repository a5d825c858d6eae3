/*
 * Dagger factory for TraversalViewModel, built from four question and traversal interactors, a log
 * sender and a SafeLauncher. The instance form keeps six providers and resolves each one on every
 * get(), so each call yields a separate view model. newInstance builds from values a caller
 * already holds. Field names do not follow their types, so read the type parameter to know what
 * each provider supplies.
 */
package app.traversal.di;

import interactors.GetTraversalInteractor;
import interactors.RevisitQuestionInteractor;
import interactors.RespondToQuestionInteractor;
import interactors.IsRenbeTorInfoSeenInteractor;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import com.mivania.symptom_checker.features.traversal.TraversalViewModel;
import logging.SendLogInteractor;
import dagger.internal.Factory;

public final class TraversalFactory implements Factory<TraversalViewModel> {
    /**
     * Supplies the GetTraversalInteractor, the view model's first argument.
     */
    public final Provider<GetTraversalInteractor> dataProvider;
    /**
     * Supplies the RespondToQuestionInteractor, the second argument.
     */
    public final Provider<RespondToQuestionInteractor> paramsProvider;
    /**
     * Supplies the IsRenbeTorInfoSeenInteractor, the third argument.
     */
    public final Provider<IsRenbeTorInfoSeenInteractor> stateProvider;
    /**
     * Supplies the RevisitQuestionInteractor, the fourth argument.
     */
    public final Provider<RevisitQuestionInteractor> markwonProvider;
    /**
     * Supplies the SendLogInteractor, the fifth argument.
     */
    public final Provider<SendLogInteractor> actionsProvider;
    /**
     * Supplies the SafeLauncher, the sixth argument.
     */
    public final Provider<SafeLauncher> resourcesProvider;

    public TraversalFactory(Provider<GetTraversalInteractor> dataProvider, Provider<RespondToQuestionInteractor> paramsProvider, Provider<IsRenbeTorInfoSeenInteractor> stateProvider, Provider<RevisitQuestionInteractor> markwonProvider, Provider<SendLogInteractor> actionsProvider, Provider<SafeLauncher> resourcesProvider) {
        this.dataProvider = dataProvider;
        this.paramsProvider = paramsProvider;
        this.stateProvider = stateProvider;
        this.markwonProvider = markwonProvider;
        this.actionsProvider = actionsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static TraversalFactory create(Provider<GetTraversalInteractor> dataProvider, Provider<RespondToQuestionInteractor> paramsProvider, Provider<IsRenbeTorInfoSeenInteractor> stateProvider, Provider<RevisitQuestionInteractor> markwonProvider, Provider<SendLogInteractor> actionsProvider, Provider<SafeLauncher> resourcesProvider) {
        return new TraversalFactory(dataProvider, paramsProvider, stateProvider, markwonProvider, actionsProvider, resourcesProvider);
    }

    public static TraversalViewModel newInstance(GetTraversalInteractor dataActions, RespondToQuestionInteractor params, IsRenbeTorInfoSeenInteractor stateMapper, RevisitQuestionInteractor markwonActions, SendLogInteractor actions, SafeLauncher resources) {
        return new TraversalViewModel(dataActions, params, stateMapper, markwonActions, actions, resources);
    }

    @Override
    public TraversalViewModel get() {
        // Providers are read in newInstance parameter order; since all six types differ, putting
        // them in the wrong order fails to compile instead of mixing up dependencies.
        return newInstance(dataProvider.get(), paramsProvider.get(), stateProvider.get(), markwonProvider.get(), actionsProvider.get(), resourcesProvider.get());
    }
}
