package bankupdate

/**
 * What the bank account screen starts from: the member's account on file, the bank names to pick
 * from (the remote list, then the member's own bank) and the update message copy.
 */
data class BankUpdateDetails(
    val iban: String,
    val bic: String?,
    val bicList: List<String?>,
    val messageTitle: String?,
    val messageBody: String?,
)
