package app.model

/**
 * Where the member's medical profile is kept: externally, by the insurer, or nowhere yet.
 */
enum class ProviderType {
    COMTECH,
    VHI,
    NONE
}
