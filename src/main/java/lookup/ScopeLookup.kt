package lookup

/**
 * Reads a maintenance scope from the backend's text; blank scopes are dropped.
 */
object ScopeLookup {
    fun fromValue(value: String): String? = value.trim().uppercase().ifEmpty { null }
}
