package model

/**
 * One item of a dynamic section: its text and, where given, the name of its icon.
 */
data class Icon(
    val description: String,
    val icon: String?
)
