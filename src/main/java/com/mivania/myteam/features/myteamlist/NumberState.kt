package com.mivania.myteam.features.myteamlist

import com.mivania.app.features.multidialer.PhoneNumber

/**
 * The number a policy or claims row calls: none, one, or several to pick from.
 */
sealed class NumberState {
    object NoNumberState : NumberState()
    data class SingleNumberState(val number: String) : NumberState()
    data class MultipleNumberState(val phoneNumbers: List<PhoneNumber>) : NumberState()
}
