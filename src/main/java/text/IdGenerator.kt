package text

/**
 * Makes a new unique identifier on every call.
 */
interface IdGenerator {
    fun generate(): String
}
