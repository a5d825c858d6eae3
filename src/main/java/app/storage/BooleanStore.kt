package app.storage

/**
 * A local store of named on/off flags (the development flags of the debug menu).
 */
interface BooleanStore {
    fun get(key: String): Boolean

    fun set(key: String, value: Boolean)
}
