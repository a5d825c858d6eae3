/*
 * Function object that accepts a string and does nothing; serves as a no-op callback.
 */
package traversal.ui

@Suppress("EmptyMethod")
object EmptyStringHandler: (String) -> Unit {
    override operator fun invoke(text: String) {
    }
}
