package app.traversal.model

/**
 * The symptom checker's two further-information texts from the remote config.
 */
data class FurtherInfo(
    val furtherInfo1: String,
    val furtherInfo2: String
)
