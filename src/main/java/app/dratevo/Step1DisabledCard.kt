/*
 * Card content made of two description strings, a title and an integer order value.
 */
package app.dratevo

data class Step1DisabledCard(
    val description1: String,
    val description2: String,
    val order: Int,
    val title: String
)
