/*
 * Creates a ReceiptDetailsViewModel from five collaborators: a SyviNorUseCase, a
 * SaveReceiptWorkflowUseCase, a ReceiptDetailsMapper, a FilterReceiptsUseCase and a SafeLauncher.
 * The five providers are held by position. get() resolves each one once, casts it to the type its
 * position expects and passes the results to newInstance. newInstance calls the view model
 * constructor with them in the same order.
 */
package app.receipt.ui;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import app.receipt.ReceiptDetailsMapper;
import app.receipt2.FilterReceiptsUseCase;
import app.receipt2.SaveReceiptWorkflowUseCase;
import app.receipt2.SyviNorUseCase;
import com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsViewModel;
import dagger.internal.Factory;

public final class ReceiptDetailsFactory implements Factory {

    /**
     * Field order matches the constructor's parameter order. The fifth provider feeds the
     * SafeLauncher that the constructor receives as its analytics argument.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public ReceiptDetailsFactory(Provider firstProvider, Provider secondProvider,
            Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Nothing here caches the result, so every call returns a new view model built from whatever
     * the five providers currently return.
     */
    @Override public ReceiptDetailsViewModel get() {

        return newInstance(
            (SyviNorUseCase) firstProvider.get(),
            (SaveReceiptWorkflowUseCase) secondProvider.get(),
            (ReceiptDetailsMapper) thirdProvider.get(),
            (FilterReceiptsUseCase) fourthProvider.get(),
            (SafeLauncher) fifthProvider.get()
        );
    }

    public static ReceiptDetailsFactory create(Provider firstProvider, Provider secondProvider,
            Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {

        return new ReceiptDetailsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    public static ReceiptDetailsViewModel newInstance(SyviNorUseCase syviNorUseCase,
            SaveReceiptWorkflowUseCase saveSingleReceiptUseCase, ReceiptDetailsMapper mapper, FilterReceiptsUseCase filterReceiptsUseCase, SafeLauncher analytics) {

        return new ReceiptDetailsViewModel(syviNorUseCase, saveSingleReceiptUseCase, mapper, filterReceiptsUseCase,
                analytics);
    }
}
