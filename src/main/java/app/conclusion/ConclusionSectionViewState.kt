package app.conclusion

import app.conclusion2.ConclusionSection

/**
 * The state of the UI. It wraps [ConclusionSection] and defines the initial expanded state.
 *
 * @property data The section data
 * @property initiallyExpanded True, if the section is expanded on initialisation. Defaults to false.
 */
data class ConclusionSectionViewState(
    val data: ConclusionSection,
    val initiallyExpanded: Boolean = false,
)
