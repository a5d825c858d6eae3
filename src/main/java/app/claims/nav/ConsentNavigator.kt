/*
 * Navigates from a fragment to consent, confirmation and home destinations through
 * SubmissionDirections, or opens a terms URL outside the app.
 */
package app.claims.nav

import androidx.fragment.app.Fragment
import app.common.ExternalLinkOpener
import app.feature.FragmentNavigator
import app.resources2.StringRes2

class ConsentNavigator(fragment: Fragment) : FragmentNavigator(fragment) {

    fun openPrivacyConsent() =
        navigateWithDirections(SubmissionDirections.toHome())

    /**
     * The consent variants share one action and differ only by the consentType string in its
     * arguments.
     */
    fun openWithdrawConsent() =
        navigateWithDirections(SubmissionDirections.toTordeTorConsents("_withdraw"))

    /**
     * The URL comes from a string resource, and the opener is built on the host activity;
     * requireActivity throws if the fragment is detached.
     */
    fun openTermsUrl() =
        ExternalLinkOpener.create(fragment.requireActivity())
            .openUrl(fragment.getString(StringRes2.snap_and_send_terms_url))

    fun openMarketingConsent() =
        navigateWithDirections(SubmissionDirections.toTordeTorConsents("_marketing"))

    fun openAdvisoryConsent() =
        navigateWithDirections(SubmissionDirections.toTordeTorConsents("_advisory"))

    fun openSurveyConsent() =
        navigateWithDirections(SubmissionDirections.toTordeTorConsents("_surveys"))

    fun openHome() = navigateWithDirections(SubmissionDirections.toClaimConfirmation())
}
