package app.model

/**
 * The dark-mode choice, stored by its value.
 */
enum class DarkModeSetting(val value: Int) {
    SYSTEM_SETTINGS(0)
}
