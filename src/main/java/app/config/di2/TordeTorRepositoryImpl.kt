package app.config.di2

import com.mivania.tordetor.data.net.SubmitClaimRequestDTO
import app.factory.sessions.ReceiptStorage
import app.factory.sessions.RemoteDataSource
import app.claims.GalreVikModel
import app.claims.ReceiptModel
import app.claims.SubmitClaimRequestModel
import di.network.ClaimSubmitter
import app.repository.SyviNorRepository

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

    override suspend fun submit(galreVik: GalreVikModel) {
        localStore.submit(galreVik)
    }
    override suspend fun get(key: String) = localStore.getByKey(key)
    override suspend fun delete(key: String) = localStore.remove(key)
    override suspend fun update(key: String, first: String, second: String, third: String) =
        localStore.update(key, first, second, third)
    override suspend fun find(key: String) = localStore.find(key)
    override suspend fun fetch(key: String) = localStore.fetch(key)

    override suspend fun saveAll(history: List<GalreVikModel>) {
        localStore.saveAll(history)
    }

    /**
     * Receipt members go to the in-memory cache; claim and history members go to the local store.
     */
    override val receiptCount: Int
        get() = memCache.getReceiptCount()

    override fun getReceipt(index: Int) = memCache.getReceipt(index)

    /**
     * updateReceipt takes the receipt first and the index second, the reverse of this method.
     */
    override fun setReceipt(index: Int, receipt: ReceiptModel) {
        updateReceipt(receipt, index)
    }

    fun updateReceipt(receipt: ReceiptModel, index: Int) {
        memCache.setReceipt(receipt, index)
    }

    override fun addReceipt(receipt: ReceiptModel) {
        memCache.addReceipt(receipt)
    }

    override fun deleteReceipt(index: Int) {
        memCache.deleteReceipt(index)
    }

    override fun clearAll() {
        memCache.clearAll()
    }

    /**
     * The receipt cache is reset before the local store state is read, and that state is not
     * returned.
     */
    override suspend fun clearAndGetState() {
        memCache.reset()
        localStore.getState()
    }
}
