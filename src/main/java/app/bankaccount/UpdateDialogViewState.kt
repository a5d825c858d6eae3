package app.bankaccount

/**
 * The defaults describe a hidden dialog with an empty title and message.
 */
data class UpdateDialogViewState(
    val show: Boolean = false,
    val title: String = "",
    val message: String = ""
)
