package app.di.core

/** What the full-screen receipt shows: its image, Idle until the bytes are loaded. */
data class CallToAction(
    val imageState: ReceiptImageState,
)
