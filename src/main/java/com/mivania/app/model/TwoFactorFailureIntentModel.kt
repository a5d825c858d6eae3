package com.mivania.app.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.AuthFailureType

/**
 * Data model class for passing 2FA failure event type through intents.
 * Wraps AuthFailureType enum to make it Parcelable for Android intent extras.
 */
class TwoFactorFailureIntentModel(
    val eventType: AuthFailureType
) : Parcelable {
    /**
     * The enum is stored by name, so renaming an AuthFailureType constant breaks parcels written
     * under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write enum name as string
        parcel.writeString(eventType.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TwoFactorFailureIntentModel> {
        /**
         * valueOf throws if the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): TwoFactorFailureIntentModel {
            // Read enum name as string and convert back to enum
            return TwoFactorFailureIntentModel(AuthFailureType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<TwoFactorFailureIntentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorFailureIntentModel> = Creator()
    }
}
