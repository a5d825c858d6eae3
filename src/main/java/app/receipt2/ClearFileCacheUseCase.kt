/*
 * Clears cached files by asking the file store to empty its Tordetor directory. The provider's
 * dispatcher is handed to the CoroutineUseCase base, and the use case returns nothing.
 */
package app.receipt2

import app.data.FileStore
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class ClearFileCacheUseCase(
    private val fileDataService: FileStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(
    dispatcher = dispatcherProvider.dispatcher()
) {
    override suspend fun doWork(params: UseCaseParams) {
        clearFileCache(params)
    }

    private suspend fun clearFileCache(params: UseCaseParams) {
        fileDataService.clearTordetorDirectory()
    }
}
