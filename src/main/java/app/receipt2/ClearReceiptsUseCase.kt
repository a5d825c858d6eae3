/*
 * Removes every stored receipt by delegating to the repository's clearReceipts. The provider's
 * dispatcher is handed to the CoroutineUseCase base, and no result is returned to the caller.
 */
package app.receipt2

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class ClearReceiptsUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun doWork(params: UseCaseParams) {
        clearReceipts(params)
    }

    private suspend fun clearReceipts(params: UseCaseParams) {
        syviNorRepository.clearReceipts()
    }
}
