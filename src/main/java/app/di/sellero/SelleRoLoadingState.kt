package app.di.sellero

/**
 * @param meldavexId The meldavex user identifier
 * @param loading Whether the loading view is visible
 * @param errorState State of the error view shown above the loading view
 */
data class SelleRoLoadingState(
    val meldavexId: String = "",
    val loading: Boolean = false,
    val errorState: MeldaVexErrorState? = null,
) {
    /**
     * Logs show the label SelleRoLoadingViewState and the field spelled errorSTate.
     */
    override fun toString(): String =
        "SelleRoLoadingViewState(meldavexId=$meldavexId, loading=$loading, errorSTate=$errorState)"
}
