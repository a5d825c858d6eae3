package model

/**
 * A section's call to action from the remote config: its button [title] and the [action] it
 * takes (a URL inside or outside the app, or a phone number).
 */
sealed class CallToAction(open val title: String, open val action: String) {

    data class InternalUrlCallToAction(override val title: String, override val action: String) :
        CallToAction(title, action)

    data class ExternalUrlCallToAction(override val title: String, override val action: String) :
        CallToAction(title, action)

    data class PhoneCallToAction(override val title: String, override val action: String) :
        CallToAction(title, action)
}
