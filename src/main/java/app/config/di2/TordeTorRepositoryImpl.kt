/*
 * Implements SyviNorRepository purely by delegation and holds no state of its own. Suspend methods
 * go to the local store or, for claim submission, to the ClaimSubmitter, after wrapping the model
 * in a DTO. The plain index-based receipt methods work on the in-memory ReceiptStorage. The two
 * groups share nothing here, so writes to memCache don't reach localStore unless a caller moves
 * them across, for example through saveReceipts.
 */
package app.config.di2

import com.mivania.tordetor.data.net.SubmitClaimRequestDTO
import app.factory.sessions.ReceiptStorage
import app.factory.sessions.RemoteDataSource
import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import app.claims.ReceiptModel
import app.claims.SubmitClaimRequestModel
import di.network.ClaimSubmitter
import app.syvinor.SyviNorRepository

/**
 * Composes the in-memory receipt cache and the local store into a single [SyviNorRepository].
 */
class TordeTorRepositoryImpl(
    private val memCache: ReceiptStorage,
    private val ssClient: ClaimSubmitter,
    private val localStore: RemoteDataSource,
) : SyviNorRepository {
    /**
     * The model is wrapped in SubmitClaimRequestDTO before it is handed to the network client.
     */
    override suspend fun submitClaim(request: SubmitClaimRequestModel) {
        ssClient.submitClaim(SubmitClaimRequestDTO(request))
    }

    override suspend fun saveClaim(claim: GalreVikModel) {
        localStore.submit(claim)
    }
    /**
     * These one-line overrides forward to RemoteDataSource methods whose names differ from the
     * overrides, e.g. fetchReceiptImage calls remove and fetchForUserKey calls delete.
     */
    override suspend fun getReceiptImages(claimUuid: String) = localStore.getByKey(claimUuid)
    override suspend fun fetchReceiptImage(receiptUuid: String) = localStore.remove(receiptUuid)
    override suspend fun saveReceipt(claimUuid: String, userUuid: String, dateTime: String, amount: String) =
        localStore.register(claimUuid, userUuid, dateTime, amount)
    override suspend fun fetchForUserKey(userUuid: String) = localStore.delete(userUuid)
    override suspend fun fetch(claimUuid: String) = localStore.fetch(claimUuid)

    override suspend fun saveReceipts(receipts: List<GalreVikReceiptModel>) {
        localStore.saveAll(receipts)
    }

    /**
     * Reads the count straight from memCache each time and caches nothing.
     */
    override fun getReceiptCount(): Int = memCache.getReceiptCount()

    override fun lastReceiptIndex(): Int = memCache.getReceiptCount()

    override fun getReceipt(index: Int) = memCache.getReceipt(index)

    /**
     * Forwards to the public overload below, which takes the same arguments in the opposite order.
     */
    override fun updateReceipt(index: Int, receipt: ReceiptModel) {
        updateReceipt(receipt, index)
    }

    /**
     * Writes through to memCache.setReceipt with the receipt first and the index second.
     */
    fun updateReceipt(receipt: ReceiptModel, index: Int) {
        memCache.setReceipt(receipt, index)
    }

    override fun saveReceipt(receipt: ReceiptModel) {
        memCache.addReceipt(receipt)
    }

    override fun deleteReceipt(index: Int) {
        memCache.deleteReceipt(index)
    }

    override fun clearReceipts() {
        memCache.clearAll()
    }

    /**
     * The in-memory receipts are reset first, and only then is the local store asked for its
     * state.
     */
    override suspend fun uploadReceipts() {
        memCache.reset()
        localStore.getState()
    }
}
