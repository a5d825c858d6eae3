/*
 * Holds the development flags to show, empty by default.
 */
package telvinex

data class TelviNexViewState(
    val developmentFlags: List<DevelopmentFlagViewState> = emptyList()
)
