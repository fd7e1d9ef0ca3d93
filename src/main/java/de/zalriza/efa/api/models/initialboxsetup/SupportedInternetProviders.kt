/*
 * Describes one internet provider entry with its access, authentication, VLAN, speed and tariff
 * settings, which Gson maps from JSON through the annotated keys. Only UID, providerName and
 * providerDisplayLevel are declared non-null, and every other property may be absent. It is
 * Serializable, so the nested types Access, ProviderParameterAuthentication,
 * ForcedDisconnectionHour and ProviderParameterUpstreamWifi must also be serializable at runtime
 * for Java serialization to succeed.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor. Gson does not enforce Kotlin
 * nullability, so the three non-null properties rely on the JSON always carrying those keys.
 * possibleAccesses may also hold null elements.
 */
data class SupportedInternetProviders(
    @field:SerializedName("UID") val UID: String,
    @field:SerializedName("providerName") val providerName: String,
    @field:SerializedName("providerDisplayLevel") val providerDisplayLevel: Int,
    @field:SerializedName("access") val access: Access?,
    @field:SerializedName("authentication") val authentication: ProviderParameterAuthentication?,
    @field:SerializedName("accessPointName") val accessPointName: String?,
    @field:SerializedName("isFlatRate") val isFlatRate: Boolean?,
    @field:SerializedName("forcedDisconnectionEnabled") val forcedDisconnectionEnabled: Boolean?,
    @field:SerializedName("forcedDisconnectionHour") val forcedDisconnectionHour: ForcedDisconnectionHour?,
    @field:SerializedName("friendlyName") val friendlyName: String?,
    @field:SerializedName("speedUpstream") val speedUpstream: Int?,
    @field:SerializedName("speedDownstream") val speedDownstream: Int?,
    @field:SerializedName("upstreamWifi") val upstreamWifi: ProviderParameterUpstreamWifi?,
    @field:SerializedName("vlanId") val vlanId: Int?,
    @field:SerializedName("autoVlanPriority") val autoVlanPriority: Boolean?,
    @field:SerializedName("vlanPriority") val vlanPriority: Int?,
    @field:SerializedName("cellPhoneNumber") val cellPhoneNumber: String?,
    @field:SerializedName("areaCode") val areaCode: String?,
    @field:SerializedName("tariffName") val tariffName: String?,
    @field:SerializedName("tariffDescription") val tariffDescription: String?,
    @field:SerializedName("internetConnectionUid") val internetConnectionUid: String?,
    @field:SerializedName("possibilityToTriggerConnectivityCheck") val possibilityToTriggerConnectivityCheck: Boolean?,
    @field:SerializedName("possibleAccesses") val possibleAccesses: List<Access?>?,
    @field:SerializedName("isRebootNeeded") val isRebootNeeded: Boolean?,
    @field:SerializedName("maximumAtaSpeed") val maximumAtaSpeed: Int?,
    @field:SerializedName("maximumFiberSpeed") val maximumFiberSpeed: Int?,
    @field:SerializedName("isIpClient") val isIpClient: Boolean?
) : Serializable
