/*
 * Click handler whose one shared instance does nothing when invoked.
 */
package app.cards

class NoOpIconAction : () -> Unit {
    companion object {
        val instance = NoOpIconAction()
    }

    override fun invoke() {
        // Does nothing
    }
}
