package app.cards

/**
 * Handler that ignores clicks. instance is the one object used as a default.
 * Default onClick for TitleCopyIconCardBody. Tapping does nothing.
 */
class NoOpClickAction : () -> Unit {
    companion object {
        val instance = NoOpClickAction()
    }

    override fun invoke() {
        // Does nothing
    }
}
