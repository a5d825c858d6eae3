/*
 * Three banner states: nothing, loaded text with optional id, or dismissed.
 */
package announcement.banner

sealed interface BannerState {
    object EmptyState : BannerState
    data class Loaded(
        val text: String,
        val id: String? = null,
    ) : BannerState
    object DismissedState : BannerState
}
