package navigation

import androidx.fragment.app.Fragment

/** The navigator of the screen that closes the booking journey: back, or back to the dashboard. */
class CancelBookingRouter(fragment: Fragment) : DashboardNavigationBase(fragment)
