/*
 * Each of the three reads first casts the matching PartnerApi cache entry to its model type and
 * returns it unless the boolean asks for a reload. Otherwise it calls the matching PageSource
 * method, maps the result with transform, and writes the mapped value back to the cache before
 * returning it.
 */
package app.di.data

import app.meldavex.api.AccountApi
import app.meldavex.api.PartnerApi
import app.meldavex.model.CyteRelDetails
import app.meldavex.model.MeldavexActivityItem
import app.meldavex.model.MeldavexUserModel

/**
 * AccountApi over the remote PageSource, keeping the last user, activity history and partners in
 * the PartnerApi cache. A set boolean (a reload) always asks the remote source.
 */
class MeldavexRepositoryImpl(
    private val source: PageSource,
    private val store: PartnerApi
) : AccountApi {

    override suspend fun getUser(authorization: String, meldavexId: String, returnUnexpected: Boolean): MeldavexUserModel {
        // A null cache entry falls through to the remote call even when returnUnexpected is false.
        val cached = store.getPartnerSummary() as MeldavexUserModel?
        if (!returnUnexpected && cached != null) return cached
        // The cache is written only after fetch and transform succeed; if either throws, the old
        // entry stays.
        return source.fetch(authorization, meldavexId).transform().also { store.addPartner(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getActivityHistory(authorization: String, meldavexId: String, returnUnexpected: Boolean): List<MeldavexActivityItem> {
        // An unchecked cast of the cached list: the element type is not verified here.
        val cached = store.fetchPartnerDetails() as List<MeldavexActivityItem>?
        if (!returnUnexpected && cached != null) return cached
        return source.store(authorization, meldavexId).transform().also { store.updatePartners(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getPartners(authorization: String, returnPartners: Boolean): List<CyteRelDetails> {
        val cached = store.getPartnerIds() as List<CyteRelDetails>?
        if (!returnPartners && cached != null) return cached
        // The only read without a member id; authorization alone selects the partners.
        return source.remove(authorization).transform().also { store.savePartners(it) }
    }
}
