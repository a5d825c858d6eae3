package app.dynamicui

/**
 * The kinds of link a dynamic page's markdown carries, each written as "[type]https://...".
 */
enum class LinkType(val type: String) {
    INTERNAL("internal"),
    EXTERNAL("external"),
    DEEPLINK("deeplink"),
}
