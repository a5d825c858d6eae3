/*
 * Builds a multi-line failure text for a user lookup that reports only the length of each token
 * and id, never its value. A null input shows as "null".
 */
package app.errors3

object FailureMessages {
    /**
     * The raw string is not trimmed, so its leading newline and indentation stay in the result.
     * The details text is inserted as given.
     */
    fun buildFailedUserMessage(
        accessToken: String?,
        emailAddress: String?,
        personId: String,
        partnerId: String?,
        refreshToken: String?,
        groupId: String?,
        groupSchemeId: String?,
        details: String?,
    ): String = """
        Failed to get user,
        AccessToken ${accessToken?.length},
        EmailAddress ${emailAddress?.length},
        PersonId ${personId.length},
        PartnerId ${partnerId?.length},
        RefreshToken ${refreshToken?.length},
        GroupId ${groupId?.length},
        GroupSchemeId ${groupSchemeId?.length},
        $details
    """
}
