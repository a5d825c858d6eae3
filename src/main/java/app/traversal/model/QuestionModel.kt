/*
 * A question, its selectable answer options and the answer strings already given.
 */
package app.traversal.model

data class QuestionModel(
    val questionId: Int,
    val nodeId: Int,
    val algoId: Int,
    val title: String?,
    val header: String?,
    val displayText: String?,
    val explanation: String,
    val answers: List<SelectableAnswer>,
    val givenAnswers: List<String>,
    val footer: String?) {

    /**
     * Checks only the first answer, so mixed lists are judged by it; an empty list gives false.
     */
    fun hasChipButtonAnswer() = answers.isNotEmpty() && answers.first() is ChipButtonModel
}
