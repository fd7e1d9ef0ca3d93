package de.zalriza.fundamentals.boxsearch.api.models

import android.os.Parcel
import android.os.Parcelable

data class BoxSearchConfig(
    /**
     * The application name as used by the box search component.
     */
    val appName: String,
    /**
     * Optional fallback application name.
     */
    val fallbackAppName: String = "",
    /**
     * The minimum FRITZ!OS version the app supports.
     */
    val requiredFritzOsVersion: String = "",
    /**
     * A set of [BoxInfo]s that should be hidden in the box search dialog.
     */
    val hiddenBoxes: Set<BoxInfo> = setOf(),
    /**
     * Flag indicating whether the box search screen can rotate to landscape mode.
     */
    val allowLandscape: Boolean = false,
    /**
     * Context of the box search to handle logic differently depending on use case.
     */
    val boxSearchContext: BoxSearchContext = BoxSearchContext.APP_SETUP,
    /**
     * Flag to allow displaying the option to remember the password.
     *
     * @see rememberPasswordChecked
     * @see canStorePassword
     */
    val allowRememberPassword: Boolean = false,
    /**
     * The value of the remember-password checkbox.
     *
     * @see allowRememberPassword
     * @see autoLoginEnabled
     */
    val rememberPasswordChecked: Boolean = false,
    /**
     * Flag to control auto-login.
     *
     * @see allowRememberPassword
     * @see rememberPasswordChecked
     * @see canStorePassword
     * @see autoLoginActive
     */
    val autoLoginEnabled: Boolean = false
) : Parcelable {

    /**
     * Flag to decide if passwords can be stored.
     */
    val canStorePassword: Boolean = autoLoginEnabled || allowRememberPassword

    /**
     * Flag to decide if a password is required to be typed or can be automatically retrieved.
     */
    val autoLoginActive: Boolean = autoLoginEnabled || allowRememberPassword && rememberPasswordChecked

    companion object CREATOR : Parcelable.Creator<BoxSearchConfig> {
        override fun createFromParcel(parcel: Parcel): BoxSearchConfig {
            // Reads must mirror writeToParcel's order. canStorePassword and autoLoginActive are
            // not parceled; the constructor recomputes them from the last three flags.
            return BoxSearchConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableSetOf<BoxInfo>().also {
                    // Entries go into a set, so BoxInfos that are equal as data classes collapse
                    // into one.
                    repeat(times = parcel.readInt()) { _ ->
                        it.add(BoxInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                BoxSearchContext.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BoxSearchConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An empty string, which is the default, means no fallback name is set.
     */
    fun hasFallbackAppName() = fallbackAppName.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(fallbackAppName)
        parcel.writeString(requiredFritzOsVersion)
        parcel.writeInt(hiddenBoxes.size)
        hiddenBoxes.forEach { box ->
            box.writeToParcel(parcel, 0)
        }
        // Booleans are written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (allowLandscape) 1 else 0)
        // The context is sent by name, and valueOf throws if the name is not a BoxSearchContext
        // constant.
        parcel.writeString(boxSearchContext.name)
        parcel.writeInt(if (allowRememberPassword) 1 else 0)
        parcel.writeInt(if (rememberPasswordChecked) 1 else 0)
        // autoLoginActive is enabled || (allow && checked). With autoLoginEnabled false, it is
        // true only when both password flags are 1.
        parcel.writeInt(if (autoLoginEnabled) 1 else 0)
    }

    /**
     * Defines the context of the box-search to handle logic differently depending on use case.
     */
    enum class BoxSearchContext {
        APP_SETUP,
        FEATURE_SETUP
    }

}
