package app.dynamic

/**
 * What a dynamic page shows: the loading indicator, the error block with its code, or the blocks.
 */
sealed class DynamicViewUiState {
    object Idle : DynamicViewUiState()

    data class Success(val message: String) : DynamicViewUiState()

    data class Loaded(val items: List<ViewState>) : DynamicViewUiState()
}
