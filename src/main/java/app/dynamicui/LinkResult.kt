package app.dynamicui

/** A link read from a dynamic page: its https target and its kind. */
data class LinkResult(val target: String, val type: LinkType)
