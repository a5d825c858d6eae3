/*
 * Navigation helper bound to one fragment: it follows generated directions to the
 * cancel-booked-appointment destination, and it offers a calendar-insert intent to any app that
 * can handle it.
 */
package app.booking4

import android.content.Intent
import android.provider.CalendarContract
import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources3.StringIds

class BookingCalendarNavigator(val fragment: Fragment) : BaseNavigator(fragment) {

  fun navigateToBookingConfirmation(ticketId: Int, fromCarousel: Boolean) {
    // The ticket id and carousel flag travel in the bundle under the keys ticketId and
    // fromCarousel.
    val navDirections = BookingConfirmationDirections.actionToCancelBookedAppt(ticketId, fromCarousel)
    navigateWithDirections(navDirections)
  }

  fun addEventToCalendar(beginTime: Long, endTime: Long) {
    val intent = Intent(Intent.ACTION_INSERT)
    intent.data = CalendarContract.Events.CONTENT_URI
    intent.putExtra(CalendarContract.Events.TITLE, fragment.getString(StringIds.wh_bc_screen_add_to_calendar_title))
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
    // When no app can handle the insert intent, the call does nothing rather than throwing.
    if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
      fragment.startActivity(intent)
    }
  }
}
