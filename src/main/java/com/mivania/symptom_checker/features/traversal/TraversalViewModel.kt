/*
 * Drives a question-by-question symptom questionnaire by keeping the traversal id, the current
 * question, the answered history and a screen status in a view state that is replaced through
 * copies. The traversal is fetched first, and each later submission sends the selected or entered
 * answers of the current question to get the next one. Answer-recording methods rewrite the
 * current question's answer list in place of the old one, and a revisit cuts the history back to
 * the chosen question. Navigation and dialogs are driven by sending navigation events, and every
 * interactor call goes through the injected launcher on the view model's scope.
 */
package com.mivania.symptom_checker.features.traversal

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.traversal.model.Answers
import app.traversal.model.CheckboxModel
import app.traversal.model.ChipButtonModel
import app.traversal.model.ControlType
import app.traversal.model.QuestionModel
import app.traversal.model.RadioButtonModel
import app.traversal.model.RevisitQuestionRequest
import app.traversal.model.SelectableAnswer
import app.traversal.model.TraversalModel
import app.traversal.model.ValueAnswer
import app.traversal.model.ValueEntryModel
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.BackAction
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.CloseDialogAction
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.DatePickerAction
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.ErrorEvent
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.ExplanationEvent
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.MessageAction
import com.mivania.symptom_checker.features.traversal.ScreenStatus.LoadErrorStatus
import com.mivania.symptom_checker.features.traversal.ScreenStatus.LoadedStatus
import com.mivania.symptom_checker.features.traversal.ScreenStatus.NextErrorStatus
import com.mivania.symptom_checker.features.traversal.ScreenStatus.ReadyStatus
import interactors.GetTraversalInteractor
import interactors.IsRenbeTorInfoSeenInteractor
import interactors.RespondToQuestionInteractor
import interactors.RevisitQuestionInteractor
import logging.SendLogInteractor
import logging.SendLogRequest
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Each interactor is called only inside interactorRunner.launchSafely, which receives the work
 * block and optional onStart, onSuccess and onError callbacks.
 */
