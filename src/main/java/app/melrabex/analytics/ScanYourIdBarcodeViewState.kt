/*
 * Immutable screen state, handed to ScanYourIdBarcodeComposeView as vmState.
 */
package app.melrabex.analytics

data class ScanYourIdBarcodeViewState(
    val isValidMeldavexId: Boolean? = null,
    val meldavexId: String = "",
)
