/*
 * Shows a date picker limited to the last three years and reports the chosen date, and navigates
 * from the receipt form to a full-screen image. showDatePicker converts the shown date into the
 * UTC millis the picker expects, builds range constraints, then registers a listener that converts
 * the selection back into the device zone and posts it to the LiveData it returns. The caller must
 * observe that LiveData, because it stays unset until the user confirms and is never set if the
 * picker is dismissed.
 */
package app.receipt.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.common3.BaseNavigator
import app.resources2.StringRes2
import app.resources3.StyleRes
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.mivania.tordetor.viewdata.ReceiptType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ReceiptDatePickerFragment(fragment: Fragment) : BaseNavigator(fragment) {

    private val hostFragment: Fragment = fragment

    fun showDatePicker(dateShown: DateTime): MutableLiveData<DateTime?> {

        val date: MutableLiveData<DateTime?> = MutableLiveData<DateTime?>()

        // The lower bound comes from the local-zone clock and the upper bound from the system
        // clock, so both are instants rather than day boundaries.
        val threeYearBack = DateTime.now().minusYears(3).millis

        val today = System.currentTimeMillis()

        // The picker works in UTC, so the local wall-clock time is re-read as UTC
        val default = toLocalDateTime(dateShown.millis)
            .atZone(ZoneId.ofOffset(DateTimeZone.UTC.toString(), ZoneOffset.UTC))
            .toInstant().toEpochMilli()

        // Start and end limit which months can be browsed, and the allOf validator also disables
        // days outside the range, since a day is enabled only when both checks pass.
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setStart(threeYearBack).setEnd(today).setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            DateValidatorPointForward.from(threeYearBack),
                            DateValidatorPointBackward.before(today)
                        )
                    )
                )

        val materialDateBuilder = MaterialDatePicker.Builder.datePicker()
            .setTheme(StyleRes.Vhi_DatePicker)
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(default)
            .build()

        // The picker reports midnight UTC of the chosen day; withZoneRetainFields keeps that same
        // calendar day and time in the device zone, so a zone west of UTC does not slide back to
        // the previous day.
        materialDateBuilder.addOnPositiveButtonClickListener { selectedDate ->
            date.value = DateTime(selectedDate, DateTimeZone.UTC).withZoneRetainFields(DateTimeZone.getDefault())
        }

        materialDateBuilder.show(
            hostFragment.childFragmentManager,
            hostFragment.getString(StringRes2.receipt_datepicker_tag)
        )

        // A new LiveData is returned at once on each call, before any selection has been made.
        return date
    }

    fun openFullScreenImage(imageUrl: String) {
        // No receipt id is passed, and the source type is fixed to the receipt-add type.
        val action = ReceiptFormDirections.toFullScreenImageDirections(
            imageUrl,
            null,
            ReceiptType.RECEIPT_ADD.toString()
        )
        navigate(action)
    }

    fun toLocalDateTime(millis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())

    companion object
}
