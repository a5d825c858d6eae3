package dalrodor

/**
 * Represents the result once calling [DalroDorRegistrationUseCase].
 */
sealed class RegistrationResult {
    /**
     * Successful operation.
     */
    object Success : RegistrationResult()
}
