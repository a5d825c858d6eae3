/*
 * Takes a nullable string and ignores it, with no effect.
 */
package com.mivania.myteam.features.myteamlist

private object NoOpStringSink : (String?) -> Unit { override fun invoke(value: String?) { } }
