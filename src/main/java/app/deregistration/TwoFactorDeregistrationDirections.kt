/*
 * Builds navigation directions from two-factor deregistration to the two-factor failure screen,
 * carrying one failure model. The bundle is assembled only when arguments is read, and the model
 * class is checked at runtime to pick how the model is stored.
 */
package app.deregistration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.TwoFactorFailureIntentModel
import java.io.Serializable

abstract class TwoFactorDeregistrationDirections private constructor() {

  data class ActionTwoFactorDeregistrationToTwoFactorFailures(
    val twoFactorFailureModel: TwoFactorFailureIntentModel
  ) : NavDirections {

    override val actionId: Int = ResourceIds.action_two_factor_deregistration_to_two_factor_failures

    override val arguments: Bundle
      get() = Bundle().apply {
        // Parcelable is tested first, so a model that implements both interfaces is stored as a
        // parcelable under two_factor_failure_model.
        if (Parcelable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
          putParcelable("two_factor_failure_model", twoFactorFailureModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
          putSerializable("two_factor_failure_model", twoFactorFailureModel as Serializable)
        } else {
          // Reached when the model class implements neither interface. The exception is thrown
          // when arguments is read, not when the directions are created.
          throw UnsupportedOperationException(TwoFactorFailureIntentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  companion object {

    fun actionToTwoFactorFailures(twoFactorFailureModel: TwoFactorFailureIntentModel):
        NavDirections = ActionTwoFactorDeregistrationToTwoFactorFailures(twoFactorFailureModel)
  }
}
