package app.tracking

import analytics.AnalyticsManager
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

/**
 * Sends one call_to_action click event for a remote-config tracking id (a dynamic page's dialog
 * buttons), with the log text given.
 */
class SendGoogleAnalyticsCtaInteractor(
    private val analyticsManager: AnalyticsManager,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<SendGoogleAnalyticsCtaInteractor.SendGoogleAnalyticsRequest, Unit>(dispatcherProvider.dispatcher()) {

    data class SendGoogleAnalyticsRequest(val trackingId: String, val logMessage: String)

    override suspend fun execute(params: SendGoogleAnalyticsRequest) {
        analyticsManager.pushAnalyticsEvent(
            eventName = "call_to_action",
            extras = { bundle ->
                bundle.putString("cta_type", "button")
                bundle.putString("cta_action", "click")
                bundle.putString("cta_target", params.trackingId)
            },
            logMessage = "${params.logMessage} CTA: Target - ${params.trackingId}"
        )
    }
}
