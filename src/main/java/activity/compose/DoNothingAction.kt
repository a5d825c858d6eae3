/*
 * A singleton no-argument callback that returns Unit and has no effect.
 */
package activity.compose

object DoNothingAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
