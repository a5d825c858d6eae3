/*
 * Creates a BradaRenViewModel from a BuildEmailDataUseCase and a SafeLauncher. The constructor
 * stores the two providers unresolved; get() resolves the use case first, then the launcher, and
 * passes both to newBradaRenBuilder, so each get() returns a new view model.
 */
package bradaren;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import app.feature.factory.BuildEmailDataUseCase;

import com.mivania.meldavex.bradaren.BradaRenViewModel;

import dagger.internal.Factory;

public final class BradaRenBuilderFactory implements Factory<BradaRenViewModel> {
    /**
     * Queried again on every get(); the factory never keeps the resolved use case.
     */
    public final Provider<BuildEmailDataUseCase> buildEmailDataUseCaseProvider;
    public final Provider<SafeLauncher> safeLauncherProvider;

    /**
     * Parameter order is use case, then launcher, matching newBradaRenBuilder and the
     * view model's constructor. The distinct type arguments make a swap a compile error.
     */
    public BradaRenBuilderFactory(Provider<BuildEmailDataUseCase> buildEmailDataUseCaseProvider, Provider<SafeLauncher> safeLauncherProvider) {
        this.buildEmailDataUseCaseProvider = buildEmailDataUseCaseProvider;
        this.safeLauncherProvider = safeLauncherProvider;
    }

    public static BradaRenBuilderFactory create(Provider<BuildEmailDataUseCase> buildEmailDataUseCaseProvider, Provider<SafeLauncher> safeLauncherProvider) {
        return new BradaRenBuilderFactory(buildEmailDataUseCaseProvider, safeLauncherProvider);
    }

    /**
     * Callers that already hold both dependencies can build the view model here without any
     * Provider.
     */
    public static BradaRenViewModel newBradaRenBuilder(BuildEmailDataUseCase buildEmailDataUseCase, SafeLauncher safeLauncher) {
        return new BradaRenViewModel(buildEmailDataUseCase, safeLauncher);
    }

    @Override
    public BradaRenViewModel get() {
        return newBradaRenBuilder((BuildEmailDataUseCase) this.buildEmailDataUseCaseProvider.get(), (SafeLauncher) this.safeLauncherProvider.get());
    }
}
