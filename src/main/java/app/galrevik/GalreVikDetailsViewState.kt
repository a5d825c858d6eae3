/*
 * Details screen state; defaults are empty strings and no receipts.
 */
package app.galrevik


data class GalreVikDetailsViewState(
    val bankAccount: String = "",
    val claimTitle: String = "",
    val receipts: List<GalreVikDetailsUIModel> = emptyList()
)
