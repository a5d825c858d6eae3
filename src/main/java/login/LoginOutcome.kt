/*
 * These are the possible results returned by EmailLoginUseCase.execute.
 */
package login

sealed class LoginOutcome {

    object Unavailable: LoginOutcome()

    data class SuccessFutureDatedPolicy(
        val effectiveDate: Long,
        val serverTime: Long
    ): LoginOutcome()

    object Failure: LoginOutcome()
}
