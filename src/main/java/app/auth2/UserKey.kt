package app.auth2

/**
 * The stored medical-ID user key; an absent key parses to an empty one.
 */
data class UserKey(val value: String) {
    /** The member's key from their e-mail and names: the same member always gets the same uuid. */
    constructor(email: String?, firstName: String, lastName: String) :
        this(java.util.UUID.nameUUIDFromBytes("${email.orEmpty()}|$firstName|$lastName".lowercase().toByteArray()).toString())

    override fun toString(): String = value

    companion object {
        fun parse(text: String?): UserKey = UserKey(text ?: "")
    }
}
