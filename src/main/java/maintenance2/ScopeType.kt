package maintenance2

/**
 * The part of the app a maintenance notice covers; matched by name against the notice's scopes.
 */
enum class ScopeType {
    APPLICATION,
    SNAP_AND_SEND
}
