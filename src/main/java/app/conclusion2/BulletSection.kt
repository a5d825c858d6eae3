/*
 * A titled list of bullet strings; ConclusionReport holds three of them.
 */
package app.conclusion2

data class BulletSection(
    val title: String,
    val bullets: List<String>
)
