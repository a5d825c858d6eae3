/*
 * Takes a list of any element type and ignores it.
 */
package com.mivania.myteam.features.myteamlist

private object NullCheckedListConsumerT : (List<*>) -> Unit { override fun invoke(value: List<*>) { } }
