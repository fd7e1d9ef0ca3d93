/*
 * Models a single unit read through Gson, with JSON keys given by the SerializedName annotations.
 * Eight properties are declared non-nullable, from UID through interfaces, and the last five, from
 * isConnected through statistics, are nullable.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and skips Kotlin's null checks, so a key missing from the JSON
 * can still leave a non-nullable property null at runtime.
 */
data class EndpointOverviewSingleUnit(
    @SerializedName("UID")
    val UID: String,
    @SerializedName("ain")
    val ain: String,
    @SerializedName("icons")
    val icons: List<Int>,
    @SerializedName("unitType")
    val unitType: TypeUnitType,
    @SerializedName("isGroupUnit")
    val isGroupUnit: Boolean,
    @SerializedName("parentUid")
    val parentUid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("interfaces")
    val interfaces: IFUnitInterfaces,
    @SerializedName("isConnected")
    val isConnected: Boolean?,
    @SerializedName("deviceUid")
    val deviceUid: String?,
    @SerializedName("groupUid")
    val groupUid: String?,
    @SerializedName("timer")
    val timer: HelperUnitTimer?,
    @SerializedName("statistics")
    val statistics: HelperStatisticsUnit?
) : Serializable
