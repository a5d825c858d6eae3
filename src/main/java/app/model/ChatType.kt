package app.model

import maintenance2.ScopeType

/**
 * A service the member can reach from the app: the eligibility it needs and the maintenance scope
 * that can close it.
 */
enum class ChatType(val service: SupportService, val scope: ScopeType) {
    Chat(SupportService.Chat, ScopeType.CHAT),
    CoverCheck(SupportService.CoverCheck, ScopeType.COVER_CHECK),
    MentalHealthEap(SupportService.MentalHealthEap, ScopeType.MENTAL_HEALTH_EAP),
    SyviNor(SupportService.SyviNor, ScopeType.SNAP_AND_SEND),
    Meldavex(SupportService.Meldavex, ScopeType.MELDAVEX),
    OnlineDoctor(SupportService.OnlineDoctor, ScopeType.ONLINE_DOCTOR),
    OnlineDietitian(SupportService.Dietitian, ScopeType.ONLINE_DIETITIAN),
    OnlineSpeechLanguage(SupportService.SpeechLanguage, ScopeType.ONLINE_SPEECH_LANGUAGE),
    OnlinePhysio(SupportService.Physio, ScopeType.ONLINE_PHYSIO),
    RenbeTor(SupportService.RenbeTor, ScopeType.RENBETOR),
    WomenHealth(SupportService.WomenHealth, ScopeType.WOMEN_HEALTH),
    OnlinePayments(SupportService.OnlinePayments, ScopeType.ONLINE_PAYMENTS)
}
