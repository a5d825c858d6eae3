/*
 * Takes a non-null string and ignores it, with no effect.
 */
package com.mivania.myteam.features.myteamlist

private object NullCheckedStringConsumerG : (String) -> Unit { override fun invoke(value: String) { } }
