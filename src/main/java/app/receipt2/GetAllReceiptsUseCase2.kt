/*
 * Reads the stored receipt count from the repository, then asks for the receipt at each index from
 * 0 through that count and keeps only the non-null results in index order, so empty slots just
 * make the returned list shorter.
 */
package app.receipt2

import app.claims.ReceiptModel
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class GetAllReceiptsUseCase2(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<ReceiptModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): List<ReceiptModel> {
        return getReceipts(params)
    }

    private fun getReceipts(params: UseCaseParams): List<ReceiptModel> {
        val receiptCount = syviNorRepository.getReceiptCount()
        val list = mutableListOf<ReceiptModel>()
        for (index in 0..receiptCount) {
            val receipt = syviNorRepository.getReceipt(index)
            if (receipt != null) list.add(receipt)
        }
        return list
    }
}
