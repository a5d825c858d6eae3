package com.mivania.meldavex.melrabex.nominateheroloading

/** What the nominate-hero loading screen shows: the submission in progress, or its error code. */
sealed class MelraBexLoadingUiState {
    data object Loading : MelraBexLoadingUiState()

    data class Error(val message: String) : MelraBexLoadingUiState()
}
