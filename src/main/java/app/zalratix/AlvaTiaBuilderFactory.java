/*
 * Creates an AlvaTiaViewModel from a GetAlvaTiaInfoUseCase, an AlvatiaItemsMapper and a
 * SafeLauncher. The constructor stores the three providers unresolved; get() resolves them as use
 * case, mapper, launcher and hands them to newAlvaTiaBuilder, which invokes the view model
 * constructor, so every get() builds a new view model.
 */
package app.zalratix;

import javax.inject.Provider;

import com.mivania.emergency.subfeature.alvatia.AlvaTiaViewModel;

import app.factories.SafeLauncher;

import app.emergency.usecase.GetAlvaTiaInfoUseCase;

import dagger.internal.Factory;

public final class AlvaTiaBuilderFactory implements Factory<AlvaTiaViewModel> {
    public final Provider<SafeLauncher> interactorRunnerProvider;
    public final Provider<AlvatiaItemsMapper> mapperProvider;
    public final Provider<GetAlvaTiaInfoUseCase> alvaTiaInfoUseCaseProvider;

    /**
     * Parameter order matters, not field order: use case, mapper, launcher, matching
     * AlvaTiaViewModel's constructor. The distinct type arguments turn a swapped argument into a
     * compile error.
     */
    public AlvaTiaBuilderFactory(Provider<GetAlvaTiaInfoUseCase> alvaTiaInfoUseCaseProvider2, Provider<AlvatiaItemsMapper> mapperProvider2, Provider<SafeLauncher> interactorRunnerProvider2) {
        this.alvaTiaInfoUseCaseProvider = alvaTiaInfoUseCaseProvider2;
        this.mapperProvider = mapperProvider2;
        this.interactorRunnerProvider = interactorRunnerProvider2;
    }

    public static AlvaTiaBuilderFactory create(Provider<GetAlvaTiaInfoUseCase> alvaTiaInfoUseCaseProvider2, Provider<AlvatiaItemsMapper> mapperProvider2, Provider<SafeLauncher> interactorRunnerProvider2) {
        return new AlvaTiaBuilderFactory(alvaTiaInfoUseCaseProvider2, mapperProvider2, interactorRunnerProvider2);
    }

    /**
     * Takes already resolved instances, for callers that hold them without providers.
     */
    public static AlvaTiaViewModel newAlvaTiaBuilder(GetAlvaTiaInfoUseCase getAlvaTiaInfoUseCase, AlvatiaItemsMapper alvatiaItemsMapper, SafeLauncher interactorRunner) {
        return new AlvaTiaViewModel(getAlvaTiaInfoUseCase, alvatiaItemsMapper, interactorRunner);
    }

    @Override
    public AlvaTiaViewModel get() {
        // Arguments evaluate left to right, so the use case provider is queried before the mapper
        // and the launcher; an exception from one skips the lookups after it.
        return newAlvaTiaBuilder(this.alvaTiaInfoUseCaseProvider.get(), this.mapperProvider.get(), this.interactorRunnerProvider.get());
    }
}
