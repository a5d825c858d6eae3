/*
 * One conclusion: bullet strings, a main text and an explanation that may be null.
 */
package app.conclusion2

data class Conclusion(
    val bullets: List<String>,
    val text: String,
    val explanation: String?
)
