package com.mivania.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries when a policy that is not yet active starts, and the server time it was read at, as
 * epoch milliseconds.
 */
class FutureDatedPolicyIntentModel(
    val activationTimeMillis: Long,
    val serverTimeMillis: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activationTimeMillis)
        parcel.writeLong(serverTimeMillis)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FutureDatedPolicyIntentModel> {
        override fun createFromParcel(parcel: Parcel): FutureDatedPolicyIntentModel =
            FutureDatedPolicyIntentModel(parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int): Array<FutureDatedPolicyIntentModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FutureDatedPolicyIntentModel> = Creator()
    }
}
