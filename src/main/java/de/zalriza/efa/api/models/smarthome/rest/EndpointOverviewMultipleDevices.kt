package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * One entry of EndpointOverview.devices, with the fields of its flattened twin common/Device (whose
 * uid is "UID" here, as in the unit models). Flags are Boolean and times Int as in the sibling
 * models; the rest stays the string sent. Every field may be absent.
 */
data class EndpointOverviewMultipleDevices(
    @SerializedName("UID")
    val UID: String? = null,
    @SerializedName("ain")
    val ain: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("manufacturer")
    val manufacturer: String? = null,
    @SerializedName("firmwareVersion")
    val firmwareVersion: String? = null,
    @SerializedName("isConnected")
    val isConnected: Boolean? = null,
    @SerializedName("productCategory")
    val productCategory: String? = null,
    @SerializedName("batteryValue")
    val batteryValue: Int? = null,
    @SerializedName("isBatteryLow")
    val isBatteryLow: Boolean? = null,
    @SerializedName("unitUids")
    val unitUids: List<String>? = null,
    @SerializedName("batteryState")
    val batteryState: String? = null,
    @SerializedName("icons")
    val icons: List<Int>? = null,
    @SerializedName("isDeviceSubscribedLocally")
    val isDeviceSubscribedLocally: Boolean? = null,
    @SerializedName("lastConnectionTime")
    val lastConnectionTime: Int? = null,
    @SerializedName("radioBaseSerial")
    val radioBaseSerial: String? = null,
    @SerializedName("isUpdateAvailable")
    val isUpdateAvailable: Boolean? = null,
    @SerializedName("pushMail")
    val pushMail: HelperPushMail? = null,
    @SerializedName("etsiId")
    val etsiId: String? = null,
    @SerializedName("isBatteryPowered")
    val isBatteryPowered: Boolean? = null,
    @SerializedName("isExternallyPowered")
    val isExternallyPowered: Boolean? = null
) : Serializable
