package de.zalriza.efa.api.models.smarthome.rest

import unnamed.EnumValueName

/**
 * APIs for button configuration
 * @param lastEventTime Timestamp when last event was triggered
 * @param destinationUids AHA devices or their groups enabled for rule activation
 * @param availableTemplates AHA-UIDs of the user-defined automation templates
 * @param availableUnits AHA-UIDs of the alarm units
 */
data class IFButtonConfig(

    @EnumValueName("state")
    var state: StateGenericState,

    @EnumValueName("lastEventTime")
    var lastEventTime: Int?,

    @EnumValueName("activePeriod")
    var activePeriod: HelperActivePeriodAlertButton?,

    @EnumValueName("destinationMode")
    var destinationMode: HelperDestinationMode?,

    @EnumValueName("destinationUids")
    var destinationUids: List<String>?,

    @EnumValueName("availableTemplates")
    var availableTemplates: List<String>?,

    @EnumValueName("availableUnits")
    var availableUnits: List<String>?,

    @EnumValueName("controlMode")
    var controlMode: HelperControlMode?,

    @EnumValueName("switchDuration")
    var switchDuration: HelperSwitchDuration?

)
