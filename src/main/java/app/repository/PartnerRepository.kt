/*
 * Implements UserDetailsStore by passing every group, partner and group scheme id read and write
 * straight to JwtTokenLocalStore, with no caching of its own.
 */
package app.repository

import app.data.UserDetailsStore
import app.storage.JwtTokenLocalStore

class PartnerRepository(private val jwtTokenLocalStore: JwtTokenLocalStore) : UserDetailsStore {
    override fun getGroupId(): String? = jwtTokenLocalStore.groupId

    override fun setGroupId(groupId: String?) {
        jwtTokenLocalStore.groupId = groupId
    }

    override fun getPartnerId(): String? = jwtTokenLocalStore.partnerId

    override fun setPartnerId(partnerId: String?) {
        jwtTokenLocalStore.partnerId = partnerId
    }

    /**
     * Unlike the other two setters, this one takes a non-null String.
     */
    override fun setGroupSchemeId(groupSchemeId: String) {
        jwtTokenLocalStore.setGroupSchemeId(groupSchemeId)
    }

    override fun getGroupSchemeId(): String? = jwtTokenLocalStore.getGroupSchemeId()
}
