/*
 * Records user actions in the receipt-claim flow as analytics events through the ScreenNavigator
 * interface. Every override makes one pushAnalyticsEvent call and performs no navigation. Each
 * call passes an event name, optionally a lambda that writes string extras into the bundle it is
 * handed, and optionally a log message built from the same arguments. The class keeps no state, so
 * its methods may be called in any order.
 */
package app.navigation4

import analytics.AnalyticsManager

class TordeTorAnalytics(
    private val analyticsManager: AnalyticsManager
) : ScreenNavigator {

    /**
     * Records the entered receipt amount under the tordetor_receipt_amount key, passing the string
     * through unchanged.
     */
    override fun openScreen(receiptAmount: String) {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_add_receipt_amount",
            extras = { bundle -> bundle.putString("tordetor_receipt_amount", receiptAmount) },
            logMessage = "Snap and Send :: Treatment receipt amount - $receiptAmount"
        )
    }

    /**
     * Sends tordetor_continue_claim with a fixed button-click extras set aimed at
     * tordetor_receipt_listing and no log message. clearSession sends the same extras under a
     * different event name.
     */
    override fun dismissDialog() {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_continue_claim",
            extras = { bundle ->
                bundle.putString("cta_type", "button")
                bundle.putString("cta_action", "click")
                bundle.putString("cta_target", "tordetor_receipt_listing")
            })
    }

    /**
     * The receipt count arrives as a string, so callers decide its format; for example,
     * numberOfReceipts "3" is stored as receipts_number "3" and appears in the log text the same
     * way.
     */
    override fun startScreenWith(claimStatus: String, numberOfReceipts: String, patientType: String) {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_submission",
            extras = { bundle ->
                bundle.putString("claim_status", claimStatus)
                bundle.putString("receipts_number", numberOfReceipts)
                bundle.putString("patient_type", patientType)
            },
            logMessage = "Snap and Send :: Submit a claim: Status - $claimStatus Receipts count - $numberOfReceipts Patient type - $patientType"
        )
    }

    override fun clearSession() {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_make_a_claim",
            extras = { bundle ->
                bundle.putString("cta_type", "button")
                bundle.putString("cta_action", "click")
                bundle.putString("cta_target", "tordetor_receipt_listing")
            })
    }

    /**
     * Sends the method, date and amount of one added receipt together. openScreen and showMessage
     * record amount and date separately under the same bundle keys.
     */
    override fun showDialog(receiptMethod: String, receiptDate: String, receiptAmount: String) {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_add_receipt_to_claim",
            extras = { bundle ->
                bundle.putString("tordetor_receipt_method", receiptMethod)
                bundle.putString("tordetor_receipt_date", receiptDate)
                bundle.putString("tordetor_receipt_amount", receiptAmount)
            },
            logMessage = "Snap and Send :: Add receipt to claim: Method - $receiptMethod Date - $receiptDate Amount - $receiptAmount"
        )
    }

    /**
     * Sends tordetor_add_another_receipt with no extras or log message. goBack, showLoading,
     * hideLoading and refresh follow the same pattern with their own event names.
     */
    override fun navigateToLogin() {
        analyticsManager.pushAnalyticsEvent("tordetor_add_another_receipt")
    }

    override fun showToast(addedAmount: String) {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_add_added_amount",
            extras = { bundle -> bundle.putString("tordetor_added_amount", addedAmount) },
            logMessage = "Snap and Send :: Receipt added amount - $addedAmount"
        )
    }

    override fun goBack() {
        analyticsManager.pushAnalyticsEvent("tordetor_continuelater")
    }

    override fun showMessage(receiptDate: String) {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_add_receipt_date",
            extras = { bundle -> bundle.putString("tordetor_receipt_date", receiptDate) },
            logMessage = "Snap and Send :: Treatment receipt date - $receiptDate"
        )
    }

    override fun openUrl(action: String) {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_add_bank",
            extras = { bundle -> bundle.putString("tordetor_add_bank_action", action) },
            logMessage = "Snap and Send :: Bank details: Bank action - $action"
        )
    }

    override fun showLoading() {
        analyticsManager.pushAnalyticsEvent("tordetor_remove_receipt")
    }

    /**
     * showHome and reload share the generic call_to_action event and differ only in cta_target,
     * duplicate_receipt_yes versus duplicate_receipt_no. Reporting must filter on that extra to
     * tell the two answers apart.
     */
    override fun showHome() {
        analyticsManager.pushAnalyticsEvent(
            "call_to_action",
            extras = { bundle ->
                bundle.putString("cta_type", "button")
                bundle.putString("cta_action", "click")
                bundle.putString("cta_target", "duplicate_receipt_yes")
            },
            logMessage = "Yes Duplicate Receipt CTA: Target - duplicate_receipt_yes"
        )
    }

    override fun hideLoading() {
        analyticsManager.pushAnalyticsEvent("tordetor_tryagain")
    }

    override fun reload() {
        analyticsManager.pushAnalyticsEvent(
            "call_to_action",
            extras = { bundle ->
                bundle.putString("cta_type", "button")
                bundle.putString("cta_action", "click")
                bundle.putString("cta_target", "duplicate_receipt_no")
            },
            logMessage = "No Duplicate Receipt CTA: Target - duplicate_receipt_no"
        )
    }

    /**
     * This is the only event here that has a log message but no extras.
     */
    override fun finish() {
        analyticsManager.pushAnalyticsEvent(
            "tordetor_terms_accepted",
            logMessage = "Snap and Send :: Terms and Conditions accepted"
        )
    }

    /**
     * Marks the end of receipt entry and carries nothing beyond the event name.
     */
    override fun refresh() {
        analyticsManager.pushAnalyticsEvent("tordetor_finished_adding_receipts")
    }
}
