/*
 * Builds the in-app review chain in order: take the fragment's activity, create a Play Core
 * ReviewManager from it, then wrap both in the InAppReviewLauncher that requests the review.
 */
package app.review

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import review.InAppReviewLauncher

abstract class ReviewFlow {
    companion object {
        fun requireActivity(fragment: Fragment): Activity = fragment.requireActivity()

        fun createReviewManager(activity: Activity): ReviewManager =
            ReviewManagerFactory.create(activity)

        fun createReviewFlowManager(activity: Activity, reviewManager: ReviewManager): InAppReviewLauncher =
            InAppReviewLauncher(activity, reviewManager)
    }
}
