/*
 * Lists the traversal screen's navigation outcomes as a closed set: two stateless objects and four
 * data classes, each carrying one value, either a ValueEntryModel, a String id, a String tag or an
 * Int id.
 */
package com.mivania.symptom_checker.features.traversal

import app.common3.NavEvent
import app.traversal.model.ValueEntryModel

/**
 * Where the traversal screen goes next; TraversalView routes each one.
 */
sealed class TraversalNavEvent : NavEvent() {
    object BackAction : TraversalNavEvent()
    object CloseDialogAction : TraversalNavEvent()
    data class DatePickerAction(val id: ValueEntryModel) : TraversalNavEvent()
    data class ErrorEvent(val id: String) : TraversalNavEvent()
    data class ExplanationEvent(val tag: String) : TraversalNavEvent()
    data class MessageAction(val id: Int) : TraversalNavEvent()
}
