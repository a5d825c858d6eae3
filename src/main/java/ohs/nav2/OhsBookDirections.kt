/*
 * Navigation actions out of the choose-patient booking step. The companion factories return
 * ActionOnlyNavDirections for destinations that take no arguments. For the choose-time screen they
 * return a data class that packs service and patient details into a Bundle.
 */
package ohs.nav2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class OhsBookDirections private constructor() {
  data class ActionOhsBookChoosePatientToOhsBookChooseTime(
    val serviceId: Int,
    val patientId: String,
    val patientName: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_ohs_book_choose_patient_to_ohs_book_choose_time

    /**
     * Keys must match what the choose-time screen reads: serviceId is stored as an int and the
     * patient fields as strings.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putString("patientId", this.patientId)
        result.putString("patientName", this.patientName)
        return result
      }
  }

  companion object {
    fun actionToEapProcedureInfo(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_ohs_book_choose_patient_to_eap_procedure_info)

    fun actionToChooseTime(
      serviceId: Int,
      patientId: String,
      patientName: String
    ): NavDirections =
        ActionOhsBookChoosePatientToOhsBookChooseTime(serviceId, patientId, patientName)

    fun actionToLearnMore(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_ohs_book_choose_patient_to_ohs_learn_more)
  }
}
