/*
 * Builds the navigation directions that leave the conclusion screen. The info and traversal
 * actions carry only an action id, while the explanation action also carries the explanation text
 * as a Bundle argument.
 */
package app.conclusion

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation5.ActionIds

abstract class ConclusionDirections private constructor() {
    companion object {
        // Conclusion to explanation
        fun actionToExplanation(explanation: String):NavDirections = ActionScConclusionToScExplanation(explanation)

        // Conclusion to info
        fun actionToInfo(): NavDirections = ActionOnlyNavDirections(ActionIds.action_sc_conclusion_to_sc_info)

        // Conclusion to traversal
        fun actionToTraversal(): NavDirections = ActionOnlyNavDirections(ActionIds.action_sc_conclusion_to_sc_traversal)
    }

    data class ActionScConclusionToScExplanation(val explanation: String) : NavDirections {
        /**
         * A new Bundle is built on every read, holding the text under the "explanation" key, which
         * the receiving screen has to read back under the same key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("explanation", this.explanation)
                return result
            }

        override val actionId = ActionIds.action_sc_conclusion_to_sc_explanation
    }
}
