/*
 * Pairs the user model with the home activity summary.
 */
package app.activity

import app.meldavex.model.MeldavexUserModel

data class MeldavexUserAndActivities(
    val meldaVexUser: MeldavexUserModel,
    val activityInfo: ActivityInfo
)
