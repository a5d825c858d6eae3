/*
 * Holds the optional title and info text of a centre header.
 */
package app.dynamic

data class CentreHeaderViewState(
    val title: String?,
    val info: String?
) : ViewState
