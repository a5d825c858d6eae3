/*
 * A Dagger factory for FilterReceiptsUseCase whose only input is a DispatcherProvider, read from
 * dispatcherProvider on each get().
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.FilterReceiptsUseCase;

public final class ProvideFilterReceiptsUseCaseFactory implements dagger.internal.Factory {

    public final Provider dispatcherProvider;

    public ProvideFilterReceiptsUseCaseFactory(Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideFilterReceiptsUseCaseFactory create(Provider dispatcherProvider) {
        return new ProvideFilterReceiptsUseCaseFactory(dispatcherProvider);
    }

    public static FilterReceiptsUseCase provide(DispatcherProvider dispatcherProvider) {
        // createFilterReceiptsInteractor receives just the dispatcher. A null result throws
        // NullPointerException through checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createFilterReceiptsInteractor(dispatcherProvider));
    }

    @Override
    public FilterReceiptsUseCase get() {
        // A non-DispatcherProvider value throws ClassCastException at this cast.
        return provide((DispatcherProvider) dispatcherProvider.get());
    }
}
