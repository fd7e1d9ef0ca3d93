/*
 * Turns a Gson JSON object into the concrete DiagnosisEvent subclass named by its "type" member.
 * That member is first read as a DiagnosisEventType, with UNKNOWN as the fallback. An exhaustive
 * when then hands the whole object back to the Gson context for the matching class. Every branch
 * returns that result unchanged except two: SELF_UPDATE_AVAILABLE rewrites its version into
 * display form, and UNKNOWN passes UNKNOWN to withType on a DiagnosisEventUnknown.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.zalriza.efa.api.models.boxconfig.BoxVersion
import de.zalriza.efa.api.models.healthcheck.DiagnosisEvent
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventAutoUpdateDisabled
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventCapiOverTcpAllowed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventDectphonesDisconnected
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventDevicesDuplicateIpAddress
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventDevicesMeshConfigDisabled
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventDevicesMeshableButUnmeshed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventDevicesTooManyIpv6Addresses
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventDevicesWithoutIpAddress
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventEthernetPortLowNegotiatedSpeed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventEthernetPortsLimitedInternetSpeed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventEthernetWanPortSlow
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventExposedHostActive
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventExternalStorageUsageThresholdExceeded
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventForeignNumbersAllowed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventForeignNumbersUnlimited
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventInternalStorageUsageThresholdExceeded
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventInternetConnectionInterrupted
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventIpPhoneReachableFromInternet
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventLoginWithoutPassword
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventMeshedDeviceUpdateAvailable
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventMyfritzUnconfigured
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventNetworkLoopDetected
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventNoCountrySet
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventNoPhysicalInternetLink
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventNtpTimeUnavailable
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventPortforwardingWithWellknownPort
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventSelfUpdateAvailable
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventSelfUpdateAvailable.Companion.withNewVersion
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventShareWithDefaultPort
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventSipHomenetAllowed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventSmarthomeDevicesLowBattery
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventSpecialRateNumbersAllowed
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventTwofactorAuthenticationDisabled
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventType
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventType.*
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventUnknown
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventVoipNumbersUnregistered
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventWifiApsDeactivated
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventWifiDeactivated
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventWifiDifferentApsSsids
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventWifiGuestApNoEncryption
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventWifiHomeApNoEncryption
import java.lang.reflect.Type

/**
 * Implements Gson's JsonDeserializer for DiagnosisEvent. It has no fields, so a single instance
 * can be reused for any number of calls.
 */
internal class DiagnosisEventDeserializer : JsonDeserializer<DiagnosisEvent> {

