package de.zalriza.fundamentals.boxsearch.api.models

import android.os.Parcel
import android.os.Parcelable
import unnamed.LoginType
import unnamed.SelectableItem

/**
 * A box found by the search: its id (the MAC address), names, address, how it is connected, how it
 * wants its login and its users (title = user name, isSelected = the user who logged in last).
 */
data class BoxInfo(
    val macA: String,
    val friendlyName: String,
    val modelName: String? = null,
    val ip: String,
    val connectivity: Connectivity = Connectivity.UNDEFINED,
    var loginType: LoginType = LoginType.UNKNOWN,
    var userList: List<SelectableItem> = listOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BoxInfo> {
        override fun createFromParcel(parcel: Parcel): BoxInfo {
            // Fields are read in exactly the order writeToParcel writes them, so reordering either
            // side shifts every later value. Only modelName may come back null.
            return BoxInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                Connectivity.valueOf(parcel.readString()!!),
                LoginType.valueOf(parcel.readString()!!),
                mutableListOf<SelectableItem>().also {
                    // The user count written first says how many users follow, each as title,
                    // selected flag and value. A wrong count misreads everything after it.
                    repeat(times = parcel.readInt()) { _ ->
                        it.add(SelectableItem(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BoxInfo?> {
            return arrayOfNulls(size)
        }
    }

    enum class Connectivity {
        GATEWAY,
        OLD_OS,
        LIMITED_TR64_DISABLED,
        LIMITED_NETWORK,
        UNDEFINED;

        companion object Connectivities {
            val defaultConnectivities = listOf(GATEWAY, UNDEFINED)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macA)
        parcel.writeString(friendlyName)
        parcel.writeString(modelName)
        parcel.writeString(ip)
        // Enums travel by name, so valueOf throws when reading a name the enum no longer has.
        parcel.writeString(connectivity.name)
        parcel.writeString(loginType.name)
        parcel.writeInt(userList.size)
        userList.forEach { user ->
            parcel.writeString(user.title)
            parcel.writeInt(if (user.isSelected) 1 else 0)
            parcel.writeString(user.value)
        }
    }
}
