/*
 * Supplies StaticResProvider texts by reading string resources from the given Context. Most
 * getters read one resource on each call. The reward tips are read once into a list that is kept
 * and returned on later calls.
 */
package app.rewards.info

import android.content.Context
import app.resources3.StringIds
import resources.StaticResProvider
import java.util.Locale

class RewardStrings(
    private val context: Context
) : StaticResProvider {

    override fun getYesButtonText(): String {
        // Locale.ROOT keeps the uppercasing the same whatever the device language, so a Turkish
        // locale, for example, does not change how i is uppercased.
        return context.getString(StringIds.common_button_yes).uppercase(Locale.ROOT)
    }

    override fun getInstructionsTitle(): String {
        return context.getString(StringIds.meldavex_tc_title_instructions)
    }

    override fun getEmailBarcodeText(): String {
        return context.getString(StringIds.meldavex_nh_email_barcode)
    }

    override fun getEmailSubject(): String {
        return context.getString(StringIds.meldavex_nh_email_subject)
    }

    override fun getEmailFromAddress(): String {
        return context.getString(StringIds.meldavex_nh_email_from_address_release)
    }

    override fun getTermsTitle(): String {
        return context.getString(StringIds.meldavex_tc_title_terms_and_conditions)
    }

    private val rewardTips: MutableList<String> = mutableListOf()

    /**
     * Appends the twelve tips in index order, 0 through 11, so a tip's list position matches its
     * resource number.
     */
    private fun addRewardTips() {
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_0))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_1))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_2))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_3))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_4))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_5))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_6))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_7))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_8))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_9))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_10))
        rewardTips.add(context.resources.getString(StringIds.meldavex_ma_content_reward_tip_11))
    }

    // Tips are loaded lazily on first request.
    override fun getRewardTips(): List<String> {
        // The empty check makes the fill run once. Later calls return the same list instance
        // without reading resources again.
        if (rewardTips.isEmpty()) {
            addRewardTips()
        }
        return rewardTips
    }
}
