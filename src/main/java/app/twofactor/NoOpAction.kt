/*
 * Function object that does nothing, used as a default callback.
 */
package app.twofactor

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
