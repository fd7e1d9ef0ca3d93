package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only UID and setupState are required; every other field defaults to null, so a caller passes
 * just the fields that apply. For the Boolean and Int fields, null is a third state, separate from
 * false or 0. Equality covers all fields, with the two lists compared element by element. Java
 * serialization needs every nested type and list instance here to be serializable too.
 */
data class InternetConnection(
  @EnumValueName("UID")
  val UID: String,
  @EnumValueName("setupState")
  val setupState: SetupState,
  @EnumValueName("access")
  val access: Access? = null,
  @EnumValueName("authentication")
  val authentication: ProviderParameterAuthentication? = null,
  @EnumValueName("accessPointName")
  val accessPointName: String? = null,
  @EnumValueName("isFlatRate")
  val isFlatRate: Boolean? = null,
  @EnumValueName("forcedDisconnectionEnabled")
  val forcedDisconnectionEnabled: Boolean? = null,
  @EnumValueName("forcedDisconnectionHour")
  val forcedDisconnectionHour: ForcedDisconnectionHour? = null,
  @EnumValueName("friendlyName")
  val friendlyName: String? = null,
  @EnumValueName("speedUpstream")
  val speedUpstream: Int? = null,
  @EnumValueName("speedDownstream")
  val speedDownstream: Int? = null,
  @EnumValueName("upstreamWifi")
  val upstreamWifi: ProviderParameterUpstreamWifi? = null,
  @EnumValueName("vlanId")
  val vlanId: Int? = null,
  @EnumValueName("autoVlanPriority")
  val autoVlanPriority: Boolean? = null,
  @EnumValueName("vlanPriority")
  val vlanPriority: Int? = null,
  @EnumValueName("cellPhoneNumber")
  val cellPhoneNumber: String? = null,
  @EnumValueName("areaCode")
  val areaCode: String? = null,
  @EnumValueName("status")
  val status: ProviderStatus? = null,
  @EnumValueName("failureReason")
  val failureReason: Int? = null,
  @EnumValueName("tariffUid")
  val tariffUid: String? = null,
  @EnumValueName("detectedTariffUid")
  val detectedTariffUid: String? = null,
  @EnumValueName("triggerStart")
  val triggerStart: Boolean? = null,
  @EnumValueName("triggerConnectivityCheck")
  val triggerConnectivityCheck: Boolean? = null,
  @EnumValueName("fiberModemId")
  val fiberModemId: String? = null,
  @EnumValueName("multiWanMode")
  val multiWanMode: MultiWanMode? = null,
  @EnumValueName("cmMacAddress")
  val cmMacAddress: String? = null,
  @EnumValueName("mtaMacAddress")
  val mtaMacAddress: String? = null,
  @EnumValueName("serialNumber")
  val serialNumber: String? = null,
  @EnumValueName("esimProfiles")
  val esimProfiles: List<EsimProfile>? = null,
  @EnumValueName("accessTypes")
  val accessTypes: List<InternetConnectionAccessTypes>? = null
) : Serializable
