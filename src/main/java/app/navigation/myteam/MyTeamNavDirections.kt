/*
 * Builds the navigation actions that leave the My Team screen. The shared Factory returns
 * ActionOnlyNavDirections for destinations that take no input and a data class for those that do.
 * Each data class fixes its actionId and writes its fields into a new Bundle under keys equal to
 * the field names, which the destination uses to read them back. The Factory defaults (isLoggedIn
 * true, ticketId -1, navigatedFromCarouselCard false, isEapCoaching false) decide what a caller
 * gets when it leaves those arguments out, and MyTeamNavigator relies on them.
 */
package app.navigation.myteam

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.features.multidialer.ContactsModel
import java.io.Serializable

public abstract class MyTeamNavDirections {
  public companion object {
    public val factory: Factory = Factory()
  }

  public class Factory {
    /**
     * Both strings are non-null here, and MyTeamNavigator.openErrorDialog fixes the title and
     * passes only the message.
     */
    public fun myTeamToErrorDialog(titleMessage: String, errorMessage: String): NavDirections =
        ActionMyTeamToErrorDialog(titleMessage, errorMessage)

    /**
     * Uses the action id named for the symptom checker.
     */
    public fun myTeamToRenbeTor(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_symptom_checker)

    public fun myTeamToSwiftcareLoading(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_swiftcare_loading)

    public fun myTeamToHealthScreening(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_health_screening)

    /**
     * isLoggedIn defaults to true, so a caller that omits it, such as
     * MyTeamNavigator.openWorldAssistance, sends true.
     */
    public fun myTeamToWorldAssistance(isLoggedIn: Boolean = true): NavDirections =
        ActionMyTeamToWorldAssistance(isLoggedIn)

    public fun myTeamToEvneVik(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_policy_team)

    /**
     * destination is a plain Int passed through unchanged, for example ResourceIds.ohs_dashboard
     * from MyTeamNavigator.openOhsDashboard. Only navigatedFromCarouselCard has a default, which
     * is false.
     */
    public fun myTeamToAlbeLor(
      serviceId: Int,
      destination: Int,
      ticketId: Int,
      dependentPartnerId: String?,
      navigatedFromCarouselCard: Boolean=false
    ): NavDirections = ActionMyTeamToAlbeLor(serviceId, destination, ticketId,
        dependentPartnerId, navigatedFromCarouselCard)

    public fun myTeamToGalsarexLoadingView(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_galsarex_loading_view)

    public fun myTeamToAlvatia(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_alvatia)

    public fun myTeamToMidwifeLoading(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_midwife_loading)

    /**
     * The default -1 is written as ticketId whenever a caller omits it, as
     * MyTeamNavigator.openZennoViaDashboard does.
     */
    public fun myTeamToZennoViaDashboard(ticketId: Int = -1): NavDirections =
        ActionMyTeamToZennoViaDashboard(ticketId)
    public fun myTeamToQuadeVio(hasChatDisconnected: Boolean, isCoverCheck: Boolean):
        NavDirections = ActionMyTeamToQuadeVio(hasChatDisconnected, isCoverCheck)
    public fun myTeamToClaimsView(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_claims_view)
    public fun myTeamToCoverCheck(isServiceAvailable: Boolean): NavDirections =
        ActionMyTeamToCoverCheck(isServiceAvailable)
    public fun myTeamToDermatologyDashboard(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_dermatology_dashboard)
    /**
     * Wraps data unchanged; how it is stored in the Bundle is decided in
     * ActionMyTeamToMultidialer.arguments.
     */
    public fun myTeamToMultidialer(data: ContactsModel): NavDirections =
        ActionMyTeamToMultidialer(data)
    public fun myTeamToEapCoaching(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_my_team_to_eap_coaching)
    /**
     * isEapCoaching defaults to false, which is the value MyTeamNavigator.openEapLegalFinancial
     * sends.
     */
    public fun myTeamToEapLegalFinancial(isEapCoaching: Boolean = false): NavDirections = ActionMyTeamToEapLegalFinancial(isEapCoaching)
    public fun myTeamToMaintenanceDialogView(dialogBody: String?): NavDirections =
        ActionMyTeamToMaintenanceDialogView(dialogBody)
  }

  public data class ActionMyTeamToErrorDialog(
    public val titleMessage: String,
    public val errorMessage: String
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_my_team_to_error_dialog

    /**
     * Each read returns a fresh Bundle, so every arguments getter in this file can be read
     * repeatedly without affecting earlier results.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleMessage", this.titleMessage)
        result.putString("errorMessage", this.errorMessage)
        return result
      }
  }

  /**
   * Carries five values under keys that match the field names. A null dependentPartnerId is stored
   * as a null string entry. The action id is the one named for ohs loading.
   */
  public data class ActionMyTeamToAlbeLor(
    public val serviceId: Int,
    public val destination: Int,
    public val ticketId: Int,
    public val dependentPartnerId: String?,
    public val navigatedFromCarouselCard: Boolean,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_my_team_to_ohs_loading

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("destination", this.destination)
        result.putInt("ticketId", this.ticketId)
        result.putString("dependentPartnerId", this.dependentPartnerId)
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }
  }

  public data class ActionMyTeamToWorldAssistance(
    public val isLoggedIn: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_my_team_to_world_assistance

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isLoggedIn", this.isLoggedIn)
        return result
      }
  }

  public data class ActionMyTeamToZennoViaDashboard(
    public val ticketId: Int
  ) : NavDirections {
    /**
     * Uses the action id named for the womens health dashboard and writes ticketId with putInt.
     */
    public override val actionId: Int = ResourceIds.action_my_team_to_womens_health_dashboard

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("ticketId", this.ticketId)
        return result
      }
  }
  public data class ActionMyTeamToCoverCheck(
    public val isServiceAvailable: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_my_team_to_cover_check

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isServiceAvailable", this.isServiceAvailable)
        return result
      }
  }
  public data class ActionMyTeamToQuadeVio(
    public val hasChatDisconnected: Boolean,
    public val isCoverCheck: Boolean
  ) : NavDirections {
    /**
     * Same payload as the claims variant, but bound to the My Team chat dashboard action.
     */
    public override val actionId: Int = ResourceIds.action_my_team_to_chat_dashboard

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
        result.putBoolean("isCoverCheck", this.isCoverCheck)
        return result
      }
  }
  public data class ActionMyTeamToMultidialer(
    public val data: ContactsModel
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_my_team_to_multidialer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the ContactsModel class, not on the instance, so every call takes
        // the same branch. Parcelable is tried first, so a class that implements both is stored
        // with putParcelable. If the class implements neither, creating the direction still
        // succeeds and the UnsupportedOperationException is thrown only when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(ContactsModel::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactsModel::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(ContactsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
  public data class ActionMyTeamToEapLegalFinancial(
    public val isEapCoaching: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_my_team_to_eap_legal_financial

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEapCoaching", this.isEapCoaching)
        return result
      }
  }
  public data class ActionMyTeamToMaintenanceDialogView(
    public val dialogBody: String?
  ) : NavDirections {
    /**
     * Same payload as ActionClaimsViewToMaintenanceDialog, but bound to the My Team action id. A
     * null dialogBody is stored as a null entry.
     */
    public override val actionId: Int = ResourceIds.action_my_team_to_maintenanceDialogView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dialogBody", this.dialogBody)
        return result
      }
  }
}
