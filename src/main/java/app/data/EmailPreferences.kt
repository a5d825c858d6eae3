package app.data

/**
 * Keeps the member's sign-in email and whether user management counts them as signed in.
 */
interface EmailPreferences {
    fun saveEmail(emailAddress: String)

    suspend fun setUserMgmtAuthenticated(isAuth: Boolean)
}
