package app.di.providers

/** The eligibility loading screen: waiting, or the error with the code its error view shows. */
sealed class EligibilityLoadingState {
    object Loading : EligibilityLoadingState()
    data class Error(val message: String) : EligibilityLoadingState()
}
