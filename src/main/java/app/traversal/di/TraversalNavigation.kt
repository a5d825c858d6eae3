/*
 * Builds the NavDirections for the three actions that leave the traversal screen, for the date
 * controller to navigate with. The conclusion and explanation actions each carry one string in a
 * Bundle under a fixed key, and the info action carries no arguments. The two action classes
 * compare and hash by their string, so two directions holding the same value are equal.
 */
package app.traversal.di

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation5.ActionIds

class TraversalNavigation private constructor() {

    companion object {

        fun toConclusion(traversalId: String): NavDirections = ActionToConclusion(traversalId)

        fun toExplanation(explanation: String): NavDirections = ActionToExplanation(explanation)

        /**
         * Info needs no arguments, so the plain action-only directions type is enough.
         */
        fun toInfo(): NavDirections = ActionOnlyNavDirections(ActionIds.action_sc_traversal_to_sc_info)
    }

    class ActionToConclusion(val traversalId: String) : NavDirections {
        override val actionId = ActionIds.action_sc_traversal_to_sc_conclusion
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("traversalId", traversalId)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToConclusion) return false

            if (traversalId != other.traversalId) return false

            return true
        }

        override fun hashCode(): Int {
            return traversalId.hashCode()
        }

        override fun toString(): String {
            return "ActionScTraversalToScConclusion(traversalId=$traversalId)"
        }
    }

    class ActionToExplanation(val explanation: String) : NavDirections {
        override val actionId = ActionIds.action_sc_traversal_to_sc_explanation
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("explanation", explanation)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToExplanation) return false

            if (explanation != other.explanation) return false

            return true
        }

        override fun hashCode(): Int {
            return explanation.hashCode()
        }

        override fun toString(): String {
            return "ActionScTraversalToScExplanation(explanation=$explanation)"
        }
    }
}
