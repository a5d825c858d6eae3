package app.auth2

/**
 * What the RP request headers are built from. The stored access token already carries its type
 * ("Bearer ..."), so it is the Authorization value as it stands.
 */
data class HyprAuthData(
    val clientId: String,
    val clientSecret: String,
    val accessToken: String,
    val deviceToken: String?
) {
    val authorization: String get() = accessToken

    val deviceNotificationToken: String? get() = deviceToken
}
