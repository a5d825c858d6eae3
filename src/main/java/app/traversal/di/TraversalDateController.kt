/*
 * Shows a Material date picker from a fragment and sends the traversal screen to its conclusion,
 * explanation and info destinations through the inherited navigateWithDirections. Each picker call
 * returns a fresh LiveData that stays empty until the user confirms a date.
 */
package app.traversal.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.common3.BaseNavigator
import app.navigation5.StringIds
import app.resources3.StyleRes
import com.google.android.material.datepicker.MaterialDatePicker
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class TraversalDateController(
    private val fragment: Fragment,
) : BaseNavigator(fragment) {

    /**
     * dateShown must be empty or in dd/MM/yyyy form; any other text makes DateTime.parse throw
     * before a picker is shown.
     */
    fun showDatePicker(dateShown: String): MutableLiveData<DateTime?> {
        val dateTime = MutableLiveData<DateTime?>()

        // An empty date opens the picker on the current day.
        val currentDateTime = if (dateShown.isEmpty()) {
            DateTime.now()
        } else {
            val formatter = DateTimeFormat.forPattern("dd/MM/yyyy")
            DateTime.parse(dateShown, formatter)
        }
        // The picker selects by UTC-midnight millis, so the local date is converted at UTC to keep
        // the same calendar day.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(StyleRes.Vhi_DatePicker)
            .setSelection(currentDateTime.toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.UTC).millis)
            .build()
        picker.addOnPositiveButtonClickListener {
            // The confirmed millis are read as a date in UTC, then turned into the start of that
            // day in the default zone.
            dateTime.value = LocalDate(it, DateTimeZone.UTC).toDateTimeAtStartOfDay()
        }
        picker.show(fragment.childFragmentManager, fragment.getString(StringIds.sc_traversal_date))

        return dateTime
    }

    fun navigateToConclusion(traversalId: String) {
        navigateWithDirections(TraversalNavigation.toConclusion(traversalId))
    }

    fun navigateToExplanation(explanation: String) {
        navigateWithDirections(TraversalNavigation.toExplanation(explanation))
    }

    fun navigateToInfo() {
        navigateWithDirections(TraversalNavigation.toInfo())
    }
}
