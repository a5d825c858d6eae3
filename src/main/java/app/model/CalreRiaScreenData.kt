/*
 * Groups one service eligibility state with three policy-ownership flags.
 */
package app.model

data class CalreRiaScreenData(
        val syviNorServiceState: EligibilityState,
        val hasDentalPolicy: Boolean,
        val hasMultiTripPolicy: Boolean,
        val hasInternationalPolicy: Boolean)
