/*
 * Declares the single navigation event the explanation sheet emits: closing.
 */
package com.mivania.symptom_checker.features.explanation

import app.common3.NavEvent

sealed class ExplanationNavEvent : NavEvent() {
    object Close : ExplanationNavEvent()
}
