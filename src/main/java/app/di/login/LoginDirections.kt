/*
 * Builds the navigation actions that leave the login destination. Each action class pairs a fixed
 * resource action id with its argument bundle, and the companion factories create the actions that
 * FragmentNavigator passes to navigate. The future-dated policy action stores its model under
 * "intentModel" as Parcelable or Serializable, chosen by a class check. The number-confirmation
 * action stores a nullable string under "deepLinkUri". Equality and hash depend only on the
 * argument value, so two actions with equal arguments compare equal.
 */
package app.di.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mivania.app.model.FutureDatedPolicyIntentModel
import java.io.Serializable

/**
 * @suppress
 */
abstract class LoginDirections {

  /**
   * @suppress
   */
  class ActionLoginToFutureDatedPolicy(
    val intentModel: FutureDatedPolicyIntentModel
  ) : NavDirections {

    /**
     * @suppress
     */
    override val actionId: Int = app.resources2.ResourceIds.action_login_to_future_dated_policy
      get() = field


    /**
     * @suppress
     */
    override
    val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so separate reads never share one
            // instance.
            val result = Bundle()
            // Parcelable is checked first, so a model class implementing both interfaces is always
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(FutureDatedPolicyIntentModel::class.java)) {
                result.putParcelable("intentModel",
                    this.intentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FutureDatedPolicyIntentModel::class.java)) {
                result.putSerializable("intentModel", this.intentModel as Serializable)
            } else {
                // Reached only when the model class implements neither interface; the check
                // depends only on the class, so every read of arguments then throws.
                throw UnsupportedOperationException(FutureDatedPolicyIntentModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * @suppress
     */
    override
    fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginToFutureDatedPolicy) return false
        if (intentModel != other.intentModel) return false
        return true
    }

    /**
     * @suppress
     */
    override
    /**
     * The hash comes from the model alone, which matches equals comparing only intentModel.
     */
    fun hashCode(): Int {
        return intentModel.hashCode()
    }

    /**
     * @suppress
     */
    override
    fun toString(): String {
        return "ActionLoginToFutureDatedPolicy(" +
                "intentModel=" + intentModel +
                ")"
    }
  }

  /**
   * @suppress
   */
  class ActionLoginToIsThisYourNumber(
    val deepLinkUri: String?
  ) : NavDirections {

    /**
     * @suppress
     */
    override val actionId: Int = app.resources2.ResourceIds.action_login_to_is_this_your_number
      get() = field


    /**
     * @suppress
     */
    override
    val arguments: Bundle
        get() {
            val result = Bundle()
            // A null deepLinkUri is still put under the key, so the bundle always contains
            // "deepLinkUri", possibly with a null value.
            result.putString("deepLinkUri", this.deepLinkUri)
            return result
        }

    /**
     * @suppress
     */
    override
    fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginToIsThisYourNumber) return false
        if (deepLinkUri != other.deepLinkUri) return false
        return true
    }

    /**
     * @suppress
     */
    override
    fun hashCode(): Int {
        // A null link hashes to 0, so all actions without a link share one hash and stay
        // consistent with equals.
        return deepLinkUri?.hashCode() ?: 0
    }

    /**
     * @suppress
     */
    override
    fun toString(): String {
        return "ActionLoginToIsThisYourNumber(" +
                "deepLinkUri=" + deepLinkUri +
                ")"
    }
  }

  /**
   * @suppress
   */
  companion object {
    /**
     * @suppress
     */
    fun toFutureDatedPolicy(intentModel: FutureDatedPolicyIntentModel): NavDirections =
            ActionLoginToFutureDatedPolicy(intentModel)

    /**
     * @suppress
     */
    fun toIsThisYourNumber(deepLinkUri: String?): NavDirections =
            ActionLoginToIsThisYourNumber(deepLinkUri)
  }
}
