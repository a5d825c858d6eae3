/*
 * Validates a stored claim, turns it and its receipts into GalreVik models, submits them through
 * SubmitClaimInteractor and records the claim in history through SaveClaimUseCase. execute runs
 * these steps in order, wraps each in runCatching, and maps the step that failed to a
 * SubmitResult. Build or submit failures become SentFailed, while failures after a successful
 * submission become SaveFailed. Results that carry a patient type and receipt count get them from
 * fetchAndInvoke.
 */
package app.claim

import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import app.claims.PolicyHolderDetailsModel
import app.claims.ReceiptModel
import app.claims.StoreAndSubmitParams
import app.claims.SubmitResult
import app.common3.DispatcherProvider
import app.data.DateTimeRepository
import app.data.FileStore
import app.data.UserKeyRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.invokeWithoutParams
import ie.mivania.tordetor.domain.exceptions.ClaimMissingParametersException
import ie.mivania.tordetor.domain.exceptions.ClaimMissingPartnerIdException
import ie.mivania.tordetor.domain.exceptions.ClaimMissingPolicyHolderException
import ie.mivania.tordetor.domain.exceptions.ClaimMissingPolicyNumberException
import ie.mivania.tordetor.domain.exceptions.ClaimMissingTreatmentCodeException
import ie.mivania.tordetor.domain.exceptions.ReceiptFileNotFoundException
import ie.mivania.tordetor.domain.exceptions.ReceiptMissingFilePathException
import ie.mivania.tordetor.domain.exceptions.SSEmptyReceiptsSubmittedException
import text.IdGenerator

