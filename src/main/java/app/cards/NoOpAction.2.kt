package app.cards

/**
 * Default onClick for TitleCopyIconCard. Tapping does nothing.
 */
val NoOpAction : () -> Unit = {}
