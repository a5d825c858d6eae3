package domain.model.myteam

/** Not eligible, eligible with calls disabled, or eligible with the number to call. */
sealed class AlvatiaModel {

    object AlvatiaNotEligible : AlvatiaModel()

    object AlvatiaCallDisabled : AlvatiaModel()

    data class AlvatiaEligible(val phoneNumber: String) : AlvatiaModel()
}
