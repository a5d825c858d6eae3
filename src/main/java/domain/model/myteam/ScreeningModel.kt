package domain.model.myteam

/** Not eligible, or eligible with the number to call and whether the call icon shows. */
sealed class ScreeningModel {

    object NotEligibleForScreening : ScreeningModel()

    data class EligibleForScreening(val phoneNumber: String, val callIconVisible: Boolean) : ScreeningModel()
}
