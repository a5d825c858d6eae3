/*
 * Describes a clinic with its contact details, booking information, location and treatments.
 */
package app.model

/**
 * Distance is the only mutable, nullable field and defaults to null, so it can be set after
 * construction; because it sits mid-list, later arguments must be named when it is omitted.
 */
data class ClinicModel(val name: String,
                       val order: Int,
                       val address: String,
                       val serviceSummary: String,
                       val location: ClinicLocation,
                       var distance: Distance? = null,
                       val bookingTimes: String,
                       val phoneNumber: String,
                       val emailAddress: String,
                       val callEnabled: Boolean,
                       val emailEnabled: Boolean,
                       val announcementBanner: String,
                       val treatments: List<*>)
