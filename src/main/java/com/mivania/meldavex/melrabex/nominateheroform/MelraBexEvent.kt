package com.mivania.meldavex.melrabex.nominateheroform

import app.common3.NavEvent
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel

/** Navigation events of the nominate-hero form, each handled by MelraBexView's observer. */
sealed class MelraBexEvent : NavEvent() {
    data object NavigateBack : MelraBexEvent()

    /** A valid form with both consents: the nomination goes on to the loading screen. */
    data class Nominate(val data: MeldavexMelraBexModel) : MelraBexEvent()

    /** Opens the reason screen with the reason typed so far. */
    data class Reject(val data: String) : MelraBexEvent()

    /** A valid form still missing a consent: the consent dialog. */
    data object ShowDefaultEmail : MelraBexEvent()

    data class Email(val data: String) : MelraBexEvent()

    data object OpenTerms : MelraBexEvent()
}
