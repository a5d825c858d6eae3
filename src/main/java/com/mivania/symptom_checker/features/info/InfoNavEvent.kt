/*
 * Declares the single navigation event the info sheet emits: closing.
 */
package com.mivania.symptom_checker.features.info

import app.common3.NavEvent

sealed class InfoNavEvent : NavEvent() {
    object Close : InfoNavEvent()
}
