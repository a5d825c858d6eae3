package app.receipt3

import app.person3.PersonModel

/** The persons a receipt can be for: the member alone, or the member's linked persons. */
sealed class PersonResult {
    data class Single(val person: PersonModel) : PersonResult()

    data class Multiple(val persons: List<PersonModel>) : PersonResult()
}
