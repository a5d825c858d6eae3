/*
 * A description paired with an integer order value.
 */
package booking

data class OrderedItem(
        val order: Int,
        val description:String
)
