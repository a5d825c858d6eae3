package logout

/** Which sign-out cleanup ran: only the combined-biometric flag was cleared, or all user data. */
sealed class LogoutResult {
    object Deregistered : LogoutResult()

    object LoggedOut : LogoutResult()
}
