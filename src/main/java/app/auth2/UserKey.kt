package app.auth2

/**
 * The stored medical-ID user key; an absent key parses to an empty one.
 */
data class UserKey(val value: String) {
    override fun toString(): String = value

    companion object {
        fun parse(text: String?): UserKey = UserKey(text ?: "")
    }
}
