/*
 * Holds, as one immutable value with empty defaults, everything the traversal screen renders:
 * question history and current question, errors, screen status and one-off UI flags.
 */
package com.mivania.symptom_checker.features.traversal

import app.traversal.model.ErrorMessage
import app.traversal.model.QuestionModel

data class TraversalViewState(
  val traversalId: String = "",
  val answeredQuestions: List<QuestionModel> = emptyList(),
  val currentQuestion: QuestionModel? = null,
  val errors: List<ErrorMessage> = emptyList(),
  val viewState: ScreenStatus = ScreenStatus.IdleUiState,
  val showCloseDialog: Boolean = false,
  val menuItemId: Int? = null,
  val scrollToNextQuestion: Boolean = false
)
