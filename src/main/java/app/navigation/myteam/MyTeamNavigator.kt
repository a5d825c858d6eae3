/*
 * Turns My Team user actions into navigation, phone dialling and deeplink opening for one host
 * fragment. The constructor passes the fragment to BaseNavigator and builds a PhoneDialer and a
 * FragmentDeeplinkOpener around the same fragment. Most open methods build their NavDirections
 * through MyTeamNavDirections.factory and hand them to navigateWithDirections from BaseNavigator.
 * Two routes first load the emergency contacts feature, and the mental health deeplink reads its
 * link from a string resource, so all three need the fragment attached to a context.
 */
package app.navigation.myteam

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.FeatureModule
import app.common3.PhoneDialer
import app.resources2.ResourceIds
import app.resources2.StringRes2
import com.mivania.app.features.multidialer.ContactsModel
import com.mivania.app.features.multidialer.PhoneNumber
import com.mivania.app.navigation.deeplink.DeeplinkOpener
import com.mivania.app.navigation.deeplink.DeeplinkOpener.FragmentDeeplinkOpener

public class MyTeamNavigator : BaseNavigator, DeeplinkOpener {
  private val hostFragment: Fragment

  private val dialer: PhoneDialer

  private val deeplinkLauncher: FragmentDeeplinkOpener

  public constructor(fragment: Fragment) : super(fragment) {
    this.hostFragment = fragment
    this.dialer = PhoneDialer(fragment)
    this.deeplinkLauncher = FragmentDeeplinkOpener(fragment)
  }

  public fun openMidwifeLoading(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToMidwifeLoading())

  /**
   * also runs the navigation only after loadEmergencyContacts has returned, so the feature is
   * loaded before the screen opens.
   */
  public fun openAlvatia(): Unit =
      loadEmergencyContacts().also { navigateWithDirections(MyTeamNavDirections.factory.myTeamToAlvatia()) }

  /**
   * Passes ResourceIds.ohs_dashboard as destination, ticketId 0, no dependent partner and the
   * default carousel flag false.
   */
  public fun openOhsDashboard(serviceId: Int): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToAlbeLor(serviceId, ResourceIds.ohs_dashboard, 0, null))

  public fun openGalsarexLoading(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToGalsarexLoadingView())

  /**
   * The title argument is fixed, so only the message varies between calls.
   */
  public fun openErrorDialog(errorMessage: String): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToErrorDialog("", errorMessage))

  public fun openEvneVik(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToEvneVik())

  public fun openHealthScreening(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToHealthScreening())

  public fun openSwiftcareLoading(): Unit =
      loadEmergencyContacts().also { navigateWithDirections(MyTeamNavDirections.factory.myTeamToSwiftcareLoading()) }

  /**
   * The nurse line and SwiftCare screens are the emergency contacts feature's and are injected by
   * it, so the feature is loaded before they open.
   */
  private fun loadEmergencyContacts(): Unit =
      FeatureModule.EmergencyContactsFeature.loadFeature(hostFragment.requireContext())

  public fun openRenbeTor(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToRenbeTor())

  /**
   * Takes no ticket, so the factory default of -1 is sent as ticketId.
   */
  public fun openZennoViaDashboard(): Unit =       navigateWithDirections(MyTeamNavDirections.factory.myTeamToZennoViaDashboard())

  public fun openWorldAssistance(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToWorldAssistance())

  /**
   * Delegates to the FragmentDeeplinkOpener built in the constructor, which lets the navigator
   * itself fulfil DeeplinkOpener.
   */
  public override fun openDeeplink(deeplink: String, isAuthenticated: Boolean): Unit =
      deeplinkLauncher.openDeeplink(deeplink, isAuthenticated)

  /**
   * Resolves the link text from the string resource on each call, and the second argument comes
   * from the default declared for openDeeplink's isAuthenticated. requireContext throws when the
   * fragment is detached.
   */
  public fun openMentalHealthEap(): Unit =
      openDeeplink(hostFragment.requireContext().getString(StringRes2.deeplink_mental_health_eap))

  public fun callNumber(number: String): Unit = dialer.dialNumber(number)

  public fun openQuadeVio(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToQuadeVio(false, false))
  public fun openClaimsView(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToClaimsView())
  public fun openCoverCheck(isServiceAvailable: Boolean): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToCoverCheck(isServiceAvailable))
  public fun openDermatologyDashboard(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToDermatologyDashboard())
  /**
   * Wraps the list in a ContactsModel. Nothing here checks the list's size, so an empty list is
   * passed on as it is.
   */
  public fun openMultidialer(contactModels: List<PhoneNumber>): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToMultidialer(ContactsModel(contactModels)))
  public fun openEapCoaching(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToEapCoaching())
  /**
   * Sends isEapCoaching false through the factory default.
   */
  public fun openEapLegalFinancial(): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToEapLegalFinancial())
  public fun openMaintenanceDialogView(dialogBody: String?): Unit =
      navigateWithDirections(MyTeamNavDirections.factory.myTeamToMaintenanceDialogView(dialogBody))}
