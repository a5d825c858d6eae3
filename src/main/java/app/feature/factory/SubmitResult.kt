package app.feature.factory

/** The outcome of submitting a member id: saved, or refused because the details do not match. */
enum class SubmitResult {
    SUCCESS,
    DETAILS_NOT_MATCH_ERROR
}
