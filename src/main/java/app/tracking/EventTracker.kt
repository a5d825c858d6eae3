package app.tracking

/**
 * A feature's event tracker: the women's health screens report their events through it
 * (ZennoViaEventTracker logs them to the analytics manager).
 */
interface EventTracker {
    fun trackEvent(eventName: String)

    fun trackEventName(eventName: String)
}