class SubmitClaimUseCase(
    private val userKeyRepository: UserKeyRepository,
    private val dateTimeRepository: DateTimeRepository,
    private val saveClaimInHistoryInteractor: SaveClaimUseCase,
    private val submitClaimInteractor: SubmitClaimInteractor,
    private val getPolicyHolderDetailsInteractor: PersonPoliciesUseCase,
    private val getPatientTypeInteractor: DependantTypeUseCase,
    private val getReceiptCountForClaimInteractor: SyviNorUseCase,
    private val uuidFactory: IdGenerator,
    private val fileDataService: FileStore,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<StoreAndSubmitParams, SubmitResult>(
    dispatcher = dispatcherProvider.dispatcher()
) {

    /**
     * An empty receipt list is the only input rejected by a thrown exception, and it is checked
     * after the policy holder details and user key are fetched, so those calls still run. Errors
     * from those first two calls are not caught here and reach the caller.
     */
    override suspend fun execute(params: StoreAndSubmitParams): SubmitResult {
        val policyHolderDetails = getPolicyHolderDetailsInteractor.invokeWithoutParams(false)
        val person = policyHolderDetails.personId
        val userUuid = userKeyRepository.getUserKey().toString()
        if (params.receipts.isEmpty()) throw SSEmptyReceiptsSubmittedException

        // A validation failure here returns SentFailed before any submission is attempted.
        val claim = kotlin.runCatching { buildClaim(userUuid, policyHolderDetails, params) }.getOrElse { e ->
            return invokeOnError(person, params, e)
        }
        // map stops at the first invalid receipt, so one bad receipt fails the whole claim;
        // claim.claimUuid links every receipt to this claim.
        val claimReceipts = kotlin.runCatching { params.receipts.map { buildReceipt(claim.claimUuid, userUuid, it) } }.getOrElse { e ->
            return invokeOnError(person, params, e)
        }
        kotlin.runCatching {
            submitClaimInteractor(SubmitClaimParams(claim, claimReceipts), false)
        }.getOrElse { e ->
            return invokeOnError(person, params, e)
        }
        // Submission has already succeeded here, so a history save failure is reported as
        // SaveFailed, which carries no patient type or receipt count.
        kotlin.runCatching {
            saveClaimInHistoryInteractor(SaveClaimParams(claim, claimReceipts), false)
        }.getOrElse { e ->
            return SubmitResult.SaveFailed(e)
        }
        // If the patient type or receipt count lookup fails after both submit and save succeeded,
        // the outcome is still SaveFailed.
        return kotlin.runCatching {
            fetchAndInvoke(person, params) { patientType, receiptCount -> SubmitResult.Success(patientType, receiptCount) }
        }.getOrElse { e -> SubmitResult.SaveFailed(e) }
    }

    /**
     * Rejects a null or empty bank account and the "-1" sentinel for person id or policy id. Only
     * the first policy is used, so a holder with no policies fails with
     * ClaimMissingPolicyNumberException.
     */
    private fun buildClaim(userUuid: String, policyHolderDetails: PolicyHolderDetailsModel, params: StoreAndSubmitParams): GalreVikModel {
        if (params.bankAccount.isNullOrEmpty()) throw ClaimMissingParametersException()
        if (policyHolderDetails.personId == "-1") throw ClaimMissingPolicyHolderException()
        val policy = policyHolderDetails.policies.firstOrNull()?.policyId
        if (policy == null || policy == "-1") throw ClaimMissingPolicyNumberException()
        val submittedTime = dateTimeRepository.currentTimeMillis()
        val receiptsText = describeReceipts(params.receipts)
        val claimTotal = params.claimTotal.toString()
        return GalreVikModel(
            claimUuid = params.claimUuid,
            userUuid = userUuid,
            claimSummary = receiptsText,
            claimTotal = claimTotal,
            policyHolderPartnerId = policyHolderDetails.personId,
            policyNumber = policy,
            email = policyHolderDetails.email,
            bankAccount = params.bankAccount,
            sentTime = submittedTime,
            advisoryConsented = params.isAdvisoryConsent,
            surveyConsented = params.isSurveyConsent,
            directMarketingConsented = params.isDirectConsent,
        )
    }

    /**
     * The summary starts with the receipt count and adds a plural s only when there is more than
     * one receipt, then lists each treatment type text joined by commas; with two receipts, 2 is
     * followed by the s.
     */
    private fun describeReceipts(receipts: List<ReceiptModel>): String =
        "${receipts.size} %s${if (receipts.size > 1) "s" else ""}: " +
                receipts.joinToString(", ") { it.treatmentTypeText }

    /**
     * Checks run in the order partner id, treatment code, image path, so the first missing field
     * decides which exception is thrown.
     */
    private fun buildReceipt(claimUuid: String, userUuid: String, receipt: ReceiptModel): GalreVikReceiptModel {
        if (receipt.partnerId == "-1") throw ClaimMissingPartnerIdException()
        if (receipt.treatmentTypeCode == "-1") throw ClaimMissingTreatmentCodeException(receipt.treatmentTypeText)
        if (receipt.receiptImagePath == null) throw ReceiptMissingFilePathException()
        // uuidFactory is asked for a new id for each receipt, the image file is read while
        // building, and a missing patient name becomes an empty string.
        return GalreVikReceiptModel(
            receiptUuid = uuidFactory.generate(),
            associatedClaimUuid = claimUuid,
            userUuid = userUuid,
            dateTime = receipt.date,
            amount = receipt.amount,
            otherInsurerAmount = receipt.otherInsurerAmount,
            treatmentTypeCode = receipt.treatmentTypeCode,
            treatmentTypeText = receipt.treatmentTypeText,
            thumbnailImageBase64 = readReceiptFile(receipt),
            partnerId = receipt.partnerId,
            patientName = receipt.patientName.orEmpty(),
        )
    }

    /**
     * Any Exception from the read is rethrown as ReceiptFileNotFoundException with the original as
     * its cause; buildReceipt has already rejected a null path before this runs.
     */
    private fun readReceiptFile(receipt: ReceiptModel): String = try {
        fileDataService.readTordetorFile(receipt.receiptImagePath)
    } catch (e: Exception) {
        throw ReceiptFileNotFoundException(receipt.receiptImagePath!!, e)
    }

    /**
     * Wraps the original error in SentFailed. If a lookup in fetchAndInvoke throws, that newer
     * exception replaces the original and leaves execute uncaught.
     */
    private suspend fun invokeOnError(person: String, params: StoreAndSubmitParams, error: Throwable): SubmitResult =
        fetchAndInvoke(person, params) { patientType, receiptCount -> SubmitResult.SentFailed(error, patientType, receiptCount) }

    private suspend fun fetchAndInvoke(
        person: String,
        params: StoreAndSubmitParams,
        onResult: (patientType: String, receiptCount: Int) -> SubmitResult,
    ): SubmitResult {
        // Patient type comes from the person id and the submitted receipts. The receipt count is
        // looked up by claim UUID, and the two lookups run one after the other.
        val patientType = getPatientTypeInteractor(DependantTypeParams(person, params.receipts), false)
        val receiptCount = getReceiptCountForClaimInteractor(params.claimUuid, false)
        return onResult(patientType, receiptCount)
    }
}
