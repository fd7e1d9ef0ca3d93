/*
 * Holds an alert overview that Gson fills from JSON by the serialized field names.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only state is declared non-null; the alert list and last alert time may be null.
 */
data class IFAlertOverview(

    @SerializedName("state")
    var state: StateGenericState,

    @SerializedName("alerts")
    var alerts: List<TypeAlertTypeDefinitions>?,

    @SerializedName("lastAlertTime")
    var lastAlertTime: Int?

) : Serializable
