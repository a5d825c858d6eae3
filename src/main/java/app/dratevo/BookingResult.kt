/*
 * A booking outcome is exactly one of these two closed cases.
 */
package app.dratevo

sealed class BookingResult {
    data class Success(
        val bookingId: Int,
        val startDateTime: String,
        val endDateTime: String,
        val type: String,
        val personName: String
    ) : BookingResult()

    /**
     * Failure carries an error code together with a web form URL.
     */
    data class Error(
        val webFormUrl: String,
        val errorCode: String
    ) : BookingResult()
}
