package app.cards

/**
 * Default empty callback.
 */
object NoOpCallback : () -> Unit {
    /**
     * Does nothing; a single object keeps the same default reference on every recomposition.
     */
    override fun invoke() {}
}
