/*
 * Holds the remote configuration decoded from JSON by a Moshi-generated adapter and converts it
 * into the domain RemoteConfig through transform(). Nested DTOs convert themselves through their
 * own transform() calls, and the free-text mode string is turned into a BookingMetadata value.
 * Most fields are copied across unchanged.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.BookingMetadata
import app.dratevo.WHRemoteConfig as RemoteConfig
import com.squareup.moshi.JsonClass

/**
 * With a generated adapter, Moshi throws a JsonDataException when a non-null field is missing from
 * the JSON, so only the nullable properties may be absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class WHRemoteConfigDTO(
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
    val step1DisabledCards: List<Step1DisabledCardDTO>,
    val step1Title: String,
    val timeGrouping: TimeGroupingDTO,
    val whatWeDoCopy: String,
    val whatWeDontTreatItems: List<DefaultOrderedItemDTO>?,
    val whatWeTreatItems: List<DefaultOrderedItemDTO>?,
    val yourConsultation1: String,
    val yourConsultation2: String,
    val yourConsultation3: String,
    val yourConsultation4: String,
    val webFormUrl: String,
    val mode: String
) : Transformer<RemoteConfig> {

    /**
     * Produces a new RemoteConfig on each call and does not modify the DTO.
     */
    override fun transform(): RemoteConfig {
        // The two optional lists are treated differently: a null whatWeDontTreatItems stays null,
        // while a null whatWeTreatItems becomes an empty list.
        return RemoteConfig(
            announcementBanner = announcementBanner,
            appointmentBookingDisplay = appointmentBookingDisplay,
            appointmentBookingBuffer = appointmentBookingBuffer,
            clinicTypeId = clinicTypeId,
            openingHours = openingHours,
            registrationProcess = registrationProcess,
            serviceIntroSummary = serviceIntroSummary,
            step1CardDescription = step1CardDescription,
            step1CardTitle = step1CardTitle,
            step1Copy = step1Copy,
            step1DisabledCards = step1DisabledCards.map { it.transform() },
            step1Title = step1Title,
            timeGrouping = timeGrouping.transform(),
            whatWeDoCopy = whatWeDoCopy,
            whatWeDontTreatItems = whatWeDontTreatItems?.map { it.transform() },
            whatWeTreatItems = whatWeTreatItems?.map { it.transform() } ?: emptyList(),
            yourConsultation1 = yourConsultation1,
            yourConsultation2 = yourConsultation2,
            yourConsultation3 = yourConsultation3,
            yourConsultation4 = yourConsultation4,
            webFormUrl = webFormUrl,
            mode = mapToMode(),
        )
    }

    // Unknown or missing modes fall back to the native booking flow
    private fun mapToMode(): BookingMetadata {
        // Upper-casing makes the match case-insensitive, so "web_form" maps to WEB_FORM, while ""
        // or "native" reach the else branch.
        return when(mode.uppercase()) {
            "DISABLED" -> BookingMetadata.DISABLED
            "WEB_FORM" -> BookingMetadata.WEB_FORM
            else -> BookingMetadata.NATIVE
        }
    }
}
