/*
 * A description string paired with an integer order value.
 */
package app.dratevo

data class DefaultOrderedItem(
    val description: String,
    val order: Int
)
