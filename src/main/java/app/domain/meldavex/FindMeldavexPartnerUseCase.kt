package app.domain.meldavex

import app.common3.DispatcherProvider
import app.meldavex.model.CyteRelDetails
import app.usecase2.CoroutineUseCase
import app.usecase2.executeWithoutParams
import com.mivania.meldavex.domain.exceptions.MeldavexPartnerNotFoundException

class FindMeldavexPartnerUseCase(
    private val getMeldavexPartnersDetails: GetMeldavexPartnersDetails,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Int, CyteRelDetails>(dispatcherProvider.dispatcher()) {

    /**
     * Returns the first partner whose id matches and throws MeldavexPartnerNotFoundException when
     * none does. Only partners returned by GetMeldavexPartnersDetails can be found.
     */
    override suspend fun execute(id: Int): CyteRelDetails {
        val partners = getMeldavexPartnersDetails.executeWithoutParams(false)

        return partners.firstOrNull { it.cyteRel.id == id }
            ?: throw MeldavexPartnerNotFoundException()
    }
}
