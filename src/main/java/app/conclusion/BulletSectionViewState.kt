package app.conclusion

import app.conclusion2.BulletSection

/**
 * The state of the UI. It wraps [BulletSection] and defines the initial expanded state.
 *
 * @property data The section data
 * @property initiallyExpanded True, if the section is expanded on initialisation. Defaults to false.
 */
data class BulletSectionViewState(
    val data: BulletSection,
    val initiallyExpanded: Boolean = false,
)
