package de.zalriza.android.wlanapp.boxsearch

import android.os.Parcelable
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import kotlinx.android.parcel.Parcelize

/**
 * The UDN is the unique identification for the box.
 * The [BoxInfo] used to connect to it.
 */
@Parcelize
data class BoxSearchResult(val udn: String, val boxInfo: BoxInfo) : Parcelable {
    /**
     * Same value as udn, which identifies the box.
     */
    val identifier get() = udn
}
