package commonservices

import resources.StaticResProvider
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel
import app.common3.DispatcherProvider
import app.meldavex.api.MeldavexHeroApi
import app.profile.GetBasicUserInfoInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.awaitResult

class MelraBexUseCase(
    private val meldavexClient: MeldavexHeroApi,
    private val resourceProvider: StaticResProvider,
    private val getUserInfo: GetBasicUserInfoInteractor,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<MeldavexMelraBexModel, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: MeldavexMelraBexModel) = submitNomination(params)

    /**
     * The user info must be fetched first, because its auth token is needed for the request.
     */
    private suspend fun submitNomination(model: MeldavexMelraBexModel) {
        val userInfo = getUserInfo.awaitResult(false)
        // The submitter's barcode always comes from the resource provider, overwriting the model's;
        // the first name is the one the caller filled in from the person's profile.
        val modelInfo = model.copy(
            yourFirstName = model.yourFirstName,
            yourMeldavexBarcode = resourceProvider.getEmailBarcodeText(),
        )
        meldavexClient.melraBex(userInfo.authToken, modelInfo)
    }
}
