package com.mivania.symptom_checker.features.conclusion

import app.common3.NavEvent

/**
 * Where the conclusion screen goes next; ConclusionView hands each one to its router.
 */
sealed class ConclusionNavEvent : NavEvent() {
    data class Explanation(val text: String) : ConclusionNavEvent()
    data object PopToTraversal : ConclusionNavEvent()
    data object NavigateToTraversal : ConclusionNavEvent()
    data object NavigateToInfo : ConclusionNavEvent()
    data class SelectTab(val tab: Int) : ConclusionNavEvent()
}
