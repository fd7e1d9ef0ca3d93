/*
 * Unit record inside a group configuration, filled by Gson from JSON keys of the same name. The
 * UID, ain, icons, connection and group flags, unit type, parent UID, name and interface config
 * are non-null. The device UID, group UID, timer and statistics are optional and default to null.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The non-null properties come first, so a Kotlin call can pass them by position and skip the
 * trailing optional ones.
 */
data class EndpointConfigurationGroupAllOfUnit(
    
    @SerializedName(value = "UID")
    val UID: String,
    
    @SerializedName(value = "ain")
    val ain: String,
    
    @SerializedName(value = "icons")
    val icons: List<Int>,
    
    @SerializedName(value = "isConnected")
    val isConnected: Boolean,
    
    @SerializedName(value = "unitType")
    val unitType: TypeUnitType,
    
    @SerializedName(value = "isGroupUnit")
    val isGroupUnit: Boolean,
    
    @SerializedName(value = "parentUid")
    val parentUid: String,
    
    @SerializedName(value = "name")
    val name: String,
    
    @SerializedName(value = "interfaces")
    val interfaces: IFUnitInterfacesConfig,
    
    @SerializedName(value = "deviceUid")
    val deviceUid: String? = null,
    
    @SerializedName(value = "groupUid")
    val groupUid: String? = null,
    
    @SerializedName(value = "timer")
    val timer: HelperUnitTimer? = null,
    
    @SerializedName(value = "statistics")
    val statistics: HelperStatisticsUnit? = null
) : Serializable
