/*
 * Holds one ringtone choice (title, optional uri and two flags) and makes it Parcelable so it can
 * travel in a Parcel. The parcel constructor rebuilds it by reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RingtoneModel(val title:String,val uri: Uri?,var isSelect: Boolean, var displayLine:Boolean = true): Parcelable {
    /**
     * The read order must match writeToParcel. Any nonzero int becomes true for each flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(RingtoneModel::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (displayLine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RingtoneModel> {
        override fun createFromParcel(parcel: Parcel): RingtoneModel {
            return RingtoneModel(parcel)
        }

        override fun newArray(size: Int): Array<RingtoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
