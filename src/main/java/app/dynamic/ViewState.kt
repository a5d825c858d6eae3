package app.dynamic

/**
 * One block of a dynamic page, as DynamicView draws it: an empty block gets no padding, and a
 * block that scrolls itself (a section) reports it.
 */
interface ViewState {
    fun isEmpty(): Boolean = false

    fun isScrollable(): Boolean = false
}
