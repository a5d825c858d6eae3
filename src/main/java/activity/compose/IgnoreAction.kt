/*
 * A no-argument function object whose invoke performs no work and returns Unit.
 */
package activity.compose

object IgnoreAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
