/*
 * A titled group of conclusions; the list itself may be null, which is distinct from an empty
 * list.
 */
package app.conclusion2

data class ConclusionSection(
    val title: String,
    val conclusions: List<Conclusion>?
)
