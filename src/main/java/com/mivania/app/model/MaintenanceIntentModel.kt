/*
 * Wraps a MaintenanceReason so it can travel as a Parcelable, writing the enum constant's name and
 * rebuilding the constant from that name.
 */
package com.mivania.app.model

import android.os.Parcel
import android.os.Parcelable
import maintenance2.MaintenanceReason

/**
 * Carries the maintenance reason through navigation arguments, stored by name.
 */
class MaintenanceIntentModel(
    val reason: MaintenanceReason
) : Parcelable {

    fun toEvent(): MaintenanceReason = reason

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MaintenanceIntentModel> {
        /**
         * valueOf throws IllegalArgumentException for a name that no constant has, so renaming a
         * constant breaks parcels written before the rename.
         */
        override fun createFromParcel(parcel: Parcel): MaintenanceIntentModel =
            MaintenanceIntentModel(MaintenanceReason.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<MaintenanceIntentModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceIntentModel> = Creator()
    }
}
