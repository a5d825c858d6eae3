/*
 * Implements the PageSource and MeldavexHeroApi calls on the retrofit API, turning each reply into
 * either a returned body or a thrown exception. Two call styles are used: fetch, addMeldavexId and
 * melraBex call api directly and switch on response.code(), while remove, claimVoucher, store and
 * saveRewardStatus pass their call to RetryingRequest together with the shared networkObserver.
 * store checks the status code of the Response it gets back, like the direct calls do. The class
 * keeps no mutable state beyond its three injected collaborators, so calls need no particular
 * order.
 */
package app.di.data

import app.melrabex.summary.MelraBexSummaryFormatter
import app.meldavex.api.MeldavexHeroApi
import app.rewards.HeroNominationFactory
import app.util.RetryingRequest
import com.mivania.meldavex.data.dto.MeldavexActivityFeedResponseDTO
import com.mivania.meldavex.data.dto.MeldavexPartnersResponseDTO
import com.mivania.meldavex.data.dto.MeldavexUserRequestDTO
import com.mivania.meldavex.data.net.MeldaVexApiV3
import com.mivania.meldavex.domain.exceptions.NominationNotFoundException
import com.mivania.meldavex.domain.exceptions.MeldavexIdDontMatchDetailsException
import com.mivania.meldavex.domain.exceptions.MeldavexUserNetworkException
import com.mivania.meldavex.domain.exceptions.MeldavexUserNotFoundException
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel
import ie.mivania.commonDomain.exceptions.FailedRequest
import app.network.NetworkObserver
import resources.StaticResProvider
import retrofit2.Response

/**
 * Remote data source for the meldavex API.
 *
 * Maps the HTTP status codes of the API responses onto domain exceptions.
 *
 * @property api The retrofit meldavex API
 * @property resourceProvider Supplies values added to hero nomination requests
 * @property networkObserver Passed to the request helpers that run the calls
 */
class MeldavexRemoteRepository(
    private val api: MeldaVexApiV3,
    private val resourceProvider: StaticResProvider,
    private val networkObserver: NetworkObserver
) : PageSource, MeldavexHeroApi {

    override suspend fun fetch(firstName: String, secondName: String): MeldavexUserRequestDTO {
        val userResponse: Response<MeldavexUserRequestDTO> = api.meldavexUser(firstName, secondName)

        // Only 200 falls through; for example, a 500 reply becomes
        // MeldavexUserNetworkException(500).
        when (userResponse.code()) {
            200 -> Unit
            404 -> throw MeldavexUserNotFoundException()
            else -> throw MeldavexUserNetworkException(userResponse.code())
        }

        // The !! means a 200 reply without a body throws NullPointerException instead of a domain
        // exception.
        return userResponse.body()!!
    }

    override suspend fun addMeldavexId(
        firstName: String,
        secondName: String,
        meldaVexId: String
    ) {
        val userResponse = api.addMeldavexId(firstName, secondName, meldaVexId)

        when (userResponse.code()) {
            200 -> Unit
            // A 400 is reported as the id not matching the names; every other non-200 code, 404
            // included, is carried in MeldavexUserNetworkException.
            400 -> throw MeldavexIdDontMatchDetailsException()
            else -> throw MeldavexUserNetworkException(userResponse.code())
        }
    }

    /**
     * Returns whatever executeWithRetry yields for the getCategories call, with the token passed
     * unchanged.
     */
    override suspend fun remove(token: String): MeldavexPartnersResponseDTO =
        RetryingRequest.executeWithRetry(
            networkObserver = networkObserver,
            request = { api.getCategories(token) }
        )

    override suspend fun melraBex(token: String, model: MeldavexMelraBexModel) {
        val formattedSummary = MelraBexSummaryFormatter.formatSummary(model)
        // The formatted summary becomes the email body, and the sender address and subject are
        // read from resourceProvider on each call.
        val request = HeroNominationFactory.createMelraBexRequest(
            emailBody = formattedSummary,
            fromMail = resourceProvider.getEmailFromAddress(),
            subject = resourceProvider.getEmailSubject()
        )

        val userResponse = api.nominateMeldavexHero(token, request)

        // Success here is 201, not 200, so a 200 reply is thrown as MeldavexUserNetworkException.
        when (userResponse.code()) {
            201 -> Unit
            404 -> throw NominationNotFoundException()
            else -> throw MeldavexUserNetworkException(userResponse.code())
        }
    }

    /**
     * The return value is the result of transform() applied to what executeWithRetry hands back.
     */
    override suspend fun claimVoucher(nominationToken: String, voucherCode: String, id: Int) =
        RetryingRequest.executeWithRetry(networkObserver = networkObserver) {
            api.claimVoucher(
                token = nominationToken,
                personId = voucherCode,
                voucherId = id
            )
        }.transform()

    override suspend fun store(
        firstNameUser: String,
        secondNameFeed: String
    ): MeldavexActivityFeedResponseDTO {

        // executeChecked gives back the Response itself, so its status code can be switched on
        // below; the third feed argument is always null here.
        val response = RetryingRequest.executeChecked(networkObserver = networkObserver) {
            api.getActivityFeed(firstNameUser, secondNameFeed, null)
        }

        // Failures here raise FailedRequest rather than the MeldavexUserNetworkException that the
        // other calls throw.
        when (response.code()) {
            200 -> Unit
            // A missing feed is returned as an empty one
            404 -> return MeldavexActivityFeedResponseDTO(
                activityFeed = emptyList()
            )

            else -> throw FailedRequest(response.code())
        }

        // Reached only on 200, and a missing body then throws NullPointerException.
        return response.body()!!
    }

    override suspend fun saveRewardStatus(token: String, action: String) {
        // Any value from executeWithRetry is discarded, so this function returns Unit.
        RetryingRequest.executeWithRetry(
            networkObserver = networkObserver,
            request = { api.saveRewardStatus(token, action) }
        )
    }
}
