/*
 * Holds a RewardsView, exposed as analytics, and defines no behaviour of its own.
 */
package app.melrabex.analytics

import app.rewards.view.RewardsView

class MelraBexTracker (
    val analytics: RewardsView
)
