/*
 * Callback that does nothing; default for the camera's valid-scan handler.
 */
package app.melrabex.analytics

internal object NoOpScanClick : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
