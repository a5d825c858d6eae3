/*
 * Ignores the id string it receives; default for barcode detection.
 */
package app.melrabex.analytics

internal object NoOpMeldavexIdChange : (String) -> Unit {
    override fun invoke(meldavexId: String) {
        // No-op
    }
}
