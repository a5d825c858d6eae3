/*
 * Holds the screen state: the message text, empty by default, and an optional model.
 */
package features.twofactorfailures

import com.mivania.app.model.TwoFactorFailureIntentModel

data class TwoFactorFailuresViewData(
    val message: String = "",
    val model: TwoFactorFailureIntentModel? = null,
)
