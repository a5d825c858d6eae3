package maintenance2

/**
 * The part of the app a maintenance notice covers; matched by name against the notice's scopes.
 */
enum class ScopeType {
    APPLICATION,
    SNAP_AND_SEND,
    CHAT,
    COVER_CHECK,
    MENTAL_HEALTH_EAP,
    MELDAVEX,
    ONLINE_DOCTOR,
    ONLINE_DIETITIAN,
    ONLINE_SPEECH_LANGUAGE,
    ONLINE_PHYSIO,
    RENBETOR,
    WOMEN_HEALTH,
    ONLINE_PAYMENTS
}
