/*
 * Supplies the navigation directions for each action out of the medical triage screen. Four
 * actions carry no arguments and use ActionOnlyNavDirections. Only the maintenance action takes a
 * value, an optional dialog body. The private constructor leaves the companion factories as the
 * only entry point.
 */
package app.triage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class MedicalTriageDirections private constructor() {
  companion object {
    fun renbeTor(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_medical_triage_to_symptom_checker)

    fun onlineServices(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_medical_triage_to_online_services)

    fun welvoTo(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_medical_triage_to_health_centre)

    fun toMaintenance(dialogBody: String?): NavDirections = ActionMedicalTriageToMaintenance(dialogBody)

    fun contactProfessional(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_medical_triage_to_contact_professional)
  }

  private data class ActionMedicalTriageToMaintenance(
    private val dialogBody: String?
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_medical_triage_to_maintenance

    override val arguments: Bundle
      get() {
        var _result: Bundle = Bundle()
        // A null dialogBody is still put under its key, so the destination finds the key present
        // with a null value.
        _result.putString("dialogBody", this@ActionMedicalTriageToMaintenance.dialogBody)
        return _result
      }

  }
}
