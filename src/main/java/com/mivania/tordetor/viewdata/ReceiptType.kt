/*
 * Parcels a receipt type by writing its constant name as a string and restoring it with valueOf.
 * As a result, a parcelled value only reads back while a constant with that exact name exists.
 */
package com.mivania.tordetor.viewdata

import android.os.Parcel
import android.os.Parcelable

enum class ReceiptType : Parcelable {
    RECEIPT_ADD, RECEIPT_HISTORY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ReceiptTypeCreator : Parcelable.Creator<ReceiptType> {
        override fun createFromParcel(parcel: Parcel): ReceiptType {
            // readString()!! throws if the string is null, and valueOf throws
            // IllegalArgumentException for an unknown name.
            return ReceiptType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReceiptType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptType> = ReceiptTypeCreator()
    }

}
