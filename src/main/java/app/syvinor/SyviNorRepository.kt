package app.syvinor

import app.claims.GalreVikModel
import app.claims.ReceiptModel
import app.claims.SubmitClaimRequestModel

/**
 * Snap-and-send receipts kept on the device until they are sent, and the claims built from them.
 */
interface SyviNorRepository {
    suspend fun submitClaim(request: SubmitClaimRequestModel)

    suspend fun saveClaim(claim: GalreVikModel)

    suspend fun saveReceipts(receipts: List<ReceiptModel?>)

    /** The stored receipts of a claim. */
    suspend fun getReceiptImages(claimUuid: String): Any?

    /** Removes one stored receipt and answers it. */
    suspend fun fetchReceiptImage(receiptUuid: String): Any?

    /** The claims stored for a user. */
    suspend fun fetchForUserKey(userUuid: String): Any?

    suspend fun saveReceipt(patientName: String, treatmentType: String, date: String, amount: String): Any?

    suspend fun fetch(claimUuid: String): Any?

    suspend fun uploadReceipts()

    fun getReceiptCount(): Int

    fun getReceipt(index: Int): ReceiptModel?

    fun updateReceipt(index: Int, receipt: ReceiptModel)

    fun saveReceipt(receipt: ReceiptModel)

    fun deleteReceipt(index: Int)

    fun clearReceipts()

    /** Index of the newest receipt, -1 when there is none. */
    fun lastReceiptIndex(): Int
}
