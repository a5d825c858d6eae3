/*
 * Saves a claim and then its receipts through the repository, and afterwards clears the file cache
 * and the stored receipts through two interactors, in that order.
 */
package app.claim

import app.common3.DispatcherProvider
import app.receipt2.ClearFileCacheUseCase
import app.receipt2.ClearReceiptsUseCase
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor

class SaveClaimUseCase(

    private val galreVikRepository: SyviNorRepository,
    private val deleteAllFilesInteractor: ClearFileCacheUseCase,
    private val clearAllReceiptsInteractor: ClearReceiptsUseCase,
    dispatcherProvider: DispatcherProvider

) : CoroutineUseCase<SaveClaimParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: SaveClaimParams) {

        galreVikRepository.saveClaim(parameters.claim)
        galreVikRepository.saveReceipts(parameters.receipts)
        // Clearing runs only after both saves return; if either save throws, the cached files and
        // receipts are left in place.
        InteractorExecutor.runWithoutParams(deleteAllFilesInteractor, false)
        InteractorExecutor.runWithoutParams(clearAllReceiptsInteractor, false)

    }
}
