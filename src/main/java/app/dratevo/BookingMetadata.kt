package app.dratevo

/**
 * How women's health booking is offered: in the app, through the web form, or not at all.
 */
enum class BookingMetadata {
    NATIVE,
    WEB_FORM,
    DISABLED
}
