package app.di.sellero

/**
 * buttonTextId is a string resource id that MeldavexErrorView resolves with stringResource.
 */
data class MeldaVexErrorState(
    val body: MeldaVexBodyUiText,
    val buttonTextId: Int,
    val tryAgain: Boolean
)
