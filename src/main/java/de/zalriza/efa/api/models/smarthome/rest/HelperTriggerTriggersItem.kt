package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * One value of the triggers array. Exactly one of the subobjects [daily, astronomic, telephony, threshold, windowState] is existing. The datatype TriggerTypeDefinitions defines the mapping of strings to the subobjects.
 * @param isTypeStateDependent Is this trigger describes a state transition? Such triggers shall be offered in the GUI only as end triggers.
 * @param notifyEnabled Will the switch to state &#39;on&#39; push a notification to the client?
 */
data class HelperTriggerTriggersItem(

    @EnumValueName("type")
    var type: TypeTriggerTypeDefinitions,

    @EnumValueName("isTypeStateDependent")
    var isTypeStateDependent: Boolean?,

    @EnumValueName("threshold")
    var threshold: HelperTriggerThreshold?,

    @EnumValueName("daily")
    var daily: HelperTriggerDaily?,

    @EnumValueName("astronomic")
    var astronomic: HelperTriggerAstronomic?,

    @EnumValueName("telephony")
    var telephony: HelperTriggerTelephony?,

    @EnumValueName("notifyEnabled")
    var notifyEnabled: Boolean?,

    @EnumValueName("windowState")
    var windowState: HelperTriggerWindowState?

) : Serializable
