/*
 * Holds the tiles to show; a state made without arguments has no items.
 */
package app.obmedex

data class TordaVelViewState(
    val items: List<ObmeDexItem> = emptyList(),
)
