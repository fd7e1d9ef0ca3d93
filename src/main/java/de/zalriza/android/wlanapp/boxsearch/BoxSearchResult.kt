/*
 * Parcelable pair of a box's UDN and its BoxInfo, which launch puts into an intent extra. The UDN
 * is written first and BoxInfo then writes itself, and createFromParcel reads them back in that
 * same order.
 */
package de.zalriza.android.wlanapp.boxsearch

import android.os.Parcel
import android.os.Parcelable
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo

/**
 * The UDN is the unique identification for the box.
 * The [BoxInfo] used to connect to it.
 */
data class BoxSearchResult(val udn: String, val boxInfo: BoxInfo) : Parcelable {
    val identifier get() = udn

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(udn)
        boxInfo.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BoxSearchResult> {
        /**
         * A parcel without a string at this position fails with NullPointerException from the !!.
         */
        override fun createFromParcel(parcel: Parcel): BoxSearchResult =
            BoxSearchResult(parcel.readString()!!, BoxInfo.createFromParcel(parcel))

        override fun newArray(size: Int): Array<BoxSearchResult?> = arrayOfNulls(size)
    }
}