class TraversalViewModel(private val getTraversalInteractor: GetTraversalInteractor,
                         private val respondToQuestionInteractor: RespondToQuestionInteractor,
                         private val isRenbeTorInfoSeenInteractor: IsRenbeTorInfoSeenInteractor,
                         private val revisitQuestionInteractor: RevisitQuestionInteractor,
                         private val sendLogInteractor: SendLogInteractor,
                         private val interactorRunner: SafeLauncher) :
    BaseViewModel<TraversalViewState>() {

    /**
     * The screen-view log is sent once, when the view model is created.
     */
    init {
        logScreenView()
    }

    override fun createInitialState(): TraversalViewState = TraversalViewState()

    /**
     * The result is ignored; onSuccess does nothing and no onError is passed.
     */
    private fun logScreenView() {
        interactorRunner.launchSafely(viewModelScope,
            { sendLogInteractor(SendLogRequest(136)) },
            onSuccess = { })
    }

    /**
     * When the interactor reports that the info has not been seen, the screen is sent back.
     */
    fun checkInfoSeen() {
        interactorRunner.launchSafely(
            viewModelScope,
            { isRenbeTorInfoSeenInteractor() },
            onSuccess = { seen ->
                if (!seen) {
                    sendNavEvent(BackAction)
                }
            })
    }

    /**
     * A second call after a successful load does nothing, because the status is then LoadedStatus.
     */
    fun loadTraversal() {
        withState {
            if (it.viewState == LoadedStatus) return@withState

            // onStart moves the status to ReadyStatus, a failure stores the error code in
            // LoadErrorStatus, and a completed traversal is reported through ErrorEvent with its
            // id instead of being shown.
            interactorRunner.launchSafely(
                viewModelScope,
                { getTraversalInteractor() },
                onError = { e -> updateState { it.copy(viewState = LoadErrorStatus(e.errorCode)) } },
                onSuccess = { traversal ->
                    if (traversal.completed) {
                        sendNavEvent(ErrorEvent(traversal.traversalId))
                    } else {
                        applyTraversal(traversal, it.answeredQuestions)
                    }
                },
                onStart = { updateState { it.copy(viewState = ReadyStatus) } })
        }
    }

    /**
     * The history is replaced by the given list rather than appended to, so callers pass the full
     * list they want shown. scrollToNextQuestion is set on every apply and is reset only by
     * clearInputs.
     */
    fun applyTraversal(traversal: TraversalModel, answeredQuestions: List<QuestionModel>) {
        updateState {
            it.copy(traversalId = traversal.traversalId,
                answeredQuestions = answeredQuestions,
                currentQuestion = traversal.question,
                errors = traversal.errors,
                viewState = LoadedStatus,
                scrollToNextQuestion = true)
        }
    }

    /**
     * The matching value entry takes the typed text, and every radio button in the question is
     * deselected. Checkboxes, chips and other value entries keep their state, so text can sit
     * beside selected checkboxes.
     */
    fun recordTextAnswer(answer: ValueEntryModel, text: String) {
        withState { vmState ->
            val question = vmState.currentQuestion ?: return@withState

            // Nothing happens when there is no current question; the same guard is used by the
            // other record methods.
            val newAnswers = question.answers.map { current ->
                when {
                    current is ValueEntryModel && current == answer -> current.copy(answerValue = text)
                    current is RadioButtonModel -> current.copy(isSelected = false)
                    else -> current
                }
            }
            updateState { vmState.copy(currentQuestion = question.copy(answers = newAnswers)) }
        }
    }

    /**
     * The matching checkbox flips its own selection, so a second tap undoes the first, while all
     * radio buttons are cleared. Other checkboxes keep their state, which allows more than one to
     * be selected.
     */
    fun recordOptionAnswer(answer: CheckboxModel) {
        withState { vmState ->
            val question = vmState.currentQuestion ?: return@withState

            val newAnswers = question.answers.map { current ->
                when {
                    current is RadioButtonModel -> current.copy(isSelected = false)
                    current is CheckboxModel && current == answer -> current.copy(isSelected = !answer.isSelected)
                    else -> current
                }
            }
            updateState { vmState.copy(currentQuestion = question.copy(answers = newAnswers)) }
        }
    }

    /**
     * Radio buttons are exclusive: only the one equal to the given answer stays selected. Choosing
     * one also clears every checkbox and empties every value entry, so a radio choice is submitted
     * on its own.
     */
    fun recordMultiAnswer(answer: RadioButtonModel) {
        withState { vmState ->
            val question = vmState.currentQuestion ?: return@withState

            val newAnswers = question.answers.map { current ->
                when (current) {
                    is RadioButtonModel -> current.copy(isSelected = current == answer)
                    is CheckboxModel -> current.copy(isSelected = false)
                    is ValueEntryModel -> current.copy(answerValue = "")
                    else -> current
                }
            }
            updateState { vmState.copy(currentQuestion = question.copy(answers = newAnswers)) }
        }
    }

    /**
     * Chips are exclusive among themselves: only the chip equal to the given answer is selected.
     * Unlike the radio case, no other answer kind is touched.
     */
    fun recordDateAnswer(answer: ChipButtonModel) {
        withState { vmState ->
            val question = vmState.currentQuestion ?: return@withState

            val newAnswers = question.answers.map { current ->
                when (current) {
                    is ChipButtonModel -> {
                        current.copy(isSelected = current == answer)
                    }
                    else -> current
                }
            }
            updateState { vmState.copy(currentQuestion = question.copy(answers = newAnswers)) }
        }
    }

    /**
     * Only the showCloseDialog flag is set; the selected menu item is left as it is.
     */
    fun showLoading() {
        updateState { it.copy(showCloseDialog = true) }
    }

    /**
     * menuItemId is cleared together with the flag, so a later submitPage sends CloseDialogAction
     * unless setSelectedIndex is called again.
     */
    fun hideLoading() {
        updateState { it.copy(showCloseDialog = false, menuItemId = null) }
    }

    /**
     * The position is kept in menuItemId for submitPage, and the dialog flag is set at the same
     * time.
     */
    fun setSelectedIndex(position: Int) {
        updateState { it.copy(showCloseDialog = true, menuItemId = position) }
    }

    /**
     * The state passed in is read before hideLoading runs. Its menuItemId therefore still holds
     * the chosen position, even though hideLoading clears it in the stored state.
     */
    fun submitPage() {
        withState {
            hideLoading()
            if (it.menuItemId != null) {
                sendNavEvent(MessageAction(it.menuItemId))
            } else {
                sendNavEvent(CloseDialogAction)
            }
        }
    }

    /**
     * Nothing is recorded here; the entry is handed to the date picker through a navigation event.
     */
    fun respondWithAnswer(answer: ValueEntryModel) {
        sendNavEvent(DatePickerAction(answer))
    }

    fun loadEntryPoint() {
        withState {
            // An empty history without a failed submission means a fresh start, so the traversal is
            // fetched; otherwise the current answers are submitted to get the next question.
            if (it.answeredQuestions.isEmpty() && it.viewState !is NextErrorStatus) loadTraversal() else loadNext()
        }
    }

    /**
     * answers and answerTexts are filled in onStart and read by the request block and by
     * onSuccess, so the three callbacks share these two lists.
     */
    fun loadNext() {
        withState {
            val answers = ArrayList<Answers>()
            val answerTexts = ArrayList<String>()
            interactorRunner.launchSafely(
                viewModelScope,
                {
                    respondToQuestionInteractor(
                        RespondToQuestionInteractor.Request(
                            it.traversalId,
                            answers
                        )
                    )
                },
                onError = { e -> updateState { it.copy(viewState = NextErrorStatus(e.errorCode)) } },
                onSuccess = { traversal ->
                    if (traversal.completed) {
                        sendNavEvent(ErrorEvent(traversal.traversalId))
                    } else {
                        // The submitted question is added to the history, with the texts shown as
                        // its given answers, only when the response carries no errors. With
                        // errors, the list is empty and the question is not recorded.
                        val updatedQuestion = it.currentQuestion
                            ?.takeIf { !traversal.hasErrors }
                            ?.let { q -> listOf(q.copy(givenAnswers = answerTexts)) } ?: emptyList()
                        // Example: with 2 questions in the history, no errors and 1 question in
                        // traversal.answeredQuestions, the new history holds 4 questions: the old
                        // 2, the one just answered and the server's 1.
                        val answered = it.answeredQuestions + updatedQuestion + traversal.answeredQuestions
                        applyTraversal(traversal, answered)
                    }
                },
                onStart = {
                    updateState { it.copy(viewState = ReadyStatus) }

                    val question = it.currentQuestion ?: return@launchSafely
                    question.answers?.forEach { answer ->
                        if (answer is SelectableAnswer && answer.isSelected) {
                            // A selected option is sent with its value, and its text becomes an
                            // empty string when the value is null.
                            answers.add(
                                Answers(
                                    question.nodeId,
                                    question.questionId,
                                    answer.answerId,
                                    answer.answerValue
                                )
                            )
                            answerTexts.add(answer.answerValue ?: "")
                        } else if (answer is ValueAnswer && answer.answerValue.isNotEmpty()) {
                            answers.add(
                                Answers(
                                    question.nodeId,
                                    question.questionId,
                                    answer.answerId,
                                    if (answer.fieldsType == ControlType.Date) DateTime.parse(
                                        answer.answerValue,
                                        DateTimeFormat.forPattern("dd/MM/yyyy")
                                    ).toString(
                                        "yyyy-MM-dd"
                                    ) else answer.answerValue
                                )
                            )
                            answerTexts.add(answer.answerValue)
                        }
                    }
                })
        }
    }

    /**
     * The position of the question in the history is found first and used on success to keep only
     * the questions before it. For example, index 2 keeps the first two, and the revisited
     * question becomes the current one again through applyTraversal.
     */
    fun openQuestion(question: QuestionModel) {
        withState {
            val index = it.answeredQuestions.indexOf(question)
            interactorRunner.launchSafely(
                viewModelScope,
                {
                    // The request names the question by its algorithm, node and question ids
                    // within the current traversal.
                    revisitQuestionInteractor(
                        RevisitQuestionInteractor.Request(
                            it.traversalId,
                            RevisitQuestionRequest(
                                question.algoId,
                                question.nodeId,
                                question.questionId
                            )
                        )
                    )
                },
                onSuccess = { traversal ->
                    applyTraversal(traversal, it.answeredQuestions.subList(0, index))
                })
        }
    }

    fun submitExplanation(explanation: String) {
        sendNavEvent(ExplanationEvent(explanation))
    }

    /**
     * A retry does not reload here; it only sends the screen back.
     */
    fun onRetry() {
        sendNavEvent(BackAction)
    }

    /**
     * Only the scroll flag is cleared; the answers of the current question stay as they are.
     */
    fun clearInputs() {
        updateState { it.copy(scrollToNextQuestion = false) }
    }
}
