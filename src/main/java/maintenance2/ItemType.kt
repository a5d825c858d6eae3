package maintenance2

/**
 * The kind of a maintenance notice; values the app does not know become UNKNOWN.
 */
enum class ItemType {
    MAINTENANCE,
    UPGRADE,
    SERVICE_ACTIVATION,
    UNKNOWN
}
