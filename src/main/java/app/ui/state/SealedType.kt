/*
 * A closed set of six singleton states, so a when over them can be exhaustive.
 */
package app.ui.state

sealed class SealedType {
    object StateA: SealedType()
    object StateB: SealedType()
    object StateC: SealedType()
    object StateD: SealedType()
    object StateE: SealedType()
    object StateF: SealedType()
}
