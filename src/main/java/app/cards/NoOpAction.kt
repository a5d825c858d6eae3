package app.cards

/**
 * Default empty action.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing; a single object keeps the same default reference on every recomposition.
     */
    override fun invoke() {}
}
