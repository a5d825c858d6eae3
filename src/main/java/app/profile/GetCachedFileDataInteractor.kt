/*
 * Use case that turns a string into bytes with FileStore.decodeBase64 on the configured
 * dispatcher.
 */
package app.profile

import app.data.FileStore
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetCachedFileDataInteractor(val fileDataService: FileStore, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<String, ByteArray>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: String): ByteArray {
        return getCachedFileData(params)
    }

    /**
     * Unlike GetFileDataInteractor, this returns non-null bytes. params is the base64 file
     * data.
     */
    suspend fun getCachedFileData(fileName: String): ByteArray {
        // The argument goes straight to decodeBase64, so it is treated as encoded content rather
        // than a name to look up.
        return fileDataService.decodeBase64(fileName)
    }
}
