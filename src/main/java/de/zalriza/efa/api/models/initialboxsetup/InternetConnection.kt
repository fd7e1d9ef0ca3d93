/*
 * Holds one internet connection as Gson maps it to and from JSON, each property under a key equal
 * to its own name. Only UID and setupState must be passed to the constructor. Every other setting
 * defaults to null, so a caller can build a partial object naming just the values it has. The
 * access types nest the access-technology entries from the neighbouring classes, giving a
 * three-level tree: connection, then access type, then technology.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Kotlin emits no no-argument constructor and Gson builds
 * the object without running any constructor. A key missing from the JSON therefore leaves its
 * property null, even where the Kotlin type is non-null, as with UID and setupState. As a data
 * class, equals and copy cover every property, and the lists are compared element by element.
 */
data class InternetConnection(
  @SerializedName("UID")
  val UID: String,
  @SerializedName("setupState")
  val setupState: SetupState,
  @SerializedName("access")
  val access: Access? = null,
  @SerializedName("authentication")
  val authentication: ProviderParameterAuthentication? = null,
  @SerializedName("accessPointName")
  val accessPointName: String? = null,
  @SerializedName("isFlatRate")
  val isFlatRate: Boolean? = null,
  @SerializedName("forcedDisconnectionEnabled")
  val forcedDisconnectionEnabled: Boolean? = null,
  @SerializedName("forcedDisconnectionHour")
  val forcedDisconnectionHour: ForcedDisconnectionHour? = null,
  @SerializedName("friendlyName")
  val friendlyName: String? = null,
  @SerializedName("speedUpstream")
  val speedUpstream: Int? = null,
  @SerializedName("speedDownstream")
  val speedDownstream: Int? = null,
  @SerializedName("upstreamWifi")
  val upstreamWifi: ProviderParameterUpstreamWifi? = null,
  @SerializedName("vlanId")
  val vlanId: Int? = null,
  @SerializedName("autoVlanPriority")
  val autoVlanPriority: Boolean? = null,
  @SerializedName("vlanPriority")
  val vlanPriority: Int? = null,
  @SerializedName("cellPhoneNumber")
  val cellPhoneNumber: String? = null,
  @SerializedName("areaCode")
  val areaCode: String? = null,
  @SerializedName("status")
  val status: ProviderStatus? = null,
  @SerializedName("failureReason")
  val failureReason: Int? = null,
  @SerializedName("tariffUid")
  val tariffUid: String? = null,
  @SerializedName("detectedTariffUid")
  val detectedTariffUid: String? = null,
  @SerializedName("triggerStart")
  val triggerStart: Boolean? = null,
  @SerializedName("triggerConnectivityCheck")
  val triggerConnectivityCheck: Boolean? = null,
  @SerializedName("fiberModemId")
  val fiberModemId: String? = null,
  @SerializedName("multiWanMode")
  val multiWanMode: MultiWanMode? = null,
  @SerializedName("cmMacAddress")
  val cmMacAddress: String? = null,
  @SerializedName("mtaMacAddress")
  val mtaMacAddress: String? = null,
  @SerializedName("serialNumber")
  val serialNumber: String? = null,
  @SerializedName("esimProfiles")
  val esimProfiles: List<EsimProfile>? = null,
  @SerializedName("accessTypes")
  val accessTypes: List<InternetConnectionAccessTypes>? = null
) : Serializable
