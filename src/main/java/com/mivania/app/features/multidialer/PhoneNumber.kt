/*
 * Parcelable policy type and number; @Parcelize generates the parcel code ContactsModel uses per
 * entry.
 */
package com.mivania.app.features.multidialer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber(
    val policyType: String,
    val number: String,
) : Parcelable
