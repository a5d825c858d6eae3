/*
 * Maps My Team screen events onto two sinks, the general Analytics object and an ActionCallbacks
 * instance. Each method forwards to exactly one of them, and no state is shared between calls.
 */
package app.navigation.myteam

import analytics.Analytics.ServiceCategory
import analytics.Analytics.ServiceItem
import app.analytics.Analytics
import app.listeners.ActionCallbacks

public class MyTeamAnalyticsTracker(
  private val analytics: Analytics,
  private val myTeamAnalytics: ActionCallbacks
) {
  public fun trackMyTeamScreen() {
    analytics.webchatEnter("my_team")
  }

  public fun trackScreenView() {
    myTeamAnalytics.show()
  }
  /**
   * The label is "call icon " followed by target, so a target of "nurse" gives "call icon nurse".
   */
  public fun trackCallIcon(target: String) {
    analytics.myTeamCta("button", "click", "call icon $target")
  }
  public fun trackServiceCategory(category: ServiceCategory, service: ServiceItem) {
    myTeamAnalytics.onResult(category, service)
  }

  public fun trackDismiss() {
    myTeamAnalytics.close()
  }

  public fun trackPrimaryAction() {
    myTeamAnalytics.hide()
  }

  public fun trackSecondaryAction() {
    myTeamAnalytics.reset()
  }
}
