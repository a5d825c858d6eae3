package app.cards

/**
 * Handler that ignores clicks. instance is the one object used as a default.
 */
class NoOpClickAction : () -> Unit {
    companion object {
        val instance = NoOpClickAction()
    }

    override fun invoke() {
        // Does nothing
    }
}
