package auth

/** The user-management session's state: marks the member's one-time-password check as passed. */
interface AuthRepository {
    suspend fun markVerified()
}
