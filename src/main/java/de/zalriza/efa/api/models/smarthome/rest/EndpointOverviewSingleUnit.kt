package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * The first eight fields are non-nullable. Only isConnected, deviceUid, groupUid, timer and
 * statistics may be null. Data-class equality also compares the icons list element by element.
 */
data class EndpointOverviewSingleUnit(
    @EnumValueName("UID")
    val UID: String,
    @EnumValueName("ain")
    val ain: String,
    @EnumValueName("icons")
    val icons: List<Int>,
    @EnumValueName("unitType")
    val unitType: TypeUnitType,
    @EnumValueName("isGroupUnit")
    val isGroupUnit: Boolean,
    @EnumValueName("parentUid")
    val parentUid: String,
    @EnumValueName("name")
    val name: String,
    @EnumValueName("interfaces")
    val interfaces: IFUnitInterfaces,
    @EnumValueName("isConnected")
    val isConnected: Boolean?,
    @EnumValueName("deviceUid")
    val deviceUid: String?,
    @EnumValueName("groupUid")
    val groupUid: String?,
    @EnumValueName("timer")
    val timer: HelperUnitTimer?,
    @EnumValueName("statistics")
    val statistics: HelperStatisticsUnit?
) : Serializable
