package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "alertInterface" in IFUnitInterfacesConfig. It holds the fields of IFAlertOverview, as
 * each *Config interface holds those of its overview; further config fields are not shown in the
 * tree and are skipped.
 */
data class IFAlertConfig(
    @SerializedName("state")
    val state: StateGenericState? = null,
    @SerializedName("alerts")
    val alerts: List<TypeAlertTypeDefinitions>? = null,
    @SerializedName("lastAlertTime")
    val lastAlertTime: Int? = null
) : Serializable
