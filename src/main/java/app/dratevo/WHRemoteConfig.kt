/*
 * Holds one immutable settings snapshot that bundles display copy, booking numbers, step-one card
 * data, time grouping and a mode. Data class equality and copy cover every listed field.
 */
package app.dratevo

/**
 * The five step1 fields match WHStep1Data's properties by name and type, and webFormUrl is a
 * String like BookingResult.Error's.
 */
data class WHRemoteConfig(
    val announcementBanner: String?,
    val appointmentBookingDisplay: Int,
    val appointmentBookingBuffer: Int,
    val clinicTypeId: String,
    val openingHours: String,
    val registrationProcess: String,
    val serviceIntroSummary: String,
    val step1CardDescription: String,
    val step1CardTitle: String,
    val step1Copy: String,
    val step1DisabledCards: List<Step1DisabledCard>,
    val step1Title: String,
    val timeGrouping: TimeGrouping,
    val whatWeDoCopy: String,
    val whatWeDontTreatItems: List<DefaultOrderedItem>?,
    val whatWeTreatItems: List<DefaultOrderedItem>,
    val yourConsultation1: String,
    val yourConsultation2: String,
    val yourConsultation3: String,
    val yourConsultation4: String,
    val webFormUrl: String,
    val mode: BookingMetadata,
)
