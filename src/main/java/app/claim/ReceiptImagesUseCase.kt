/*
 * Given a string key, fetches its receipt images from the repository and pairs each image model
 * with what the cached-file interactor returns for its base64 thumbnail. The repository's order is
 * kept, and thumbnails are handled one after another inside map, so n images make n interactor
 * calls.
 */
package app.claim

import app.claims.GalreVikDetailsModel
import app.common3.DispatcherProvider
import app.profile.GetCachedFileDataInteractor
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class ReceiptImagesUseCase(
    private val syviNorRepository: SyviNorRepository,
    private val decodeImage64Interactor: GetCachedFileDataInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, List<GalreVikDetailsModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: String): List<GalreVikDetailsModel> {

        return syviNorRepository.getReceiptImages(parameters).map { imageModel ->
            GalreVikDetailsModel(
                imageModel,
                decodeImage64Interactor.withDispatcher(imageModel.thumbnailImageBase64, false)
            )
        }

    }
}
