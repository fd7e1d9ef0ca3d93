package de.zalriza.efa.api.models.healthcheck

import com.google.gson.annotations.SerializedName

/**
 * The check that a [DiagnosisEvent] reports on; the JSON value is the constant's name in lower case.
 * A value that no constant carries is read as null, which the event deserializer takes as [UNKNOWN].
 */
enum class DiagnosisEventType {
    @SerializedName("self_update_available") SELF_UPDATE_AVAILABLE,
    @SerializedName("meshed_device_update_available") MESHED_DEVICE_UPDATE_AVAILABLE,
    @SerializedName("dectphones_disconnected") DECTPHONES_DISCONNECTED,
    @SerializedName("voip_numbers_unregistered") VOIP_NUMBERS_UNREGISTERED,
    @SerializedName("smarthome_devices_low_battery") SMARTHOME_DEVICES_LOW_BATTERY,
    @SerializedName("internal_storage_usage_threshold_exceeded") INTERNAL_STORAGE_USAGE_THRESHOLD_EXCEEDED,
    @SerializedName("external_storage_usage_threshold_exceeded") EXTERNAL_STORAGE_USAGE_THRESHOLD_EXCEEDED,
    @SerializedName("devices_without_ip_address") DEVICES_WITHOUT_IP_ADDRESS,
    @SerializedName("devices_with_duplicated_ip_address") DEVICES_WITH_DUPLICATED_IP_ADDRESS,
    @SerializedName("devices_with_too_many_ipv6_addresses") DEVICES_WITH_TOO_MANY_IPV6_ADDRESSES,
    @SerializedName("ntp_time_unavailable") NTP_TIME_UNAVAILABLE,
    @SerializedName("network_loop_detected") NETWORK_LOOP_DETECTED,
    @SerializedName("devices_meshable_but_unmeshed") DEVICES_MESHABLE_BUT_UNMESHED,
    @SerializedName("devices_mesh_config_disabled") DEVICES_MESH_CONFIG_DISABLED,
    @SerializedName("internet_connection_interrupted") INTERNET_CONNECTION_INTERRUPTED,
    @SerializedName("physical_internet_link_missing") PHYSICAL_INTERNET_LINK_MISSING,
    @SerializedName("ethernet_wan_port_slow") ETHERNET_WAN_PORT_SLOW,
    @SerializedName("myfritz_unconfigured") MYFRITZ_UNCONFIGURED,
    @SerializedName("different_wifi_ap_ssids") DIFFERENT_WIFI_AP_SSIDS,
    @SerializedName("wifi_aps_deactivated") WIFI_APS_DEACTIVATED,
    @SerializedName("wifi_deactivated") WIFI_DEACTIVATED,
    @SerializedName("no_country_set") NO_COUNTRY_SET,
    @SerializedName("ethernet_port_limited_internet_speed") ETHERNET_PORT_LIMITED_INTERNET_SPEED,
    @SerializedName("ethernet_port_low_negotiated_speed") ETHERNET_PORT_LOW_NEGOTIATED_SPEED,
    @SerializedName("fritz_os_auto_update_disabled") FRITZ_OS_AUTO_UPDATE_DISABLED,
    @SerializedName("login_no_password") LOGIN_NO_PASSWORD,
    @SerializedName("twofactor_authentication_disabled") TWOFACTOR_AUTHENTICATION_DISABLED,
    @SerializedName("wifi_home_ap_no_encryption") WIFI_HOME_AP_NO_ENCRYPTION,
    @SerializedName("wifi_guest_ap_no_encryption") WIFI_GUEST_AP_NO_ENCRYPTION,
    @SerializedName("special_rate_numbers_allowed") SPECIAL_RATE_NUMBERS_ALLOWED,
    @SerializedName("foreign_numbers_allowed") FOREIGN_NUMBERS_ALLOWED,
    @SerializedName("foreign_numbers_unlimited") FOREIGN_NUMBERS_UNLIMITED,
    @SerializedName("ip_phone_reachable_from_internet") IP_PHONE_REACHABLE_FROM_INTERNET,
    @SerializedName("capi_over_tcp_allowed") CAPI_OVER_TCP_ALLOWED,
    @SerializedName("sip_homenet_allowed") SIP_HOMENET_ALLOWED,
    @SerializedName("share_with_default_port") SHARE_WITH_DEFAULT_PORT,
    @SerializedName("portforwarding_with_wellknown_port") PORTFORWARDING_WITH_WELLKNOWN_PORT,
    @SerializedName("exposed_host_active") EXPOSED_HOST_ACTIVE,
    @SerializedName("unknown") UNKNOWN,
}
