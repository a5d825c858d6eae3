package session

/** The member's answers to the three consents, in the order the request sends them. */
data class UpdateConsentsParams(
    val consentAdvisory: Boolean,
    val consentSurveys: Boolean,
    val consentMarketing: Boolean
)
