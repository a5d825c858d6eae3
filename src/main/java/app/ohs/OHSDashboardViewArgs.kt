/*
 * Holds the single integer argument serviceId for a dashboard destination and rebuilds it from a
 * navigation Bundle through fromBundle, which fails when the key is absent. Equality, hash and
 * text form rest on serviceId alone.
 */
package app.ohs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * @suppress
 */
class OHSDashboardViewArgs(
  val serviceId: Int
) : NavArgs {
    /**
     * @suppress
     */
    override
    fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is OHSDashboardViewArgs) return false
        if (serviceId != other.serviceId) return false
        return true
    }

    /**
     * @suppress
     */
    override
    fun hashCode(): Int {
        return serviceId.hashCode()
    }

    /**
     * @suppress
     */
    override
    fun toString(): String {
        return "OHSDashboardViewArgs(" +
                "serviceId=" + serviceId +
                ")"
    }

  companion object {
    /**
     * @suppress
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): OHSDashboardViewArgs {
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(OHSDashboardViewArgs::class.java.classLoader)
        val serviceId : Int
        // The containsKey check is needed because getInt returns 0 for a missing key, which would
        // otherwise hide an absent argument behind a valid-looking id.
        if (bundle.containsKey("serviceId")) {
            serviceId = bundle.getInt("serviceId")
        } else {
            throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
        }
        return OHSDashboardViewArgs(serviceId)
    }
  }
}
