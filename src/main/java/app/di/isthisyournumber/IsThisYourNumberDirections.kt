/*
 * Builds the navigation actions that leave the is-this-your-number screen, each pairing a fixed
 * action id from ResourceIds with a Bundle of arguments. Callers use the companion factories,
 * which hide which concrete NavDirections type each action uses. Only the login action carries no
 * arguments, so it uses ActionOnlyNavDirections. The other factories return data classes that keep
 * their values and rebuild a Bundle whenever arguments is read. The keys written here must match
 * the keys each destination reads back.
 */
package app.di.isthisyournumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.TwoFactorFailureIntentModel
import java.io.Serializable

abstract class IsThisYourNumberDirections {

    companion object {
        fun actionToLoginScreen(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_is_this_your_number_to_login_screen)

        fun actionToAddPerson(
            partnerId: String,
            firstName: String,
            lastName: String,
            screenType: String,
            deepLinkUri: String?
        ): NavDirections =
            ActionIsThisYourNumberToEldaDor(partnerId, firstName, lastName, screenType, deepLinkUri)

        fun actionToOneTimePassword(deepLinkUri: String?): NavDirections =
            ActionIsThisYourNumberToOneTimePassword(deepLinkUri)

        fun actionToTwoFactorFailures(
            twoFactorFailureModel: TwoFactorFailureIntentModel
        ): NavDirections = ActionIsThisYourNumberToTwoFactorFailures(twoFactorFailureModel)
    }


    /**
     * Carries the two-factor failure model to the failures screen under the key
     * "two_factor_failure_model".
     */
    data class ActionIsThisYourNumberToTwoFactorFailures(
        val twoFactorFailureModel: TwoFactorFailureIntentModel
    ) : NavDirections {
        override val actionId = ResourceIds.action_is_this_your_number_to_two_factor_failures
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle never affects
                // later reads or the action's own values.
                val bundle = Bundle()
                // The check is made on the declared class, not the instance, so every call takes
                // the same branch; a class implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
                    bundle.putParcelable("two_factor_failure_model", twoFactorFailureModel)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
                    bundle.putSerializable("two_factor_failure_model", twoFactorFailureModel as Serializable)
                } else {
                    // Reached only when the model class implements neither interface, so the
                    // failure shows up when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        "${TwoFactorFailureIntentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    /**
     * Used for both the add and the not-my-number paths; screenType tells the destination which
     * one, and the navigator passes "add" or "not".
     */
    data class ActionIsThisYourNumberToEldaDor(
        val partnerId: String,
        val firstName: String,
        val lastName: String,
        val screenType: String,
        val deepLinkUri: String?
    ) : NavDirections {
        override val actionId = ResourceIds.action_is_this_your_number_to_add_your_number
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("partnerId", partnerId)
                bundle.putString("firstName", firstName)
                bundle.putString("lastName", lastName)
                bundle.putString("screenType", screenType)
                // putString accepts null, so a missing deep link is stored under the key as null
                // rather than left out; containsKey is still true for the reader.
                bundle.putString("deepLinkUri", deepLinkUri)
                return bundle
            }
    }

    /**
     * Passes only the optional deep link on to the one-time-password screen.
     */
    data class ActionIsThisYourNumberToOneTimePassword(val deepLinkUri: String?) : NavDirections {
        override val actionId = ResourceIds.action_is_this_your_number_to_one_time_password
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("deepLinkUri", deepLinkUri)
                return bundle
            }
    }
}
