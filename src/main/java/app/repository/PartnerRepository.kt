package app.repository

import app.data.UserDetailsStore
import app.storage.JwtTokenLocalStore

/**
 * Holds no state itself: group and partner IDs are read from and written to jwtTokenLocalStore on
 * every access.
 */
class PartnerRepository(private val jwtTokenLocalStore: JwtTokenLocalStore) : UserDetailsStore {
    override var groupId: String?
        get() = jwtTokenLocalStore.groupId
        set(groupId) {
            jwtTokenLocalStore.groupId = groupId
        }

    override var partnerId: String?
        get() = jwtTokenLocalStore.partnerId
        set(partnerId) {
            jwtTokenLocalStore.partnerId = partnerId
        }

    override fun setGroupSchemeId(groupSchemeId: String) {
        jwtTokenLocalStore.setGroupSchemeId(groupSchemeId)
    }

    override fun getGroupSchemeId(): String? = jwtTokenLocalStore.getGroupSchemeId()
}
