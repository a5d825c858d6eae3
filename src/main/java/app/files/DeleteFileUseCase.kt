/*
 * Deletes a stored file by name on the dispatcher given to the base use case. execute forwards its
 * input to deleteFile, which hands the name to the file store.
 */
package app.files

import app.data.FileStore
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

class DeleteFileUseCase(
    private val fileDataService: FileStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: String) {
        return deleteFile(input)
    }

    suspend fun deleteFile(fileName: String) {
        fileDataService.deleteFileAtPath(fileName)
    }
}
