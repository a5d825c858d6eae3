/*
 * Home activity summary: a tip, the entries to show, and a flag for the history button.
 */
package app.activity

import app.meldavex.model.MeldavexActivityItem

data class ActivityInfo(
    val tip: String,
    val activity: List<MeldavexActivityItem>,
    val historyButtonShown: Boolean
)
