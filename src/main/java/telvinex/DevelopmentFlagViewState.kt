/*
 * Holds one development flag's id, label, on/off value and optional user property.
 */
package telvinex

data class DevelopmentFlagViewState(
    val id: String,
    val text: String,
    val value: Boolean,
    val remoteConfigUserProperty: String?,
)