    /**
     * typeOfT is never read, so the concrete class comes from the JSON alone. The same input maps
     * to the same subclass whatever declared type requested it.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DiagnosisEvent {
        // asJsonObject throws IllegalStateException when the element is an array, a primitive or
        // JSON null, so only object input gets past this line.
        val jsonObj = json.asJsonObject
        // A missing "type" member gives a null element and so a null result. Gson's enum adapter
        // also returns null for a string that matches no constant. Both cases fall back to
        // UNKNOWN, so an unrecognised event still deserializes instead of failing.
        val type = context.deserialize<DiagnosisEventType>(jsonObj["type"], DiagnosisEventType::class.java) ?: UNKNOWN
        // The when has no else branch and supplies the return value, so it must stay exhaustive
        // over DiagnosisEventType. A new constant will not compile until it gets a branch here.
        // Each branch passes the full object, including its type member, to the context for the
        // chosen class.
        return when (type) {
            // A null newVersion skips parsing through the safe call, and withNewVersion then
            // receives null. Only a present string goes through BoxVersion.parseVersionOnly and
            // then toDisplayString.
            SELF_UPDATE_AVAILABLE -> {
                // The reported version is normalized to its display form.
                context.deserialize<DiagnosisEventSelfUpdateAvailable>(jsonObj, DiagnosisEventSelfUpdateAvailable::class.java)
                    .let { e -> e.withNewVersion(e.newVersion?.let { BoxVersion.parseVersionOnly(it).toDisplayString() }) }
            }
            // From here on, each branch maps one constant to one class and returns the context
            // result as it is. The chosen class's own field mapping decides what else is read from
            // the object.
            MESHED_DEVICE_UPDATE_AVAILABLE ->
                context.deserialize<DiagnosisEventMeshedDeviceUpdateAvailable>(jsonObj, DiagnosisEventMeshedDeviceUpdateAvailable::class.java)
            DECTPHONES_DISCONNECTED ->
                context.deserialize<DiagnosisEventDectphonesDisconnected>(jsonObj, DiagnosisEventDectphonesDisconnected::class.java)
            VOIP_NUMBERS_UNREGISTERED ->
                context.deserialize<DiagnosisEventVoipNumbersUnregistered>(jsonObj, DiagnosisEventVoipNumbersUnregistered::class.java)
            SMARTHOME_DEVICES_LOW_BATTERY ->
                context.deserialize<DiagnosisEventSmarthomeDevicesLowBattery>(jsonObj, DiagnosisEventSmarthomeDevicesLowBattery::class.java)
            INTERNAL_STORAGE_USAGE_THRESHOLD_EXCEEDED ->
                context.deserialize<DiagnosisEventInternalStorageUsageThresholdExceeded>(
                    jsonObj,
                    DiagnosisEventInternalStorageUsageThresholdExceeded::class.java
                )
            EXTERNAL_STORAGE_USAGE_THRESHOLD_EXCEEDED ->
                context.deserialize<DiagnosisEventExternalStorageUsageThresholdExceeded>(
                    jsonObj,
                    DiagnosisEventExternalStorageUsageThresholdExceeded::class.java
                )
            DEVICES_WITHOUT_IP_ADDRESS ->
                context.deserialize<DiagnosisEventDevicesWithoutIpAddress>(jsonObj, DiagnosisEventDevicesWithoutIpAddress::class.java)
            // The constant says DUPLICATED while the class says Duplicate, so searching the code
            // by one name will not find the other.
            DEVICES_WITH_DUPLICATED_IP_ADDRESS ->
                context.deserialize<DiagnosisEventDevicesDuplicateIpAddress>(jsonObj, DiagnosisEventDevicesDuplicateIpAddress::class.java)
            DEVICES_WITH_TOO_MANY_IPV6_ADDRESSES ->
                context.deserialize<DiagnosisEventDevicesTooManyIpv6Addresses>(jsonObj, DiagnosisEventDevicesTooManyIpv6Addresses::class.java)
            NTP_TIME_UNAVAILABLE ->
                context.deserialize<DiagnosisEventNtpTimeUnavailable>(jsonObj, DiagnosisEventNtpTimeUnavailable::class.java)
            NETWORK_LOOP_DETECTED ->
                context.deserialize<DiagnosisEventNetworkLoopDetected>(jsonObj, DiagnosisEventNetworkLoopDetected::class.java)
            DEVICES_MESHABLE_BUT_UNMESHED ->
                context.deserialize<DiagnosisEventDevicesMeshableButUnmeshed>(jsonObj, DiagnosisEventDevicesMeshableButUnmeshed::class.java)
            DEVICES_MESH_CONFIG_DISABLED ->
                context.deserialize<DiagnosisEventDevicesMeshConfigDisabled>(jsonObj, DiagnosisEventDevicesMeshConfigDisabled::class.java)
            INTERNET_CONNECTION_INTERRUPTED ->
                context.deserialize<DiagnosisEventInternetConnectionInterrupted>(
                    jsonObj,
                    DiagnosisEventInternetConnectionInterrupted::class.java
                )
            // The wording is reversed between the two names: the constant is
            // PHYSICAL_INTERNET_LINK_MISSING, but the class is
            // DiagnosisEventNoPhysicalInternetLink.
            PHYSICAL_INTERNET_LINK_MISSING ->
                context.deserialize<DiagnosisEventNoPhysicalInternetLink>(jsonObj, DiagnosisEventNoPhysicalInternetLink::class.java)
            ETHERNET_WAN_PORT_SLOW ->
                context.deserialize<DiagnosisEventEthernetWanPortSlow>(jsonObj, DiagnosisEventEthernetWanPortSlow::class.java)
            MYFRITZ_UNCONFIGURED ->
                context.deserialize<DiagnosisEventMyfritzUnconfigured>(jsonObj, DiagnosisEventMyfritzUnconfigured::class.java)
            // Word order and plural differ here: DIFFERENT_WIFI_AP_SSIDS maps to
            // DiagnosisEventWifiDifferentApsSsids.
            DIFFERENT_WIFI_AP_SSIDS ->
                context.deserialize<DiagnosisEventWifiDifferentApsSsids>(jsonObj, DiagnosisEventWifiDifferentApsSsids::class.java)
            WIFI_APS_DEACTIVATED ->
                context.deserialize<DiagnosisEventWifiApsDeactivated>(jsonObj, DiagnosisEventWifiApsDeactivated::class.java)
            WIFI_DEACTIVATED ->
                context.deserialize<DiagnosisEventWifiDeactivated>(jsonObj, DiagnosisEventWifiDeactivated::class.java)
            NO_COUNTRY_SET ->
                context.deserialize<DiagnosisEventNoCountrySet>(jsonObj, DiagnosisEventNoCountrySet::class.java)
            // The constant uses the singular PORT while the class says Ports. The next branch
            // keeps the singular in both names.
            ETHERNET_PORT_LIMITED_INTERNET_SPEED ->
                context.deserialize<DiagnosisEventEthernetPortsLimitedInternetSpeed>(
                    jsonObj,
                    DiagnosisEventEthernetPortsLimitedInternetSpeed::class.java
                )
            ETHERNET_PORT_LOW_NEGOTIATED_SPEED ->
                context.deserialize<DiagnosisEventEthernetPortLowNegotiatedSpeed>(
                    jsonObj,
                    DiagnosisEventEthernetPortLowNegotiatedSpeed::class.java
                )
            FRITZ_OS_AUTO_UPDATE_DISABLED ->
                context.deserialize<DiagnosisEventAutoUpdateDisabled>(jsonObj, DiagnosisEventAutoUpdateDisabled::class.java)
            // LOGIN_NO_PASSWORD pairs with DiagnosisEventLoginWithoutPassword, so the two names do
            // not match word for word.
            LOGIN_NO_PASSWORD ->
                context.deserialize<DiagnosisEventLoginWithoutPassword>(jsonObj, DiagnosisEventLoginWithoutPassword::class.java)
            TWOFACTOR_AUTHENTICATION_DISABLED ->
                context.deserialize<DiagnosisEventTwofactorAuthenticationDisabled>(
                    jsonObj,
                    DiagnosisEventTwofactorAuthenticationDisabled::class.java
                )
            WIFI_HOME_AP_NO_ENCRYPTION ->
                context.deserialize<DiagnosisEventWifiHomeApNoEncryption>(jsonObj, DiagnosisEventWifiHomeApNoEncryption::class.java)
            WIFI_GUEST_AP_NO_ENCRYPTION ->
                context.deserialize<DiagnosisEventWifiGuestApNoEncryption>(jsonObj, DiagnosisEventWifiGuestApNoEncryption::class.java)
            SPECIAL_RATE_NUMBERS_ALLOWED ->
                context.deserialize<DiagnosisEventSpecialRateNumbersAllowed>(jsonObj, DiagnosisEventSpecialRateNumbersAllowed::class.java)
            FOREIGN_NUMBERS_ALLOWED ->
                context.deserialize<DiagnosisEventForeignNumbersAllowed>(jsonObj, DiagnosisEventForeignNumbersAllowed::class.java)
            FOREIGN_NUMBERS_UNLIMITED ->
                context.deserialize<DiagnosisEventForeignNumbersUnlimited>(jsonObj, DiagnosisEventForeignNumbersUnlimited::class.java)
            IP_PHONE_REACHABLE_FROM_INTERNET ->
                context.deserialize<DiagnosisEventIpPhoneReachableFromInternet>(
                    jsonObj,
                    DiagnosisEventIpPhoneReachableFromInternet::class.java
                )
            CAPI_OVER_TCP_ALLOWED ->
                context.deserialize<DiagnosisEventCapiOverTcpAllowed>(jsonObj, DiagnosisEventCapiOverTcpAllowed::class.java)
            SIP_HOMENET_ALLOWED ->
                context.deserialize<DiagnosisEventSipHomenetAllowed>(jsonObj, DiagnosisEventSipHomenetAllowed::class.java)
            SHARE_WITH_DEFAULT_PORT ->
                context.deserialize<DiagnosisEventShareWithDefaultPort>(jsonObj, DiagnosisEventShareWithDefaultPort::class.java)
            PORTFORWARDING_WITH_WELLKNOWN_PORT ->
                context.deserialize<DiagnosisEventPortforwardingWithWellknownPort>(
                    jsonObj,
                    DiagnosisEventPortforwardingWithWellknownPort::class.java
                )
            EXPOSED_HOST_ACTIVE ->
                context.deserialize<DiagnosisEventExposedHostActive>(jsonObj, DiagnosisEventExposedHostActive::class.java)
            // Reached both by an explicit UNKNOWN value and by the fallback above. This branch
            // therefore also covers every type string the enum cannot map.
            UNKNOWN -> {
                // The value passed to withType is the same UNKNOWN that selected this branch,
                // whatever raw type text the JSON carried. No other branch calls withType.
                context.deserialize<DiagnosisEventUnknown>(jsonObj, DiagnosisEventUnknown::class.java).withType(UNKNOWN)
            }
        }
    }

}
