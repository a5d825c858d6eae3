/*
 * Renders the symptom-checker traversal screen in Compose from a TraversalViewState and hands
 * every user action back through caller-supplied callbacks. TraversalComposeView draws the toolbar
 * and picks a loading view, an error view or QuestionLoadedView from viewState, and it adds the
 * cancel dialog on top when showCloseDialog is set. QuestionLoadedView lists the answered
 * questions with their given answers. It then shows the current question, with input controls
 * chosen by each answer's runtime type, followed by a continue button. Scrolling depends on local
 * state: the current question's measured Y position goes into scrollOffset, and while
 * scrollToNextQuestion is true an effect scrolls there and then calls resetScrollFlag.
 */
package com.mivania.symptom_checker.features.traversal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.factories.toTestTag as testAccessibilityId
import answer.ui.AnswerChip
import answer.ui.H3Checkbox
import answer.ui.H3Chips
import answer.ui.Radio
import answer.ui.renderAnswer
import app.ui.buttons.ContainedButton
import com.mivania.components.ErrorView
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.resources3.StyleRes
import app.symptom.cancel.CancelComposeView
import app.theme.AppDimens as MeldavexDimens
import io.noties.markwon.Markwon
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import common.loading.ComponentLoadingView
import ui.markdown.TextMarkdown
import app.traversal.model.CheckboxModel
import app.traversal.model.ChipButtonModel
import app.traversal.model.QuestionModel
import app.traversal.model.RadioButtonModel
import app.traversal.model.ValueEntryModel
import app.common.setTestTag
import app.common.verticalSafeScroll
import traversal.ui.H2TraversalComponent
import app.spacers.ColumnSpacer
import app.navigation5.StringIds as RenbeTorStrings
import app.ui.text2.TextCaptionErrorText
import app.ui.theme.VhiTheme
import app.ui.theme.getVhiColors

/**
 * Keeps no state of its own and only maps vmState to UI, so every change must arrive as a new
 * vmState from the caller. Every callback defaults to a no-op. When no markwon is passed, the
 * default argument builds a new instance from the current context each time the function is
 * called.
 */
@Composable
fun TraversalComposeView(
    vmState: TraversalViewState,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    resetScrollFlag: () -> Unit = {},
    onTryAgainClick: () -> Unit = {},
    onCancelDialogDismiss: () -> Unit = {},
    onCloseTraversalClick: () -> Unit = {},
    onChipClick: (data: ChipButtonModel) -> Unit = {},
    onRadioClick: (data: RadioButtonModel) -> Unit = {},
    onCheckboxClick: (data: CheckboxModel) -> Unit = {},
    onAnswerValueChange: (data: ValueEntryModel, value: String) -> Unit = { _, _ -> },
    onExplanationClicked: (data: String) -> Unit = {},
    onDateEntryClick: (data: ValueEntryModel) -> Unit = {},
    editAnswerClick: (data: QuestionModel) -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
) {
    // All content is placed inside VhiTheme, so the MaterialTheme colour lookup below runs within
    // it.
    VhiTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getVhiColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow calls onBackClick and the close action calls onCloseClick; the close
            // icon has no content description.
            ToolbarWithIconResource(
                title = RenbeTorStrings.sc_traversal_toolbar_title,
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onBackClick = onBackClick,
                actions = {
                    IconButton(
                        onClick = onCloseClick,
                        content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
                    )
                }
            )

            // Only LoadedStatus reaches QuestionLoadedView. Idle, Loading and Ready all show the
            // same padded loading view. The two error states both show ErrorView with the state's
            // message and the same retry callback.
            when (vmState.viewState) {
                ScreenStatus.IdleUiState, ScreenStatus.LoadingStatus, is ScreenStatus.ReadyStatus ->
                    ComponentLoadingView(
                        modifier = Modifier
                            .padding(MeldavexDimens.dimenSlot6)
                    )

                is ScreenStatus.LoadErrorStatus ->
                    ErrorView(
                        modifier = Modifier
                            .padding(MeldavexDimens.dimenSlot10),
                        onClick = onTryAgainClick,
                        errorCode = vmState.viewState.message
                    )

                is ScreenStatus.NextErrorStatus ->
                    ErrorView(
                        modifier = Modifier
                            .padding(MeldavexDimens.dimenSlot10),
                        onClick = onTryAgainClick,
                        errorCode = vmState.viewState.message
                    )

                is ScreenStatus.LoadedStatus ->
                    QuestionLoadedView(
                        vmState = vmState,
                        onChipClick = onChipClick,
                        onRadioCheckChange = onRadioClick,
                        onCheckboxCheckChange = onCheckboxClick,
                        onAnswerValueChange = onAnswerValueChange,
                        onExplanationClicked = onExplanationClicked,
                        onDateEntryClick = onDateEntryClick,
                        onContinueClick = onContinueClick,
                        resetScrollFlag = resetScrollFlag,
                        onTryAgainClick = onTryAgainClick,
                        editAnswerClick = editAnswerClick,
                        markwon = markwon,
                    )
            }

            // The dialog comes after the screen content in the Column. Dismissing it and pressing
            // its cancel action both call onCancelDialogDismiss, and only onDismiss reaches
            // onCloseTraversalClick.
            if (vmState.showCloseDialog) {
                CancelComposeView(onDismissRequest = onCancelDialogDismiss, onDismiss = onCloseTraversalClick, onCancel = onCancelDialogDismiss)
            }
        }
    }
}

