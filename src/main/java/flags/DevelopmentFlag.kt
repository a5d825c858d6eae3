package flags

/**
 * The development flags the QA screen lists, each stored on/off under [id] and shown as [text]. A
 * flag with a [remoteConfigUserProperty] is also sent to analytics under that name and refetches
 * remote config when toggled. No flag is named anywhere in the tree yet, so the list is empty.
 */
enum class DevelopmentFlag(
    val id: String,
    val text: String,
    val remoteConfigUserProperty: String?,
)
