package lookup

import maintenance2.ItemType

/**
 * Reads a notice type from the backend's text, ignoring case.
 */
object ItemTypeLookup {
    fun fromValue(value: String): ItemType =
        ItemType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ItemType.UNKNOWN
}
