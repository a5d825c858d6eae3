/*
 * Converts traversal DTOs from the data layer into UI models for a question flow. mapTraversal
 * splits the DTO's question list into a current question and answered questions. It passes each
 * one to mapQuestion, which calls mapAnswers to build one control model per answer. The class
 * holds no state, so its methods can be called in any order. An unknown control type throws and
 * aborts the whole mapping.
 */
package app.renbetor.mapper

import android.text.Html
import ie.mivania.renbetor.data.dto.DisplayDataQuestionDTO
import ie.mivania.renbetor.data.dto.H2QuestionDTO
import ie.mivania.renbetor.data.dto.H3AnswerDTO
import ie.mivania.renbetor.data.dto.TraversalDTO
import app.traversal.model.CheckboxModel
import app.traversal.model.ChipButtonModel
import app.traversal.model.ControlType
import app.traversal.model.ErrorMessage
import app.traversal.model.QuestionModel
import app.traversal.model.RadioButtonModel
import app.traversal.model.TraversalModel
import app.traversal.model.ValueEntryModel

class RenbeTorMapper {
    /**
     * Keeps input order, with one model per answer; the model kind depends only on controlType
     * and, for radios, on the button property.
     */
    fun mapAnswers(
        answers: List<H3AnswerDTO>,
        displayData: List<DisplayDataQuestionDTO>?
    ) = answers.map {
        // Header of the display group that lists this answer, if any
        val header = displayData
            ?.find { display -> display.answers.contains(it.answerId) }
            ?.header
            .orEmpty()

        // Only a ControlType of exactly "button" counts; a null data or Properties gives false, so
        // the radio falls back to RadioButtonModel.
        val isButton = it.data?.Properties?.ControlType == "button"

        // Number, Date and Text become empty value-entry fields typed by ControlType.valueOf,
        // which throws if no constant has that exact name; any controlType not listed throws
        // IllegalStateException.
        when (it.controlType) {
            "Number", "Date", "Text" ->
                ValueEntryModel(
                    nodeId = it.nodeId,
                    answerId = it.answerId,
                    explanation = it.explanation.orEmpty(),
                    displayText = it.displayText,
                    headerText = header,
                    answerValue = "",
                    fieldsType = ControlType.valueOf(it.controlType)
                )
            "Radio" -> {
                // A null controlChecked maps to unselected in every selectable model.
                if (isButton) {
                    ChipButtonModel(
                        nodeId = it.nodeId,
                        answerId = it.answerId,
                        explanation = it.explanation.orEmpty(),
                        displayText = it.displayText,
                        headerText = header,
                        isSelected = it.controlChecked ?: false
                    )
                } else {
                    RadioButtonModel(
                        nodeId = it.nodeId,
                        answerId = it.answerId,
                        explanation = it.explanation.orEmpty(),
                        displayText = it.displayText,
                        headerText = header,
                        isSelected = it.controlChecked ?: false
                    )
                }
            }
            "Checkbox" ->
                CheckboxModel(
                    nodeId = it.nodeId,
                    answerId = it.answerId,
                    explanation = it.explanation.orEmpty(),
                    displayText = it.displayText,
                    headerText = header,
                    isSelected = it.controlChecked ?: false
                )
            else -> error(IllegalStateException("Unknown control type"))
        }
    }

    /**
     * Unless the traversal is completed, its first question becomes the current one, and the
     * questions after the first become answeredQuestions. For example, [A, B, C] gives current A
     * and answered [B, C], while an empty list gives neither. Null errors map to an empty list.
     */
    fun mapTraversal(traversalModel: TraversalDTO) = TraversalModel(
        traversalId = traversalModel.traversalId,
        question = traversalModel.takeUnless { it.completed }
            ?.questions
            ?.firstOrNull()
            ?.let(::mapQuestion),
        answeredQuestions = traversalModel
            .questions
            .takeUnless { it.isEmpty() }
            ?.drop(1)
            ?.map(::mapQuestion)
            .orEmpty(),
        errors = traversalModel
            .errors.orEmpty()
            .map { ErrorMessage(it.text) },
        completed = traversalModel.completed
    )

    /**
     * givenAnswers holds the controlValue, or an empty string, of each answer whose controlChecked
     * is true; the footer HTML is parsed in legacy mode and flattened to plain text, or left empty
     * when unset.
     */
    fun mapQuestion(question: H2QuestionDTO) = QuestionModel(
        questionId = question.questionId,
        nodeId = question.nodeId,
        algoId = question.algoId,
        title = question.title,
        header = question.header,
        displayText = question.displayText,
        explanation = question.explanation.orEmpty(),
        answers = mapAnswers(question.answers, question.data?.display),
        givenAnswers = question.answers
            .filter { it.controlChecked == true }
            .map { it.controlValue.orEmpty() },
        footer = question.data
            ?.properties
            ?.Footer
            .orEmpty()
            .let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() }
    )
}
