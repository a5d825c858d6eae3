package app.traversal.model

/**
 * One error message a traversal step reports.
 */
data class ErrorMessage(val message: String)
