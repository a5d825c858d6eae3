package app.model

/**
 * Represents what a URL resolves to: an in-app target or a plain URL.
 */
sealed class NavigationTarget {

    /** A URL without a matching in-app target. */
    data class Url(val url: String) : NavigationTarget()

    /** A URL that matches an in-app target. */
    data class InApp(val target: InAppTarget) : NavigationTarget()

    /**
     * Resolution is total: every input string maps to exactly one target.
     */
    companion object {
        /**
         * A null from InAppTarget.parse yields Url carrying the unchanged input.
         */
        fun parse(url: String): NavigationTarget = when (val t = InAppTarget.parse(url)) {
            null -> NavigationTarget.Url(url)   // no in-app target → plain URL
            else -> NavigationTarget.InApp(t)
        }
    }
}
