package app.cards

/**
 * Default onClick for TitleCopyIconCardBody. Tapping does nothing.
 */
val NoOpClickAction : () -> Unit = {}
