/*
 * Requests a review flow from Play's review manager. When that asynchronous request completes, it
 * either launches the in-app review over the held activity or opens the app's store listing.
 */
package review

import android.app.Activity
import app.common.ExternalLinkOpener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class InAppReviewLauncher(private val activity: Activity, private val reviewManager: ReviewManager) {

    fun requestReview() {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            onReviewTaskComplete(task)
        }
    }

    private fun onReviewTaskComplete(task: Task<ReviewInfo>) {
        // task.result is read only on success, because reading it from a failed task throws.
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            // Fall back to the store listing when the in-app review flow is unavailable
            ExternalLinkOpener.create(activity).openUrl(String.format("market://details?id=%s", activity.packageName))
        }
    }

    companion object
}
