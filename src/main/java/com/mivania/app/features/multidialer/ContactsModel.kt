/*
 * Parcels a list of phone numbers by hand: writeToParcel stores the count and then each entry, and
 * the creator reads the count and then that many entries in the same order.
 */
package com.mivania.app.features.multidialer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ContactsModel(
    val models: List<PhoneNumber>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads this first: two numbers are written as 2, then two PhoneNumber
        // records.
        parcel.writeInt(models.size)
        models.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ContactsModelCreator()

        class ContactsModelCreator : Parcelable.Creator<ContactsModel> {
            override fun createFromParcel(parcel: Parcel): ContactsModel {
                val size = parcel.readInt()
                val contacts = ArrayList<PhoneNumber>(size)
                repeat(size) {
                    // Reads with PhoneNumber's generated creator, matching the layout its
                    // writeToParcel produced.
                    contacts.add(parcelableCreator<PhoneNumber>().createFromParcel(parcel))
                }
                return ContactsModel(
                    models = contacts,
                )
            }

            override fun newArray(size: Int): Array<ContactsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
