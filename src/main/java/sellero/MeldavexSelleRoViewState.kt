package sellero

/**
 * Every field has a default, so the no-argument constructor gives the initial state.
 */
data class MeldavexSelleRoViewState(
    val meldavexId: String = "",
    val termsChecked: Boolean = false,
    val idValid : Boolean = true,
    val showTermsDialog: Boolean = false,
    val meldavexIdTextFocus: Boolean = false
) {
    override fun toString(): String {
        return "MeldavexAddYouIdViewState(meldavexId=$meldavexId, termsChecked=$termsChecked, idValid=$idValid, showTermsDialog=$showTermsDialog, meldavexIdTextFocus=$meldavexIdTextFocus)"
    }

    /**
     * Inverse of idValid; since idValid starts true, a fresh state with an empty meldavexId is not
     * flagged invalid.
     */
    val isIdInvalid: Boolean
        get() = !idValid
}
