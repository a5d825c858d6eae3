/*
 * A no-argument action object whose invoke does nothing when called.
 */
package com.mivania.myteam.features.myteamlist

private object NoOpActionB0 : () -> Unit { override fun invoke() { } }
