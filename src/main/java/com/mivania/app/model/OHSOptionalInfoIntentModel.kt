/*
 * Wraps a service id, patient id, ticket id and an optional guardian flag as a Parcelable, laid
 * out exactly like the contact-info model. Field order in writeToParcel must match the reads in
 * Creator, or later fields decode from the wrong ints.
 */
package com.mivania.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OHSOptionalInfoIntentModel(val serviceId: Int, val patientId: String, val ticketId: Int, val parentOrLegalGuardian: Boolean?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OHSOptionalInfoIntentModel> = Creator()
    }

    class Creator : Parcelable.Creator<OHSOptionalInfoIntentModel> {
        /**
         * A null patientId in the parcel fails at the !! check instead of producing a model.
         */
        override fun createFromParcel(parcel: Parcel) = OHSOptionalInfoIntentModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            when {
                // A nonzero marker means a value int follows, which reads as true when nonzero, so
                // 1,1 gives true.
                parcel.readInt() == 0 -> null
                else -> parcel.readInt() != 0
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OHSOptionalInfoIntentModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        parcel.writeString(patientId)
        parcel.writeInt(ticketId)
        // A 0 marks a missing value; otherwise a 1 is followed by the flag itself
        if (parentOrLegalGuardian == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (parentOrLegalGuardian) 1 else 0)
        }
    }
}
