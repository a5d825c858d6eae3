package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.SaveEditableReceiptUseCase;
import app.receipt2.SaveReceiptIfNewUseCase;
import app.receipt2.SaveReceiptUseCase;
import app.receipt2.SaveReceiptWorkflowUseCase;

/**
 * Provider for SaveReceiptWorkflowUseCase.
 */
public final class ProvideSaveReceiptWorkflowUseCaseFactory implements dagger.internal.Factory {

    public final Provider saveReceiptUseCaseProvider;

    public final Provider saveEditableReceiptUseCaseProvider;

    public final Provider saveReceiptIfNewUseCaseProvider;

    public final Provider dispatcherProvider;

    public ProvideSaveReceiptWorkflowUseCaseFactory(Provider saveReceiptUseCaseProvider,
        Provider saveEditableReceiptUseCaseProvider, Provider saveReceiptIfNewUseCaseProvider,
        Provider dispatcherProvider) {
        this.saveReceiptUseCaseProvider = saveReceiptUseCaseProvider;
        this.saveEditableReceiptUseCaseProvider = saveEditableReceiptUseCaseProvider;
        this.saveReceiptIfNewUseCaseProvider = saveReceiptIfNewUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores the four providers. None of them is called until get().
     */
    public static ProvideSaveReceiptWorkflowUseCaseFactory create(Provider saveReceiptUseCaseProvider,
        Provider saveEditableReceiptUseCaseProvider, Provider saveReceiptIfNewUseCaseProvider,
        Provider dispatcherProvider) {
        return new ProvideSaveReceiptWorkflowUseCaseFactory(saveReceiptUseCaseProvider, saveEditableReceiptUseCaseProvider, saveReceiptIfNewUseCaseProvider, dispatcherProvider);
    }

    /**
     * Provides SaveReceiptWorkflowUseCase instance.
     *
     * @param saveReceiptUseCase The use case to save a receipt.
     * @param saveEditableReceiptUseCase The use case to save an editable receipt.
     * @param checkDuplicateReceiptExistUseCase The use case to save a receipt if it is new.
     * @param dispatcherProvider The coroutine dispatcher provider.
     * @return The {@link SaveReceiptWorkflowUseCase}.
     */
    public static SaveReceiptWorkflowUseCase provide(SaveReceiptUseCase saveReceiptUseCase,
        SaveEditableReceiptUseCase saveEditableReceiptUseCase,
        SaveReceiptIfNewUseCase checkDuplicateReceiptExistUseCase,
        DispatcherProvider dispatcherProvider) {
        // Arguments go to createSaveReceiptWithDuplicateCheckInteractor in the same order as this
        // method's parameters. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createSaveReceiptWorkflowInteractor(saveReceiptUseCase, saveEditableReceiptUseCase, checkDuplicateReceiptExistUseCase, dispatcherProvider));
    }

    @Override
    public SaveReceiptWorkflowUseCase get() {
        // Each get() fetches all four dependencies again, in field order, and this factory keeps
        // no instance between calls. A provider wired to another type fails at its cast with
        // ClassCastException.
        return provide(
            (SaveReceiptUseCase) saveReceiptUseCaseProvider.get(),
            (SaveEditableReceiptUseCase) saveEditableReceiptUseCaseProvider.get(),
            (SaveReceiptIfNewUseCase) saveReceiptIfNewUseCaseProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
