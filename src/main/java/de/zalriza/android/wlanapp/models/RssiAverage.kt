/*
 * Collects RSSI readings one at a time through setRssi and keeps running extremes plus a sum and a
 * count for an integer average. A reading of WORST_RSSI_VALUE is left out of every statistic. The
 * four counters survive parceling in a fixed order.
 */
package de.zalriza.android.wlanapp.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.min

open class RssiAverage() : Parcelable {

    companion object {
        const val WORST_RSSI_VALUE = -200
        const val MIN_DBM = -120
        const val MAX_DBM = -10

        @JvmField
        val CREATOR = object : Parcelable.Creator<RssiAverage> {
            override fun createFromParcel(parcel: Parcel): RssiAverage {
                return RssiAverage(parcel)
            }

            override fun newArray(size: Int): Array<RssiAverage?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this() {
        // Property initializers run inside this() before this body does, so the values read from
        // the parcel are not overwritten.
        readFromParcel(parcel)
    }

    /**
     * Starts at 0 and only moves down, so it holds the lowest reading seen despite its name.
     */
    var maxRssi: Int = 0
    /**
     * Starts at -200 and only moves up, so it holds the highest reading seen.
     */
    var minRssi: Int = -200
    private var rssiSum: Int = 0
    private var rssiCount: Int = 0

    /**
     * Uses integer division that truncates toward zero, and throws ArithmeticException when no
     * valid reading has arrived yet. For example, readings of -50 and -130 give a sum of -50 +
     * -120 = -170 and a count of 2, so the average is -85.
     */
    val rssiAverage get() = rssiSum / rssiCount

    /**
     * For -50 then -130, maxRssi goes 0, then -50, then -130, while minRssi goes -200, then -50,
     * and stays there.
     */
    fun setRssi(rssi: Int) {
        if (maxRssi > rssi && rssi != WORST_RSSI_VALUE) {
            maxRssi = rssi
        }

        if (minRssi < rssi) {
            minRssi = rssi
        }

        if (rssi != WORST_RSSI_VALUE) {
            rssiSum += getDbmInRange(rssi)
            rssiCount++
        }
    }

    private fun getDbmInRange(dbm: Int): Int {
        // Clamps the value to the range -120 to -10, so -130 counts as -120 and -5 counts as -10.
        return min(dbm, MAX_DBM).coerceAtLeast(MIN_DBM)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(maxRssi)
            writeInt(minRssi)
            writeInt(rssiSum)
            writeInt(rssiCount)
        }
    }

    /**
     * Overwrites this instance's counters from the parcel, which must hold the four ints in the
     * order writeToParcel uses.
     */
    open fun readParcel(parcel: Parcel) {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        parcel.apply {
            maxRssi = readInt()
            minRssi = readInt()
            rssiSum = readInt()
            rssiCount = readInt()
        }
    }
}
