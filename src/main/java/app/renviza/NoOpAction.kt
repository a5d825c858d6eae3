/*
 * Shared function object whose invoke does nothing, usable as a default callback.
 */
package app.renviza

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
