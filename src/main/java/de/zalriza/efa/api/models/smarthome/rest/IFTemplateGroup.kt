/*
 * Names the master unit by its required UID string and may list the available on/off units, or
 * leave the list null.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateGroup(

    @SerializedName("onOffMasterUnitUid")
    val onOffMasterUnitUid: String,

    @SerializedName("availableOnOffUnits")
    val availableOnOffUnits: List<String>?

): Serializable
