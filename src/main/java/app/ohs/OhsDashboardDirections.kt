/*
 * Builds the navigation requests that leave the dashboard destination. Each companion function
 * pairs an action id from ResourceIds with the arguments that action carries. Callers pass the
 * returned NavDirections to a navigation controller, which uses actionId to pick the action and
 * arguments to supply the target's Bundle. Actions with no payload use ActionOnlyNavDirections.
 * The other actions use private data classes whose arguments getter copies their fields into a new
 * Bundle under fixed string keys. The four actions that carry a model choose Parcelable or
 * Serializable storage by checking the model's class at runtime.
 */
package app.ohs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.OHSDataIntentModel
import java.io.Serializable

/**
 * The private constructor blocks instances, so every direction comes from the companion functions.
 * The nested classes are private, so callers see only the NavDirections interface.
 */
public class OhsDashboardDirections private constructor() {
  /**
   * As a data class, two instances with equal models compare equal. actionId is declared in the
   * body rather than the constructor, so it takes no part in equals or hashCode.
   */
  private data class ActionOhsDashboardToOhsAddDoctor(
    public val model: OHSDataIntentModel
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_add_doctor

    public override val arguments: Bundle
      /**
       * The suppression covers the casts below. Each cast runs only after isAssignableFrom has
       * confirmed at runtime that OHSDataIntentModel implements that interface, so the cast
       * matches the branch taken.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read, so changes a caller makes to a returned Bundle do
        // not reach this object or later reads.
        val result = Bundle()
        // Parcelable is tested first, so a model type that implements both interfaces is stored
        // with putParcelable. The receiver must then read the key model as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // This runs only when the model type implements neither interface. The failure happens
          // when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(OHSDataIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same model storage rules as the add-doctor action; only actionId differs.
   */
  private data class ActionOhsDashboardToOhsAddPharmacy(
    public val model: OHSDataIntentModel
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_add_pharmacy

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(OHSDataIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOhsDashboardToOhsAppointmentHistory(
    public val serviceId: Int
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_appointment_history

    /**
     * Only a primitive is stored, so this getter cannot throw.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiver reads the value back under the literal key serviceId, so renaming a key
        // here breaks that lookup.
        result.putInt("serviceId", this.serviceId)
        return result
      }
  }

  private data class ActionOhsDashboardToOhsBookConfirmation(
    public val serviceId: Int,
    public val ticketId: Int,
    public val dependentPartnerId: String?,
    public val navigatedFromCarouselCard: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_book_confirmation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("ticketId", this.ticketId)
        // A null dependentPartnerId is still written, so the key is present and getString returns
        // null.
        result.putString("dependentPartnerId", this.dependentPartnerId)
        // This flag is false unless the caller passes true, because the companion function gives
        // it a default.
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }
  }

  /**
   * Stores its model the same way as the add actions, with its own action id.
   */
  private data class ActionOhsDashboardToOhsBookUpdateDoctor(
    public val model: OHSDataIntentModel
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_book_update_doctor

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(OHSDataIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores its model the same way as the other model-carrying actions, with its own action id.
   */
  private data class ActionOhsDashboardToOhsBookUpdatePharmacy(
    public val model: OHSDataIntentModel
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_book_update_pharmacy

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(OHSDataIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOhsDashboardToOhsCancelBookedAppointment(
    public val serviceId: Int,
    public val personId: Int,
    public val ticketId: Int,
    public val paidConsultation: Boolean,
    public val navigatedFromCarouselCard: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_cancel_booked_appointment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Example: actionToCancelBookedAppointment(3, 7, 9, true) gives serviceId=3, personId=7,
        // ticketId=9 and paidConsultation=true, with navigatedFromCarouselCard=false from the
        // default.
        result.putInt("serviceId", this.serviceId)
        result.putInt("personId", this.personId)
        result.putInt("ticketId", this.ticketId)
        result.putBoolean("paidConsultation", this.paidConsultation)
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }
  }

  private data class ActionOhsDashboardToOhsChoosePatient(
    public val serviceId: Int
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_choose_patient

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        return result
      }
  }

  private data class ActionOhsDashboardToOhsUnsuitableConditions(
    public val serviceId: Int,
    public val phoneNumber: String
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_unsuitable_conditions

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  /**
   * title and text are stored as plain ints, and nothing here checks their range.
   */
  private data class ActionOhsDashboardToOhsUpcomingAptBottomSheet(
    public val title: Int,
    public val text: Int,
    public val serviceId: Int,
    public val ticketId: Int,
    public val analyticalScreenName: String
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_upcoming_apt_bottom_sheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("text", this.text)
        result.putInt("serviceId", this.serviceId)
        result.putInt("ticketId", this.ticketId)
        // analyticalScreenName is non-null, so this key always holds a string.
        result.putString("analyticalScreenName", this.analyticalScreenName)
        return result
      }
  }

  private data class ActionOhsDashboardToOhsWaitingRoom(
    public val serviceId: Int,
    public val ticketId: Int
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_ohs_dashboard_to_ohs_waiting_room

    public override val arguments: Bundle
      get() {
        // Example: actionToWaitingRoom(5, 12) gives a Bundle holding serviceId=5 and ticketId=12.
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("ticketId", this.ticketId)
        return result
      }
  }

  public companion object {
    /**
     * Actions with no payload use ActionOnlyNavDirections, whose arguments Bundle is empty, so
     * they need no data class.
     */
    public fun actionToBriefTherapy(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_ohs_dashboard_to_eap_brief_therapy)

    public fun actionToServiceDetails(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_ohs_dashboard_to_od_service_details)

    /**
     * The model is not checked here. A model type that implements neither Parcelable nor
     * Serializable fails only later, when arguments is read.
     */
    public fun actionToAddDoctor(model: OHSDataIntentModel): NavDirections {
      return ActionOhsDashboardToOhsAddDoctor(model)
    }

    public fun actionToAddPharmacy(model: OHSDataIntentModel): NavDirections {
      return ActionOhsDashboardToOhsAddPharmacy(model)
    }

    public fun actionToAppointmentHistory(serviceId: Int): NavDirections {
      return ActionOhsDashboardToOhsAppointmentHistory(serviceId)
    }

    /**
     * dependentPartnerId accepts null. navigatedFromCarouselCard defaults to false, so callers
     * that do not come from the carousel can leave it out.
     */
    public fun actionToBookConfirmation(
      serviceId: Int,
      ticketId: Int,
      dependentPartnerId: String?,
      navigatedFromCarouselCard: Boolean = false
    ): NavDirections {
      return ActionOhsDashboardToOhsBookConfirmation(serviceId, ticketId,
          dependentPartnerId, navigatedFromCarouselCard)
    }

    public fun actionToBookUpdateDoctor(model: OHSDataIntentModel): NavDirections {
      return ActionOhsDashboardToOhsBookUpdateDoctor(model)
    }

    public fun actionToBookUpdatePharmacy(model: OHSDataIntentModel): NavDirections {
      return ActionOhsDashboardToOhsBookUpdatePharmacy(model)
    }

    /**
     * Only navigatedFromCarouselCard has a default, so the other four values must be passed in
     * this order: serviceId, personId, ticketId, paidConsultation.
     */
    public fun actionToCancelBookedAppointment(
      serviceId: Int,
      personId: Int,
      ticketId: Int,
      paidConsultation: Boolean,
      navigatedFromCarouselCard: Boolean = false
    ): NavDirections {
      return ActionOhsDashboardToOhsCancelBookedAppointment(serviceId, personId, ticketId,
          paidConsultation, navigatedFromCarouselCard)
    }

    public fun actionToChoosePatient(serviceId: Int): NavDirections {
      return ActionOhsDashboardToOhsChoosePatient(serviceId)
    }

    public fun actionToCovidConsultation(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_ohs_dashboard_to_ohs_od_covid_consultation)

    /**
     * phoneNumber has the non-null String type, so this path never stores null under that key.
     */
    public fun actionToUnsuitableConditions(serviceId: Int, phoneNumber: String): NavDirections {
      return ActionOhsDashboardToOhsUnsuitableConditions(serviceId, phoneNumber)
    }

    /**
     * All five values are required. Their order matches the keys written in the data class.
     */
    public fun actionToUpcomingAptBottomSheet(
      title: Int,
      text: Int,
      serviceId: Int,
      ticketId: Int,
      analyticalScreenName: String
    ): NavDirections {
      return ActionOhsDashboardToOhsUpcomingAptBottomSheet(title, text, serviceId, ticketId,
          analyticalScreenName)
    }

    /**
     * Both ids are passed through unchanged; no value is checked or adjusted.
     */
    public fun actionToWaitingRoom(serviceId: Int, ticketId: Int): NavDirections {
      return ActionOhsDashboardToOhsWaitingRoom(serviceId, ticketId)
    }
  }
}
