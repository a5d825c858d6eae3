/*
 * Callback that does nothing; default for the can't-find-id camera callback.
 */
package app.melrabex.analytics

internal object NoOpCantFindIdClick : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
