package app.cards

/**
 * Default empty action.
 * Default onClick for TitleCopyIconCard. Tapping does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing; a single object keeps the same default reference on every recomposition.
     */
    override fun invoke() {}
}
