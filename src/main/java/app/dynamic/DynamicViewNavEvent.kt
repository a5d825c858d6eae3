package app.dynamic

import app.common3.NavEvent

/** Where a dynamic page sends the user: each event maps to one FragmentNavigator call. */
sealed class DynamicViewNavEvent : NavEvent() {
    data class OpenUrl(val url: String) : DynamicViewNavEvent()

    data class CallNumber(val number: String) : DynamicViewNavEvent()

    object NavigateBack : DynamicViewNavEvent()

    data class OpenDeeplink(val deeplink: String) : DynamicViewNavEvent()
}
