/*
 * A singleton callback whose invocation does nothing and yields Unit.
 */
package activity.compose

object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
