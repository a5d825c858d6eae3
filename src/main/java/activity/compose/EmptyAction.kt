/*
 * A stateless object usable as a callback that does nothing when invoked.
 */
package activity.compose

object EmptyAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
