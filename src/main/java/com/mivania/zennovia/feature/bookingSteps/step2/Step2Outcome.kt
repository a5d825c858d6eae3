/*
 * Result states for step two: idle, done, or an error code.
 */
package com.mivania.zennovia.feature.bookingSteps.step2

sealed interface Step2Outcome {
   object IdleOutcome : Step2Outcome
   object DoneOutcome : Step2Outcome
   data class Error(val errorCode: String) : Step2Outcome
}
