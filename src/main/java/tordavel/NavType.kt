package tordavel

/**
 * Where a tapped contact row leads: a number to dial, an address to mail, a page to open, or one
 * of the emergency-contacts screens. Not sealed: TordaVelDelegate.handleAction handles only the
 * types it routes itself.
 */
abstract class NavType {
    data class NavTypeData(val number: String) : NavType()
    data class Email(val emailAddress: String) : NavType()
    data class Url(val url: String) : NavType()

    data object WorldAssistance : NavType()
    data object International : NavType()
    data object SwiftCare : NavType()
    data object AlvaTia : NavType()
    data object ContactUs : NavType()
    data object OnlineServices : NavType()
    data object EmergencyAbroad : NavType()
    data object GeneralQueries : NavType()
    data object WelvoTo : NavType()
    data object HealthEnquiry : NavType()
    data object InternationalPlan : NavType()
}
