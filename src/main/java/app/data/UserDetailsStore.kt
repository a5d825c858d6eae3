package app.data

/**
 * Stores the member's partner, group and group-scheme ids read from the id token.
 */
interface UserDetailsStore {
    var groupId: String?

    var partnerId: String?

    fun setGroupSchemeId(groupSchemeId: String)

    fun getGroupSchemeId(): String?
}
