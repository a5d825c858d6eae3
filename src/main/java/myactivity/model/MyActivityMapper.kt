/*
 * Converts raw activity records into display items. A run record becomes a bonus run, a volunteer
 * entry or a timed run, checked in that order. A reward record becomes a Reward with an empty
 * name. Dates show only the day and short month.
 */
package myactivity.model

import app.meldavex.model.ActivityType
import app.meldavex.model.MeldavexActivityItem
import app.ui.util.TimeFormatter
import org.joda.time.DateTime

internal fun MeldavexActivityItem.toActivityItem(): MyActivityItem {
    val format: (DateTime) -> String = { it.toString("dd MMM") }
    return when (type) {
        ActivityType.RUN -> when {
            // Checked first, so a bonus run with a runtime of 0 still appears as a bonus run.
            bonusRun -> MyActivityItem.BonusRun(
                format(date),
                description
            )
            // A runtime of exactly zero is shown as a volunteer entry
            runtime == 0 -> MyActivityItem.Volunteer(
                format(date),
                description
            )
            else -> {
                // A null runtime reaches this branch and is shown as "0", while a runtime of 0 has
                // already become a Volunteer item.
                val formattedTime = runtime?.let { TimeFormatter.formatDuration(it) } ?: "0"
                MyActivityItem.Run(
                    format(date),
                    description,
                    formattedTime
                )
            }
        }
        ActivityType.REWARD -> MyActivityItem.Reward(
            "",
            rewardBalance
        )
    }
}

internal fun String.toTipItem(): MyActivityItem {
    return MyActivityItem.Tip(this)
}
