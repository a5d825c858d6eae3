/*
 * Holds the four navigation arguments for the policy benefits destination and rebuilds them from a
 * Bundle through fromBundle. Every key must be present, and a missing or null value fails fast
 * with IllegalArgumentException.
 */
package navigation.policy

import android.os.Bundle
import androidx.navigation.NavArgs

data class PolicyBenefitsViewArgs(
    val policyId: String,
    val partnerId: String,
    val coversetId: String,
    val policyPurchaseMillis: Long,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): navigation.policy.PolicyBenefitsViewArgs {
            // This is set before any read so that values unparcelled from the bundle are resolved
            // with this class's loader.
            bundle.classLoader = navigation.policy.PolicyBenefitsViewArgs::class.java.classLoader
            val __policyId: String
            // A present key holding null and an absent key raise different messages, so the two
            // failures can be told apart.
            if (bundle.containsKey("policyId")) {
                __policyId = bundle.getString("policyId") ?: throw IllegalArgumentException("Argument \"policyId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"policyId\" is missing and does not have an android:defaultValue")
            }
            val __partnerId: String
            if (bundle.containsKey("partnerId")) {
                __partnerId = bundle.getString("partnerId") ?: throw IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            val __coversetId: String
            if (bundle.containsKey("coversetId")) {
                __coversetId = bundle.getString("coversetId") ?: throw IllegalArgumentException("Argument \"coversetId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"coversetId\" is missing and does not have an android:defaultValue")
            }
            val __policyPurchaseMillis: Long
            if (bundle.containsKey("policyPurchaseMillis")) {
                // Only the key's presence is checked, not its type; a value stored under this key
                // as another type reads back as 0.
                __policyPurchaseMillis = bundle.getLong("policyPurchaseMillis")
            } else {
                throw IllegalArgumentException("Required argument \"policyPurchaseMillis\" is missing and does not have an android:defaultValue")
            }
            return PolicyBenefitsViewArgs(__policyId, __partnerId, __coversetId, __policyPurchaseMillis)
        }
    }
}
