/*
 * One traversal's state: the current question if any, the answered questions, errors and
 * completion.
 */
package app.traversal.model

data class TraversalModel (
    val traversalId: String,
    val question: QuestionModel?,
    val answeredQuestions: List<QuestionModel>,
    val errors: List<ErrorMessage>,
    val completed: Boolean) {

    /**
     * Set once at construction; as a body property it is left out of equals and toString.
     */
    val hasErrors = errors.isNotEmpty()
}
