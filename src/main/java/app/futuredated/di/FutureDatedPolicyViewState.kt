/*
 * Immutable state of the future-dated policy screen; times stay null and texts stay empty until
 * updateFromModel fills them.
 */
package app.futuredated.di

import com.mivania.app.model.FutureDatedPolicyIntentModel
import org.joda.time.DateTime

data class FutureDatedPolicyViewState(
    val model: FutureDatedPolicyIntentModel? = null,
    val serverDateTime: DateTime? = null,
    val activationDateTime: DateTime? = null,
    val activationDisplayDate: String = "",
    val timeUntilActivation: String = "",
    val areNotificationsEnabled: Boolean = false,
    val isNotificationScheduled: Boolean = false,
    val showNotificationScheduledSnackBar: Boolean = false
)
