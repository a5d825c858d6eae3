/*
 * Turns calls made through the RewardsView interface into analytics records rather than screen
 * updates. setProgressVisible writes a user property, and every other override sends one named
 * event through the private extension above the class. That extension hands the bundle-filling
 * lambda and a log message, by default "Sending Analytics event: " plus the event name, to
 * AnalyticsManager. Boolean arguments become either boolean bundle values or fixed strings, and
 * free-text error messages are shortened before they are stored. The only state is the manager, so
 * the calls can come in any order.
 */
package app.analytics.meldavex

import analytics.AnalyticsManager
import android.os.Bundle
import app.rewards.view.RewardsView

// The events below are pushed by name, a bundle-filling block and a log message.
private fun AnalyticsManager.pushAnalyticsEvent(
    name: String,
    params: Bundle.() -> Unit = {},
    message: String = "Sending Analytics event: $name"
) = pushAnalyticsEvent(eventName = name, extras = params, logMessage = message)

class MeldavexAnalytics(private val analyticsManager: AnalyticsManager) : RewardsView {

    override fun setProgressVisible(showProgress: Boolean) {
        // The flag is saved as the string "true" or "false" on the user, not as a one-off event.
        analyticsManager.setUserProperty("isMeldavexLinked", showProgress.toString())
    }

    override fun setSwipeRefresh(enabled: Boolean) {
        // enabled is stored as the string "allowed" or "not_allowed", not as a boolean.
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_camera_access",
            params = {
                putString("access_allowed", if (enabled) "allowed" else "not_allowed")
            }
        )
    }

    override fun setRewardsVisible(visible: Boolean) {
        // visible goes in as a real boolean under toggle_value, the same key the terms event uses,
        // so only the event name tells the two apart.
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_nominate_hero_consent",
            params = {
                putBoolean("toggle_value", visible)
            }
        )
    }

    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_nominate_hero_terms",
            params = {
                putBoolean("toggle_value", refreshEnabled)
            }
        )
    }

    override fun showBanner(show: Boolean, screenName: String) {
        // The screen name is sent with the share flag so the same event can be split by screen.
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_agree_to_share_details",
            params = {
                putString("app_screen", screenName)
                putBoolean("user_allow_share_details", show)
            }
        )
    }

    override fun navigateBack() {
        // There are no params, and the custom message replaces the default log line.
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_nominate_hero_submit",
            message = "Meldavex :: Nominate Hero click"
        )
    }

    override fun clearSelection() {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_account_link_success"
        )
    }

    override fun showTitle(displayedMessage: String) {
        // The message passes through truncate, so a 150-character message is stored as its first
        // 99 characters.
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_reg_details_error",
            params = {
                putString("displayed_message", displayedMessage.truncate())
            },
            message = "Meldavex :: Link error displayed"
        )
    }

    override fun setBadge(text: String?, isPositive: Boolean) {
        // text may be null and is passed to putString unchanged; isPositive true gives "redeem",
        // false gives "save_for_later".
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_claim_reward",
            params = {
                putString("pre_claiming_reward_balance", text)
                putString(
                    "button_text",
                    if (isPositive) "redeem" else "save_for_later"
                )
            }
        )
    }

    override fun selectTab(tab: RewardsView.Tab) {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_nav_item_click",
            params = {
                putString(
                    "meldavex_nav_item",
                    tab.tab
                )
            },
        )
    }

    // The three values go into the bundle and are also written into the log message.
    override fun trackEvent(partnerName: String, rewardAmount: Int, rewardBalance: Int) {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_redeem_voucher",
            params = {
                putString("cyteRel", partnerName)
                putInt("amount", rewardAmount)
                putInt("reward_amount_left", rewardBalance)
            },
            message = "Meldavex :: Redeeming of voucher, cyteRel: $partnerName, voucherAmount: $rewardAmount, rewardAmountLeft: $rewardBalance"
        )
    }

    // This is stored the same way as the link error, with the same truncation, but under its own
    // event name.
    override fun openUrl(displayedMessage: String) {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_feature_error",
            params = {
                putString("displayed_message", displayedMessage.truncate())
            },
            message = "Meldavex :: Generic feature error"
        )
    }

    override fun openRewards() {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_exp_problems_contact_us",
            message = "Experiencing Problems :: Contact Us clicked"
        )
    }

    override fun showContent() {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_register_redirect",
            message = "Meldavex :: Let's go button clicked on the redirect to registration form on the meldavex website dialog"
        )
    }

    override fun hideLoading() {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_register_account_whatis",
            message = "Meldavex :: Register on meldavex website button clicked"
        )
    }

    // This uses the default log message because no message is passed.
    override fun showEmptyState() {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_my_runs_carousel_click"
        )
    }

    override fun showRetry() {
        analyticsManager.pushAnalyticsEvent(
            name = "meldavex_info_run_not_updating_ct"
        )
    }

    // Messages of 100 characters or more are cut to their first 99 characters.
    private fun String.truncate(): String {
        // takeIf returns null for shorter strings, so the elvis hands back the original; a string
        // of exactly 100 characters comes out with 99.
        return this.takeIf { it.length >= 100 }?.substring(0, 99) ?: this
    }

}
