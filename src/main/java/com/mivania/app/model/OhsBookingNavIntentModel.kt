/*
 * Carries one booking's service, patient, slot, clinician, clinical notes and payment details
 * between flow screens as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Android finds the Creator through
 * the CREATOR field, so both methods must change together whenever a field is added or moved.
 */
package com.mivania.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Booking intent data class for passing booking data between flow screens.
 * Parcelable so it can be passed as a navigation argument.
 */
@Keep
data class OhsBookingNavIntentModel(
    val serviceId: Int,
    val patientId: String,
    val patientName: String = "",
    val bookingDateTime: String = "",
    val slotId: Int = 0,
    val clinicianId: Int = 0,
    val patientSymptoms: String = "",
    val medications: String = "",
    val allergies: String = "",
    val medicalHistory: String = "",
    val parentOrLegalGuardian: Boolean? = null,
    val isRepeatedSession: Boolean = false,
    val paymentClientSecret: String? = null,
    val currency: String? = null,
    val amount: Float = 0f,
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        // Non-null strings are written as they are, and the reader asserts them with !!, so a null
        // in these positions throws when read.
        parcel.writeString(patientId)
        parcel.writeString(patientName)
        parcel.writeString(bookingDateTime)
        parcel.writeInt(slotId)
        parcel.writeInt(clinicianId)
        parcel.writeString(patientSymptoms)
        parcel.writeString(medications)
        parcel.writeString(allergies)
        parcel.writeString(medicalHistory)
        // Presence flag, followed by the value only when present
        if (parentOrLegalGuardian == null) {
            // Null takes one int and a present value takes two, so false is written as 1,0 and
            // true as 1,1.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (parentOrLegalGuardian) 1 else 0)
        }
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isRepeatedSession) 1 else 0)
        // These nullable strings are read back without !!, so null survives the round trip.
        parcel.writeString(paymentClientSecret)
        parcel.writeString(currency)
        parcel.writeFloat(amount)
    }

    class Creator : Parcelable.Creator<OhsBookingNavIntentModel> {
        override fun createFromParcel(parcel: Parcel): OhsBookingNavIntentModel {
            // Each read must follow writeToParcel's order, because a single mismatch shifts every
            // later field.
            return OhsBookingNavIntentModel(
                serviceId = parcel.readInt(),
                patientId = parcel.readString()!!,
                patientName = parcel.readString()!!,
                bookingDateTime = parcel.readString()!!,
                slotId = parcel.readInt(),
                clinicianId = parcel.readInt(),
                patientSymptoms = parcel.readString()!!,
                medications = parcel.readString()!!,
                allergies = parcel.readString()!!,
                medicalHistory = parcel.readString()!!,
                parentOrLegalGuardian = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isRepeatedSession = parcel.readInt() != 0,
                paymentClientSecret = parcel.readString(),
                currency = parcel.readString(),
                amount = parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<OhsBookingNavIntentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OhsBookingNavIntentModel> = Creator()
    }
}
