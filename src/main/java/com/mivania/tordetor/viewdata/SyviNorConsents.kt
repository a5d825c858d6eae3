/*
 * Parcelable consent flags plus an optional bank account, with Parcel code generated by the
 * parcelize plugin.
 */
package com.mivania.tordetor.viewdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyviNorConsents(
    val isAdvisory: Boolean,
    val isSurveys: Boolean,
    val isDirectMarketing: Boolean,
    val bankAccount: String?,
) : Parcelable
