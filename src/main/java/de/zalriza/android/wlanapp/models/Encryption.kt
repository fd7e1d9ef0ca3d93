/*
 * Wraps a parcelable pair of an internal name and a display name. Two instances are equal only
 * when both strings match. toString yields just the display name.
 */
package de.zalriza.android.wlanapp.models

import android.os.Parcel
import android.os.Parcelable

data class Encryption(val name: String, val displayName: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Encryption) return false

        if (name != other.name) return false
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Uses the standard 31 multiplier, so the result is 31 * name.hashCode() +
        // displayName.hashCode().
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return displayName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The write order, name then displayName, must match the read order in
            // createFromParcel.
            writeString(name)
            writeString(displayName)
        }
    }

    companion object CREATOR : Parcelable.Creator<Encryption> {
        override fun createFromParcel(parcel: Parcel): Encryption {
            // Reads the two strings in write order, and the !! throws if either string was written
            // as null.
            return Encryption(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Encryption?> {
            return arrayOfNulls(size)
        }
    }


}
