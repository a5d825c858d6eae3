package resources

/** Fixed texts of the rewards feature, read from the app's resources. */
interface StaticResProvider {
    fun getYesButtonText(): String

    fun getInstructionsTitle(): String

    fun getEmailBarcodeText(): String

    fun getEmailSubject(): String

    fun getEmailFromAddress(): String

    fun getTermsTitle(): String

    fun getRewardTips(): List<String>

    // The names the use cases read these by.
    fun getTips(): List<String> = getRewardTips()

    val cardText: String get() = getInstructionsTitle()

    val termsText: String get() = getTermsTitle()
}
