package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only UID, providerName and providerDisplayLevel are non-null, yet no parameter has a default, so
 * every constructor call must pass all 27 arguments, with null where a value is absent.
 * possibleAccesses may itself be null or hold null entries. Java serialization succeeds only if
 * every nested value present, such as Access or ForcedDisconnectionHour, is Serializable.
 */
data class SupportedInternetProviders(
    @field:EnumValueName("UID") val UID: String,
    @field:EnumValueName("providerName") val providerName: String,
    @field:EnumValueName("providerDisplayLevel") val providerDisplayLevel: Int,
    @field:EnumValueName("access") val access: Access?,
    @field:EnumValueName("authentication") val authentication: ProviderParameterAuthentication?,
    @field:EnumValueName("accessPointName") val accessPointName: String?,
    @field:EnumValueName("isFlatRate") val isFlatRate: Boolean?,
    @field:EnumValueName("forcedDisconnectionEnabled") val forcedDisconnectionEnabled: Boolean?,
    @field:EnumValueName("forcedDisconnectionHour") val forcedDisconnectionHour: ForcedDisconnectionHour?,
    @field:EnumValueName("friendlyName") val friendlyName: String?,
    @field:EnumValueName("speedUpstream") val speedUpstream: Int?,
    @field:EnumValueName("speedDownstream") val speedDownstream: Int?,
    @field:EnumValueName("upstreamWifi") val upstreamWifi: ProviderParameterUpstreamWifi?,
    @field:EnumValueName("vlanId") val vlanId: Int?,
    @field:EnumValueName("autoVlanPriority") val autoVlanPriority: Boolean?,
    @field:EnumValueName("vlanPriority") val vlanPriority: Int?,
    @field:EnumValueName("cellPhoneNumber") val cellPhoneNumber: String?,
    @field:EnumValueName("areaCode") val areaCode: String?,
    @field:EnumValueName("tariffName") val tariffName: String?,
    @field:EnumValueName("tariffDescription") val tariffDescription: String?,
    @field:EnumValueName("internetConnectionUid") val internetConnectionUid: String?,
    @field:EnumValueName("possibilityToTriggerConnectivityCheck") val possibilityToTriggerConnectivityCheck: Boolean?,
    @field:EnumValueName("possibleAccesses") val possibleAccesses: List<Access?>?,
    @field:EnumValueName("isRebootNeeded") val isRebootNeeded: Boolean?,
    @field:EnumValueName("maximumAtaSpeed") val maximumAtaSpeed: Int?,
    @field:EnumValueName("maximumFiberSpeed") val maximumFiberSpeed: Int?,
    @field:EnumValueName("isIpClient") val isIpClient: Boolean?
) : Serializable
