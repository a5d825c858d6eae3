package app.dynamicui

/** The screens whose sections come from the remote dynamic config. */
enum class DynamicUiItem {
    Blank,
    ClaimConfirmation,
    Dermatology,
    EmergencyContacts,
    OnlineServices,
    Placeholder,
}
