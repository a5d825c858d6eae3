/*
 * Models the three states the conclusion screen's content can be in: loading, an error carrying
 * its code, or a loaded report split into sections.
 */
package com.mivania.symptom_checker.features.conclusion

import app.conclusion.BulletSectionViewState
import app.conclusion.ConclusionSectionViewState
import app.conclusion.MessageViewState

sealed interface ConclusionContent {
    data object LoadingState : ConclusionContent
    data class ErrorState(val errorCode: String) : ConclusionContent

    /**
     * Holds one loaded report, whose reason data appears both as a conclusion section and as a
     * bullet section.
     */
    data class SuccessState(
        val messageViewState: MessageViewState,
        val reasonConclusionSection: ConclusionSectionViewState,
        val reasonBulletSection: BulletSectionViewState,
        val dangerBulletSection: BulletSectionViewState,
        val contactBulletSection: BulletSectionViewState,
        val otherConclusionSection: ConclusionSectionViewState,
        val informationConclusionSection: ConclusionSectionViewState,
    ) : ConclusionContent
}
