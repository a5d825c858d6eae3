/*
 * Builds NavDirections for the three navigation actions that leave the one-time-password screen.
 * Each private data class pairs a fixed action id from ResourceIds with a getter that packs its
 * constructor values into a new Bundle under string keys. The companion's factory functions are
 * the only code that can create these classes, and they return them typed as NavDirections.
 */
package onetimepassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.TwoFactorFailureIntentModel
import java.io.Serializable

abstract class OneTimePasswordDirections private constructor() {
    private data class ActionOneTimePasswordToEldaDor(
        val partnerId: String,
        val firstName: String,
        val lastName: String,
        val screenType: String,
        val deepLinkUri: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_one_time_password_to_add_your_number

        /**
         * A new Bundle is built on every read of arguments, so changes to a returned Bundle do not
         * carry over to the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // screenType is always written; it is "add" unless a caller passes another value
                // to actionToEldaDor.
                result.putString("screenType", this.screenType)
                result.putString("partnerId", this.partnerId)
                result.putString("firstName", this.firstName)
                result.putString("lastName", this.lastName)
                // deepLinkUri is put even when null, so the key is present with a null value; a
                // reader that checks containsKey, as OneTimePasswordViewArgs.fromBundle does,
                // still ends up with null.
                result.putString("deepLinkUri", this.deepLinkUri)
                return result
            }
    }

    private data class ActionOneTimePasswordToRegisterPin(val deepLinkUri: String?) : NavDirections {
        override val actionId: Int = ResourceIds.action_one_time_password_to_register_pin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deepLinkUri", this.deepLinkUri)
                return result
            }
    }

    private data class ActionOneTimePasswordToTwoFactorFailure(val twoFactorFailureModel: TwoFactorFailureIntentModel) :
        NavDirections {
        override val actionId: Int = ResourceIds.action_one_time_password_to_two_factor_failure

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the instance, so every call takes the
                // same branch; Parcelable is tried first, so a model implementing both interfaces
                // is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
                    result.putParcelable("two_factor_failure_model",
                        this.twoFactorFailureModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
                    result.putSerializable("two_factor_failure_model",
                        this.twoFactorFailureModel as Serializable)
                } else {
                    // Reached only if TwoFactorFailureIntentModel implements neither interface,
                    // and then it throws on each read of arguments rather than when the directions
                    // are created.
                    throw UnsupportedOperationException(TwoFactorFailureIntentModel::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * deepLinkUri defaults to null, and named arguments let callers skip screenType, as
         * OneTimePasswordNavigator does.
         */
        fun actionToEldaDor(
            partnerId: String,
            firstName: String,
            lastName: String,
            screenType: String = "add",
            deepLinkUri: String? = null
        ): NavDirections = ActionOneTimePasswordToEldaDor(partnerId, firstName, lastName, screenType, deepLinkUri)

        fun actionToRegisterPin(deepLinkUri: String?): NavDirections =
            ActionOneTimePasswordToRegisterPin(deepLinkUri)

        fun actionToTwoFactorFailure(twoFactorFailureModel: TwoFactorFailureIntentModel): NavDirections =
            ActionOneTimePasswordToTwoFactorFailure(twoFactorFailureModel)
    }
}
