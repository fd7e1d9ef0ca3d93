/*
 * Holds every RSSI reading added to one sample, on top of what RssiAverage keeps, and can be sent
 * through a Parcel. addRssi appends each value to rssis and also passes it to RssiAverage.setRssi.
 * The Parcel format is the RssiAverage part first, then rssis as one Serializable. readParcel
 * reads back in that same order, and CREATOR rebuilds instances through the private Parcel
 * constructor.
 */
package de.zalriza.android.wlanapp.models

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class RssiBunch() : RssiAverage(), Parcelable {
	companion object {
		@JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<RssiBunch?> = object : Parcelable.Creator<RssiBunch?> {
			override fun createFromParcel(`in`: Parcel): RssiBunch? {
				return RssiBunch(`in`)
			}

			override fun newArray(size: Int): Array<RssiBunch?> {
				return arrayOfNulls(size)
			}
		}
	}

	//region Members
	var rssis: ArrayList<Int> = arrayListOf()

	//endregion
	
	//region Constructor
	private constructor(inParcel: Parcel) : this() {
		readParcel(inParcel)
	}
	
	//endregion

	//region API
	fun addRssi(rssi: Int) {
		this.rssis.add(rssi)
		super.setRssi(rssi)
	}

	override fun describeContents(): Int {
		return 0
	}

    override fun readParcel(inParcel: Parcel) {
        super.readParcel(inParcel)
        // If the list cannot be read back as an ArrayList, for example because the Parcel holds
        // null, rssis falls back to an empty list instead of failing.
        rssis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            inParcel.readSerializable(ArrayList::class.java.classLoader, ArrayList::class.java) as? ArrayList<Int>
        } else {
            inParcel.readSerializable() as? ArrayList<Int>
        } ?: arrayListOf()
    }
	
	//endregion
	
	//region Parcelable	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		// This must stay after super.writeToParcel, because readParcel reads the base data first.
		dest.writeSerializable(rssis)
	}
	//endregion
}
