package app.dynamicui

import app.model.SupportService

/**
 * The screens whose sections come from the remote dynamic config. [service] is the eligibility
 * service whose policy fills a screen's placeholders, where it has one.
 */
enum class DynamicUiItem(
    val service: SupportService? = null,
    val screenTitle: String? = null,
    val logId: String? = null,
    val cancelTrackingId: String? = null,
    val continueTrackingId: String? = null,
) {
    Blank,
    ClaimConfirmation,
    Dermatology(SupportService.Dermatology),
    EmergencyContacts,
    OnlineServices,
    Placeholder,
}
