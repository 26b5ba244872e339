/*
 * Holds one bedtime and wake-up alarm setup and implements Parcelable by hand, so it can be
 * written to a Parcel and rebuilt from it. writeToParcel and CREATOR.createFromParcel must use the
 * same field order and types, and booleans are stored as ints.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

import android.os.Parcel
import android.os.Parcelable

data class AlarmBedTime(
    val id: Int = 223,
    val requestCodeBedTime: Int,
    val requestCodeWakeUp: Int,
    val hourBedTime: Int,
    val minuteBedTime: Int,
    val hourWakeTime: Int,
    val minuteWakeTime: Int,
    val days: String,
    val isSleepSchedule: Boolean,
    val isWakeUp: Boolean,
    val ringtone: String? = null,
    val titleRingtone: String = "None",
    val isVibrate: Boolean,
    val snooze: Boolean,
    val soundValue: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order because Parcel reads are positional with no names;
     * any reordering here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(requestCodeBedTime)
        out.writeInt(requestCodeWakeUp)
        out.writeInt(hourBedTime)
        out.writeInt(minuteBedTime)
        out.writeInt(hourWakeTime)
        out.writeInt(minuteWakeTime)
        out.writeString(days)
        // A boolean becomes 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isSleepSchedule) 1 else 0)
        out.writeInt(if (isWakeUp) 1 else 0)
        // ringtone may be null; writeString records the null so readString returns it.
        out.writeString(ringtone)
        out.writeString(titleRingtone)
        out.writeInt(if (isVibrate) 1 else 0)
        out.writeInt(if (snooze) 1 else 0)
        out.writeInt(soundValue)
    }

    companion object CREATOR : Parcelable.Creator<AlarmBedTime> {
        override fun createFromParcel(parcel: Parcel): AlarmBedTime {
            // Arguments are read positionally in constructor order, so id comes from the parcel
            // instead of defaulting to 223; days and titleRingtone use !! to match their non-null
            // types.
            return AlarmBedTime(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AlarmBedTime?> = arrayOfNulls(size)
    }
}
