package app.user

/** Whether the signed-in user has been through onboarding. */
interface UserInfoStore {
    fun setOnboarded(value: Boolean)

    fun isOnboarded(): Boolean
}
