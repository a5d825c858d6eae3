/*
 * Holds the chosen treatment date, its error flag and the string resource ids for its error and
 * label.
 */
package viewstate

import app.feature.StringIds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class TreatmentDateViewState(
    val dateTime: DateTime? = null,
    val errorVisible: Boolean = false
) {
  val errorResId = StringIds.ss_rd_step5_treatment_date_error
  val labelResId = StringIds.ss_rd_step5_treatment_date_label

  /**
   * Shifts to the device's default time zone before applying the day, short month and four-digit
   * year pattern; null when no date is set.
   */
  fun getFormattedDate() = dateTime?.withZone(DateTimeZone.getDefault())?.toString("dd MMM yyyy")

  fun hasDateTime() = dateTime != null
}
