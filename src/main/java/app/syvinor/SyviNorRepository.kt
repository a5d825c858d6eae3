package app.syvinor

import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import app.claims.ReceiptModel
import app.claims.SubmitClaimRequestModel

/**
 * Snap-and-send receipts kept on the device until they are sent, and the claims built from them.
 */
interface SyviNorRepository {
    suspend fun submitClaim(request: SubmitClaimRequestModel)

    suspend fun saveClaim(claim: GalreVikModel)

    suspend fun saveReceipts(receipts: List<GalreVikReceiptModel>)

    /** The stored receipts of a claim. */
    suspend fun getReceiptImages(claimUuid: String): List<GalreVikReceiptModel>

    /** One stored receipt. */
    suspend fun fetchReceiptImage(receiptUuid: String): GalreVikReceiptModel

    /** The claims stored for a user. */
    suspend fun fetchForUserKey(userUuid: String): List<GalreVikModel>

    /** Whether a stored receipt already matches these values. */
    suspend fun saveReceipt(claimUuid: String, userUuid: String, dateTime: String, amount: String): Boolean

    /** How many receipts are stored for a claim. */
    suspend fun fetch(claimUuid: String): Int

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
