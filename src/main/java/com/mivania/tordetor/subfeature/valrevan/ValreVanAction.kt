/*
 * Five user actions, each a singleton with no data; a when over this sealed type can cover them
 * all without an else branch.
 */
package com.mivania.tordetor.subfeature.valrevan

sealed class ValreVanAction {
    object Submit : ValreVanAction()
    object Cancel : ValreVanAction()
    object Retry : ValreVanAction()
    object Back : ValreVanAction()
    object Dismiss : ValreVanAction()
}
