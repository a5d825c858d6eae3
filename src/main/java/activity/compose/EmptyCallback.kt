/*
 * A shared no-op lambda object that returns Unit on every invocation.
 */
package activity.compose

object EmptyCallback : () -> Unit {
    override fun invoke(): Unit = Unit
}
