package app.booking2

import app.dratevo.AppointmentBookingSlots
import ie.mivania.commonDomain.exceptions.BaseException

/**
 * Result of attempting to loading booking options and remote config
 */
sealed interface BookingSlotsResult {
    /**
     * An error has occurred
     *
     */
    sealed interface BookingSlotsFailure : BookingSlotsResult {

        /**
         * We have a loading error
         */
        data class DefaultFailure(val e: BaseException) : BookingSlotsFailure
        {
            // Log output uses the short label "Default" instead of the class name, and the
            // exception appears through its own toString.
            override fun toString() : String
            {
                return "Default(e=$e)"
            }
        }


        /**
         * We have a loading error but a webform URL
         */
        data class WebformUrlFailure(val e: BaseException, val webformUrl: String) : BookingSlotsFailure
        {
            // Labelled "WebformUrlError" in logs, and the URL is printed alongside the exception.
            override fun toString(): String {
                return "WebformUrlError(e=$e, webformUrl=$webformUrl)"
            }
        }
    }

    /**
     * We have successfully fetched booking slots and remote config
     */
    data class BookingSlotsSuccess(val slots: AppointmentBookingSlots) : BookingSlotsResult
    {
        // Only the slots are printed, under the short label "Success".
        override fun toString(): String {
            return "Success(slots=$slots)"
        }
    }
}