/**
 * Draws the question history and the current question inside one scrolling column. Answers, errors
 * and the scroll request all come from vmState. Only the scroll position, the coroutine scope and
 * the measured scroll target are held locally, and each is remembered across recompositions.
 */
@Composable
fun QuestionLoadedView(
    vmState: TraversalViewState,
    onChipClick: (data: ChipButtonModel) -> Unit,
    onRadioCheckChange: (data: RadioButtonModel) -> Unit,
    onCheckboxCheckChange: (data: CheckboxModel) -> Unit,
    onAnswerValueChange: (data: ValueEntryModel, value: String) -> Unit,
    onExplanationClicked: (data: String) -> Unit,
    onDateEntryClick: (data: ValueEntryModel) -> Unit,
    onContinueClick: () -> Unit,
    resetScrollFlag: () -> Unit,
    onTryAgainClick: () -> Unit,
    editAnswerClick: (data: QuestionModel) -> Unit,
    markwon: Markwon,
) {

    // Shared by the verticalSafeScroll modifier and the animated scroll further down, so both act
    // on the same position.
    val scrollState = rememberScrollState()
    // Scope tied to this composable; the scroll animation is launched in it rather than in the
    // effect's own coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Largest Y position of the current question inside the column, used as scroll target
    val scrollOffset: MutableState<Float> = remember { mutableStateOf(0f) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalSafeScroll(scrollState)
            .padding(horizontal = MeldavexDimens.dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Brings the spacerN helpers into scope so they can be called without a receiver.
        with(ColumnSpacer) {
            spacer8()
            // The list index numbers each answered question and goes into its test tags. For
            // example, the third answered question gets index 2.
            vmState.answeredQuestions.forEachIndexed { index, question ->
                H2TraversalComponent(
                    title = question.title,
                    header = question.header,
                    displayText = question.displayText,
                    explanation = question.explanation,
                    index = index,
                    onExplanationClick = onExplanationClicked,
                    markwon = markwon
                )
                spacer4()
                // Blank answers are skipped. The clear control appears only on answerIndex 0, so
                // if a question's first answer is blank, none of its chips offer editAnswerClick.
                // The tag suffix joins both indices, so question 1, answer 2 gives "1_2".
                question.givenAnswers.forEachIndexed { answerIndex, _answer ->
                    if (!_answer.isBlank()) {
                        AnswerChip(
                            _answer, markwon,
                            showClear = (answerIndex == 0),
                            onClear = { editAnswerClick(question) },
                            testTag = testAccessibilityId(
                                StringIds.test_tag_symptom_checker_traversal_given_answer,
                                "${index}_${answerIndex}"
                            )
                        )
                        spacer4()
                    }
                }
                // Read into a local so that the value checked for null or empty is the same one
                // passed to TextMarkdown.
                val footer = question.footer
                if (!footer.isNullOrEmpty()) {
                    spacer4()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The footer tag for an answered question carries the question index. The
                        // current question's footer below uses the tag without an index argument.
                        TextMarkdown(
                            text = footer,
                            textAppearance = StyleRes.Vhi_TextAppearance_Caption_Neutral_80_Italic,
                            markwon = markwon,
                            testTag = testAccessibilityId(
                                StringIds.test_tag_symptom_checker_traversal_question_footer,
                                (index).toString()
                            )
                        )
                    }
                }


                spacer8()
            }
            // The loading states put a spinner below the answered list. The other three states
            // show any errors first and then either a retry view or the current question.
            when (vmState.viewState) {
                ScreenStatus.IdleUiState, is ScreenStatus.ReadyStatus, is ScreenStatus.LoadingStatus -> {
                    spacer8()
                    ComponentLoadingView()
                }

                is ScreenStatus.LoadErrorStatus, is ScreenStatus.LoadedStatus, is ScreenStatus.NextErrorStatus ->
                    {
                        // Each error in vmState.errors becomes one caption line, followed by
                        // spacing.
                        vmState.errors.forEach {
                            TextCaptionErrorText(it.message)
                            spacer5()
                        }
                        // On NextErrorStatus, ErrorView takes the place of the current question,
                        // so its inputs and footer are not drawn.
                        if (vmState.viewState is ScreenStatus.NextErrorStatus) {
                            spacer8()
                            ErrorView(onClick = onTryAgainClick, errorCode = vmState.viewState.message)
                            spacer8()
                        } else {
                            // When currentQuestion is null, nothing is drawn here, but the errors
                            // above and the continue button below still appear.
                            vmState.currentQuestion?.also {
                                // The index continues after the answered questions. With 3
                                // answered, the current question gets index 3.
                                H2TraversalComponent(
                                    title = it.title,
                                    header = it.header,
                                    displayText = it.displayText,
                                    explanation = it.explanation,
                                    index = vmState.answeredQuestions.size,
                                    onExplanationClick = onExplanationClicked,
                                    markwon = markwon,
                                    modifier = Modifier
                                        .onGloballyPositioned { coordinates ->
                                            // Get the Y offset of the element relative to its parent
                                            val elementOffset = coordinates.positionInParent()
                                            // Only a positive Y larger than the stored value is
                                            // kept, so the target never moves up while this
                                            // composable stays in the composition. For example,
                                            // layouts at y 1200 and then 1850 leave 1850. A later
                                            // layout at 900 still leaves 1850, and a question at y
                                            // 0 never sets it.
                                            if (elementOffset.y > 0 && elementOffset.y > scrollOffset.value) {
                                                scrollOffset.value = elementOffset.y
                                            }
                                        }
                                )
                                spacer8()
                                // When the question has chip answers, every answer is cast to
                                // ChipButtonModel. Any other type in that list makes the cast
                                // throw a ClassCastException.
                                if (!it.hasChipButtonAnswer()) {
                                    // Each answer is drawn according to its runtime type, and any
                                    // type not listed draws nothing. The test tag is a string
                                    // resource formatted with the answer's position, so the first
                                    // answer uses 0.
                                    it.answers.forEachIndexed { answerIndex, answer ->
                                        when (answer) {
                                            is RadioButtonModel -> {
                                                // Selecting the radio sends the RadioButtonModel to
                                                // onRadioCheckChange, and its info action passes a
                                                // string to onExplanationClicked.
                                                Radio(
                                                    answer = answer,
                                                    onSelect = onRadioCheckChange,
                                                    onInfoClick = onExplanationClicked,
                                                    markwon = markwon,
                                                    testTag = stringResource(
                                                        StringIds.test_tag_symptom_checker_traversal_given_question,
                                                        answerIndex
                                                    )
                                                )
                                            }

                                            is CheckboxModel -> {
                                                // The same formatted string is used here, but it
                                                // goes to contentDescription rather than to a
                                                // testTag parameter.
                                                H3Checkbox(
                                                    answer = answer,
                                                    onAnswer = onCheckboxCheckChange,
                                                    onStringChange = onExplanationClicked,
                                                    markwon = markwon,
                                                    contentDescription = stringResource(
                                                        StringIds.test_tag_symptom_checker_traversal_given_question,
                                                        answerIndex
                                                    )
                                                )
                                            }

                                            is ValueEntryModel -> {
                                                // onValueChange and onSelect both forward to
                                                // onAnswerValueChange with this answer, so typed and
                                                // selected values reach the caller the same way. A
                                                // click goes to onDateEntryClick.
                                                renderAnswer(
                                                    answer = answer,
                                                    onValueChange = { value ->
                                                        onAnswerValueChange(
                                                            answer,
                                                            value
                                                        )
                                                    },
                                                    onTextChange = onExplanationClicked,
                                                    onClick = { onDateEntryClick(answer) },
                                                    onSelect = { value ->
                                                        onAnswerValueChange(
                                                            answer,
                                                            value
                                                        )
                                                    },
                                                    testTag = stringResource(
                                                        StringIds.test_tag_symptom_checker_traversal_given_question,
                                                        answerIndex
                                                    )
                                                )
                                            }

                                            else -> {}
                                        }
                                    }
                                } else {
                                    // All chips are handed over in one call, and their
                                    // accessibility ids are derived from the parent resource.
                                    H3Chips(
                                        answers = it.answers.map { answer -> answer as ChipButtonModel },
                                        onClick = onChipClick,
                                        parentAccessibilityIdRes = StringIds.test_tag_symptom_checker_traversal_answer_chip
                                    )
                                }

                                // Same footer handling as for answered questions, with larger
                                // spacing above it.
                                val footer = it.footer
                                if (!footer.isNullOrEmpty()) {
                                    spacer8()
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        TextMarkdown(
                                            text = footer,
                                            textAppearance = StyleRes.Vhi_TextAppearance_Caption_Neutral_80_Italic,
                                            markwon = markwon,
                                            testTag = stringResource(StringIds.test_tag_symptom_checker_traversal_question_footer)
                                        )
                                    }
                                }
                            }
                        }

                        // The block is composed only while the flag is true. Because the key is
                        // the constant "", the effect starts once each time the block enters the
                        // composition and does not restart on recomposition. Clearing the flag
                        // removes the block, and the next request starts it again.
                        if (vmState.scrollToNextQuestion) {
                            // Scroll to the current question, then clear the scroll request
                            LaunchedEffect("") {
                                // The launch goes into the remembered scope, so the animation's
                                // lifetime follows QuestionLoadedView rather than this effect.
                                coroutineScope.launch {
                                    scrollState.animateScrollTo(
                                        (scrollOffset.value)
                                            .roundToInt()
                                    )
                                    // Runs only after animateScrollTo has suspended until the
                                    // animation ends. The flag is therefore cleared after the
                                    // scroll has happened, not when it starts.
                                    resetScrollFlag()
                                }
                            }
                        }
                        spacer8()
                        // Under NextErrorStatus only spacing is added, so the user retries through
                        // ErrorView. In every other state the Continue button calls
                        // onContinueClick.
                        when (vmState.viewState) {
                            is ScreenStatus.NextErrorStatus -> {
                                spacer8()
                            }

                            else -> {
                                ContainedButton(
                                    onClick = onContinueClick,
                                    modifier = Modifier.setTestTag(StringIds.test_tag_symptom_checker_continue_button),
                                    textId = StringIds.common_button_continue
                                )
                                spacer8()
                            }
                        }

                    }
            }
        }
    }
}
