/*
 * Carries the entered PIN and app name between activities, written to a Parcel as pin then
 * appName.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.activities

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class QrFallbackData(val pin: String = "", val appName: String = "") :
    Parcelable,
    Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pin)
        parcel.writeString(appName)
    }

    companion object CREATOR : Parcelable.Creator<QrFallbackData?> {
        override fun createFromParcel(parcel: Parcel): QrFallbackData {
            // Reads in the same order writeToParcel wrote; a swapped order would exchange the two
            // fields.
            return QrFallbackData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrFallbackData?> {
            return arrayOfNulls(size)
        }
    }
}
