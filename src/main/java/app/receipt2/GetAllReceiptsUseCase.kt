/*
 * Collects the stored receipts by asking the repository for its count and then fetching receipts
 * one index at a time.
 */
package app.receipt2

import app.claims.ReceiptModel
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class GetAllReceiptsUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<ReceiptModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): List<ReceiptModel> {
        return getAllReceipts(params)
    }

    private suspend fun getAllReceipts(params: UseCaseParams): List<ReceiptModel> {
        val count = syviNorRepository.getReceiptCount()

        // Inclusive range; indices without a stored receipt are skipped
        return (0..count).mapNotNull { index ->
            syviNorRepository.getReceipt(index)
        }
    }
}
