package com.mivania.symptom_checker.features.conclusion

/**
 * Defaults are loading content, dialog hidden, no menu item and PopToTraversal as destination.
 */
data class ConclusionViewState(
    val viewState: ConclusionContent = ConclusionContent.LoadingState,
    val showCloseDialog: Boolean = false,
    val menuItemId: Int? = null,
    val destination: ConclusionNavEvent = ConclusionNavEvent.PopToTraversal,
)
