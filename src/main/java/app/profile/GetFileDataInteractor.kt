/*
 * Use case that reads a stored file's text by name through FileStore.readTordetorFile and passes
 * on its nullable result unchanged, so callers have to handle null.
 */
package app.profile

import app.data.FileStore
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetFileDataInteractor(val fileDataService: FileStore, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<String, String?>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: String): String? {
        return getFileData(params)
    }

    suspend fun getFileData(fileName: String): String? {
        return fileDataService.readTordetorFile(fileName)
    }
}
