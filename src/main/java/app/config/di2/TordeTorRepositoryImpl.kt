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
    override suspend fun submitClaim(request: SubmitClaimRequestModel) {
        // The model is wrapped in a DTO before it reaches the network client.
        ssClient.submitClaim(SubmitClaimRequestDTO(request))
    }

    override suspend fun saveClaim(galreVik: GalreVikModel) {
        localStore.submit(galreVik)
    }
    override suspend fun getReceiptImages(key: String) = localStore.getByKey(key)
    override suspend fun fetchReceiptImage(key: String) = localStore.remove(key)
    override suspend fun saveReceipt(key: String, first: String, second: String, third: String) =
        localStore.register(key, first, second, third)
    override suspend fun fetchForUserKey(key: String) = localStore.delete(key)
    override suspend fun fetch(key: String) = localStore.fetch(key)

    override suspend fun saveReceipts(history: List<GalreVikReceiptModel>) {
        localStore.saveAll(history)
    }

    /**
     * Receipt members go to the in-memory cache; claim and history members go to the local store.
     */
    override fun getReceiptCount(): Int = memCache.getReceiptCount()

    override fun lastReceiptIndex(): Int = memCache.getReceiptCount()

    override fun getReceipt(index: Int) = memCache.getReceipt(index)

    /**
     * updateReceipt takes the receipt first and the index second, the reverse of this method.
     */
    override fun updateReceipt(index: Int, receipt: ReceiptModel) {
        updateReceipt(receipt, index)
    }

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
     * The receipt cache is reset before the local store state is read, and that state is not
     * returned.
     */
    override suspend fun uploadReceipts() {
        memCache.reset()
        localStore.getState()
    }
}
