package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One value of the triggers array. Exactly one of the subobjects [daily, astronomic, telephony, threshold, windowState] is existing. The datatype TriggerTypeDefinitions defines the mapping of strings to the subobjects.
 * @param isTypeStateDependent Is this trigger describes a state transition? Such triggers shall be offered in the GUI only as end triggers.
 * @param notifyEnabled Will the switch to state &#39;on&#39; push a notification to the client?
 */
data class HelperTriggerTriggersItem(

    @SerializedName("type")
    var type: TypeTriggerTypeDefinitions,

    @SerializedName("isTypeStateDependent")
    var isTypeStateDependent: Boolean?,

    @SerializedName("threshold")
    var threshold: HelperTriggerThreshold?,

    @SerializedName("daily")
    var daily: HelperTriggerDaily?,

    @SerializedName("astronomic")
    var astronomic: HelperTriggerAstronomic?,

    @SerializedName("telephony")
    var telephony: HelperTriggerTelephony?,

    @SerializedName("notifyEnabled")
    var notifyEnabled: Boolean?,

    @SerializedName("windowState")
    var windowState: HelperTriggerWindowState?

) : Serializable
