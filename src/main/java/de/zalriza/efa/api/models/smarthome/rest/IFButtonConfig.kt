package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName

/**
 * APIs for button configuration
 * @param lastEventTime Timestamp when last event was triggered
 * @param destinationUids AHA devices or their groups enabled for rule activation
 * @param availableTemplates AHA-UIDs of the user-defined automation templates
 * @param availableUnits AHA-UIDs of the alarm units
 */
data class IFButtonConfig(

    @SerializedName("state")
    var state: StateGenericState,

    @SerializedName("lastEventTime")
    var lastEventTime: Int?,

    @SerializedName("activePeriod")
    var activePeriod: HelperActivePeriodAlertButton?,

    @SerializedName("destinationMode")
    var destinationMode: HelperDestinationMode?,

    @SerializedName("destinationUids")
    var destinationUids: List<String>?,

    @SerializedName("availableTemplates")
    var availableTemplates: List<String>?,

    @SerializedName("availableUnits")
    var availableUnits: List<String>?,

    @SerializedName("controlMode")
    var controlMode: HelperControlMode?,

    @SerializedName("switchDuration")
    var switchDuration: HelperSwitchDuration?

)
