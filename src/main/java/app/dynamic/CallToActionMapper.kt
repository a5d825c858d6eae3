package app.dynamic

import model.CallToAction as CallToActionModel

/**
 * Maps a section's call to action from the remote config to the one the view shows: the action
 * becomes the URL opened inside or outside the app, or the number dialled.
 */
class CallToActionMapper {
    fun map(model: CallToActionModel?): CallToAction? = when (model) {
        is CallToActionModel.InternalUrlCallToAction -> CallToAction.InternalLink(model.title, model.action)
        is CallToActionModel.ExternalUrlCallToAction -> CallToAction.ExternalLink(model.title, model.action)
        is CallToActionModel.PhoneCallToAction -> CallToAction.PhoneLink(model.title, model.action)
        null -> null
    }
}
