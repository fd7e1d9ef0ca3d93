/*
 * Models a unit update body for Gson, with JSON keys taken from the SerializedName annotations.
 * Only interfaces is non-nullable, so every other field may be left null. Under Gson's default
 * settings, null fields are left out of the output unless serializeNulls is turned on.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EndpointOverviewPutUnit(
    @SerializedName("interfaces")
    val interfaces: IFPutUnitInterfaces,
    @SerializedName("UID")
    val UID: String?,
    @SerializedName("ain")
    val ain: String?,
    @SerializedName("icons")
    val icons: List<Int>?,
    @SerializedName("isConnected")
    val isConnected: Boolean?,
    @SerializedName("unitType")
    val unitType: TypeUnitType?,
    @SerializedName("isGroupUnit")
    val isGroupUnit: Boolean?,
    @SerializedName("deviceUid")
    val deviceUid: String?,
    @SerializedName("parentUid")
    val parentUid: String?,
    @SerializedName("groupUid")
    val groupUid: String?
) : Serializable
