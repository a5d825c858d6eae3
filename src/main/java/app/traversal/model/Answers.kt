/*
 * Answer record keyed by node, question and answer ids; the value may be null.
 */
package app.traversal.model

data class Answers(
    val nodeId: Int,
    val questionId: Int,
    val answerId: Int,
    val answerValue: String?)
