/*
 * Builds the ClaimsData returned by doWork. It loads the person, stores a UserKey made from their
 * email and names, and fetches the claim summaries. Each summary is turned into ClaimData with its
 * receipt names, and the list is sorted and trimmed. The receipt flag and two remote config values
 * complete the result. Every step runs one after another, so the key is stored before the claims
 * are requested.
 */
package claims

import app.auth2.UserKey
import app.claim.ReceiptImagesUseCase
import app.claim.UserKeyUseCase
import app.claims.GalreVikDetailsModel
import app.claims.GalreVikModel
import app.claims.usecase.StoreUserKeyUseCase
import app.common3.DispatcherProvider
import app.person2.GetPersonInteractor
import app.syvinor.SSRemoteConfigRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class ClaimSummaryUseCase(
    private val getPersonInteractor: GetPersonInteractor,
    private val hasReceiptsInteractor: HasSnapReceiptsUseCase,
    private val saveUserIdKeyInteractor: StoreUserKeyUseCase,
    private val getGalreVikInteractor: UserKeyUseCase,
    private val getReceiptsForClaimInteractor: ReceiptImagesUseCase,
    private val getSSRemoteConfigRepository: SSRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, ClaimsData>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): ClaimsData {

        val personResponseModel = InteractorExecutor.execute(getPersonInteractor, false)

        // Missing first or last names become empty strings, so UserKey always gets non-null names;
        // email is passed through unchanged.
        val userKey = UserKey(
            email = personResponseModel.email,
            firstName = personResponseModel.firstName ?: "",
            lastName = personResponseModel.lastName ?: ""
        )

        saveUserIdKeyInteractor.withDispatcher(userKey, false)

        val galreVikModels = InteractorExecutor.execute(getGalreVikInteractor, false)

        // Each claim triggers its own receipt lookup in buildClaimSummary, so N claims cost N more
        // calls, made in turn before sorting.
        val claimDataList = galreVikModels.map { buildClaimSummary(it) }
        // Sorting comes before take, so with 15 claims the ten newest are kept and the five oldest
        // dropped; with ten or fewer, all are kept.
        val sortedClaims = claimDataList.sortedWith(ClaimDateComparator())
            .take(10)

        val hasReceipts = InteractorExecutor.execute(hasReceiptsInteractor, false)

        // The remote config is read once for the banner and again for the button flag.
        return ClaimsData(
            hasReceipts,
            sortedClaims,
            getSSRemoteConfigRepository.getConfig().announcementBanner,
            getSSRemoteConfigRepository.getConfig().claimButtonEnabled
        )
    }


    /**
     * Copies the id, bank account, sent time and total from one summary, and adds the receipts
     * looked up by that claim's UUID.
     */
    private suspend fun buildClaimSummary(claimSummary: GalreVikModel): ClaimData {

        val claimUuid = claimSummary.claimUuid
        val bankAccount = claimSummary.bankAccount
        val sentTime = claimSummary.sentTime
        val claimTotal = claimSummary.claimTotal.toFloat()

        // An empty result here gives the claim an empty receipt list rather than an error.
        val claimDetailsModels = getReceiptsForClaimInteractor.withDispatcher(claimSummary.claimUuid, false)

        val receiptDataList = claimDetailsModels.map {
            toReceiptItem(it)
        }

        return ClaimData(
            claimUuid,
            bankAccount,
            sentTime,
            claimTotal,
            receiptDataList
        )
    }

    private fun toReceiptItem(claimDetailsModel: GalreVikDetailsModel): ReceiptModel {
        // Only the receipt's treatment name is carried over from each details model.
        return ReceiptModel(claimDetailsModel.receipt.treatmentTypeText)
    }

    companion object

    // Newest claims first.
    private class ClaimDateComparator : Comparator<ClaimData> {
        /**
         * Passing o2 before o1 reverses the natural order: for timestamps 100 and 200,
         * compare(100-claim, 200-claim) is positive, so the 200 claim sorts first.
         */
        override fun compare(o1: ClaimData, o2: ClaimData): Int {
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }

}
