/*
 * Holds one activity entry: its type, date and text, an optional runtime and reward balance, and a
 * bonus flag.
 */
package app.meldavex.model

import org.joda.time.DateTime

data class MeldavexActivityItem(
    val type: ActivityType,
    val date: DateTime,
    val description: String,
    val runtime: Int?,
    val rewardBalance: String?,
    val bonusRun: Boolean
)
