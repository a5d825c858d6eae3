/*
 * Routes the review-terms screen: it opens an external link through the hosting activity, or
 * navigates by action id to the registration or terms screen through BaseNavigator.navigate.
 */
package app.factory.reviewterms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.ExternalLinkOpener
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class ReviewTermsNavigator(private val fragment: Fragment) : BaseNavigator(fragment) {
    fun openLink(link: String){
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activity: FragmentActivity = fragment.requireActivity()
        ExternalLinkOpener.create(activity).openUrl(link)
    }

    fun navigateToRegistration(){
        navigate(ResourceIds.action_positive_mind_review_terms_to_positive_mind_registration)

    }

    fun navigateToTerms(){
        navigate(ResourceIds.action_positive_mind_review_terms_to_positive_mind_terms_condition)
    }
}
