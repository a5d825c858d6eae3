package app.dynamic

import app.dynamicui.DynamicUiItem

/**
 * @param [type] the dynamic UI content type that should be loaded into this view.
 */
data class DynamicViewState(
    val type: DynamicUiItem? = null,
    val uiState: DynamicViewUiState = DynamicViewUiState.Loaded(emptyList()),
    val selectedCallToAction: CallToAction? = null,
    val showLeavingAppDialog: Boolean = false
)
