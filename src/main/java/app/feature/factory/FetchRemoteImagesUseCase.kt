package app.feature.factory

import android.graphics.Bitmap
import app.form.field.ImageListSource
import app.form.field.RemoteImageProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import kotlinx.coroutines.Deferred

class FetchRemoteImagesUseCase(
    private val remoteImageLocator: ImageListSource,
    private val remoteImageProvider: RemoteImageProvider,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Collection<Deferred<Bitmap?>>>(dispatcherProvider.dispatcher()) {

    /**
     * Starts one fetch per image id, in id order, and returns the Deferreds without awaiting them.
     * No ids gives an empty collection, and each result may be null.
     */
    override suspend fun execute(params: UseCaseParams) = remoteImageLocator.imageIds
        .map { id ->
            remoteImageProvider.fetchImage(id = id)
        }
}
