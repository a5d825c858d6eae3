package app.di.sellero;

import app.factories.SafeLauncher;
import app.feature.factory.SubmitMeldavexIdUseCase;

import com.mivania.meldavex.sellero.loading.AddMeldavexIdViewModel;

import javax.inject.Provider;

/**
 * Builds a new AddMeldavexIdViewModel on each get from its use case and launcher providers.
 */
public final class SelleRoLoadingPresenterFactory implements dagger.internal.Factory {

    public final Provider useCaseProvider;
    public final Provider dependencyProvider;

    /**
     * The first provider must supply SubmitMeldavexIdUseCase and the second SafeLauncher; swapping
     * them fails on the casts in get.
     */
    public SelleRoLoadingPresenterFactory(Provider useCaseProvider, Provider dependencyProvider) {
        this.useCaseProvider = useCaseProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static SelleRoLoadingPresenterFactory create(Provider useCaseProvider, Provider dependencyProvider) {
        return new SelleRoLoadingPresenterFactory(useCaseProvider, dependencyProvider);
    }

    public static AddMeldavexIdViewModel newInstance(SubmitMeldavexIdUseCase submitMeldavexIdUseCase, SafeLauncher safeLauncher) {
        return new AddMeldavexIdViewModel(submitMeldavexIdUseCase, safeLauncher);
    }

    @Override
    public AddMeldavexIdViewModel get() {
        return newInstance((SubmitMeldavexIdUseCase) this.useCaseProvider.get(), (SafeLauncher) this.dependencyProvider.get());
    }
}
