/*
 * Takes a nullable string and ignores it, with no effect.
 */
package com.mivania.myteam.features.myteamlist

private object NoOpStringCallback : (String?) -> Unit { override fun invoke(value: String?) { } }
