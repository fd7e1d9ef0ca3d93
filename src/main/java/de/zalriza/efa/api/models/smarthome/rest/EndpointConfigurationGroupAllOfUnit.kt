package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field through interfaces is required and non-null, parentUid included. DeviceUid,
 * groupUid, timer and statistics default to null. Equality as a data class compares all fields,
 * nested ones too.
 */
data class EndpointConfigurationGroupAllOfUnit(
    
    @EnumValueName(value = "UID")
    val UID: String,
    
    @EnumValueName(value = "ain")
    val ain: String,
    
    @EnumValueName(value = "icons")
    val icons: List<Int>,
    
    @EnumValueName(value = "isConnected")
    val isConnected: Boolean,
    
    @EnumValueName(value = "unitType")
    val unitType: TypeUnitType,
    
    @EnumValueName(value = "isGroupUnit")
    val isGroupUnit: Boolean,
    
    @EnumValueName(value = "parentUid")
    val parentUid: String,
    
    @EnumValueName(value = "name")
    val name: String,
    
    @EnumValueName(value = "interfaces")
    val interfaces: IFUnitInterfacesConfig,
    
    @EnumValueName(value = "deviceUid")
    val deviceUid: String? = null,
    
    @EnumValueName(value = "groupUid")
    val groupUid: String? = null,
    
    @EnumValueName(value = "timer")
    val timer: HelperUnitTimer? = null,
    
    @EnumValueName(value = "statistics")
    val statistics: HelperStatisticsUnit? = null
) : Serializable
