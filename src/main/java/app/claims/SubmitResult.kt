/*
 * Sealed, so a when over a result can cover all three outcomes without an else branch.
 */
package app.claims

sealed class SubmitResult {
    data class Success(val patientType: String, val receiptCount: Int) : SubmitResult()
    /**
     * Unlike SentFailed, this carries only the error, with no patient type or receipt count.
     */
    data class SaveFailed(val throwable: Throwable) : SubmitResult()
    data class SentFailed(
        val throwable: Throwable,
        val patientType: String,
        val receiptCount: Int
    ) : SubmitResult()
}
