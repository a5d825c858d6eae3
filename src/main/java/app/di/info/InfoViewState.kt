/*
 * Immutable state holding two strings, furtherInfo1 and furtherInfo2, each empty by default.
 */
package app.di.info

data class InfoViewState(
    val furtherInfo1: String = "",
    val furtherInfo2: String = ""
)
