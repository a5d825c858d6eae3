/*
 * Describes one navigation action to the chat thank-you screen that carries a single isCoverCheck
 * flag; the companion factory builds it, and navigation reads its actionId and arguments.
 */
package app.feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class FeedbackDirections {
    data class ActionChatFeedbackRatingToChatThankYou(
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_feedback_rating_to_chat_thank_you

        override val arguments: Bundle
            @Suppress("DEPRECATION")
            get() {
                // A new Bundle is built on every read; its key string must match the key the
                // receiving destination reads.
                val result = Bundle()
                result.putBoolean("isCoverCheck", this@ActionChatFeedbackRatingToChatThankYou.isCoverCheck)
                return result
            }
    }

    companion object {
        fun toChatThankYou(isCoverCheck: Boolean): NavDirections = ActionChatFeedbackRatingToChatThankYou(isCoverCheck)
    }
}
