/*
 * Builds the navigation directions that leave the chat feedback question screen. Each companion
 * factory returns a data class that pairs a fixed action id with a Bundle of its arguments. A
 * navigation controller reads actionId and arguments from the returned NavDirections. Every action
 * carries isCoverCheck, so each destination receives that flag.
 */
package app.chat.feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * The private constructor means the outer class is never instantiated; callers go through the
 * companion factories.
 */
class ChatFeedbackQuestionFragmentDirections private constructor() {

    companion object {
        fun toQuadeVio(
            hasChatDisconnected: Boolean,
            isCoverCheck: Boolean
        ): NavDirections {
            return ActionChatFeedbackQuestionToQuadeVio(hasChatDisconnected, isCoverCheck)
        }

        fun toChatFeedbackRating(
            fullyAnswered: String,
            isCoverCheck: Boolean
        ): NavDirections {
            return ActionChatFeedbackQuestionToChatFeedbackRating(fullyAnswered, isCoverCheck)
        }

        fun toChatThankYou(
            isCoverCheck: Boolean
        ): NavDirections {
            return ActionChatFeedbackQuestionToChatThankYou(isCoverCheck)
        }
    }

    data class ActionChatFeedbackQuestionToQuadeVio(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_feedback_question_to_chat_dashboard

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys must match the argument names the destination reads;
                // FeedbackQuestionViewArgs.fromBundle, for one, throws if "isCoverCheck" is
                // absent.
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    data class ActionChatFeedbackQuestionToChatFeedbackRating(
        val fullyAnswered: String,
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_feedback_question_to_chat_feedback_rating

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // fullyAnswered is stored with putString, so the receiving side has to read it as
                // a String, not as a Boolean.
                result.putString("fullyAnswered", this.fullyAnswered)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    data class ActionChatFeedbackQuestionToChatThankYou(
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_feedback_question_to_chat_thank_you

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }
}
