package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only interfaces is required. Every other field is nullable but has no default, so callers must
 * pass null explicitly for each value they leave unset.
 */
data class EndpointOverviewPutUnit(
    @EnumValueName("interfaces")
    val interfaces: IFPutUnitInterfaces,
    @EnumValueName("UID")
    val UID: String?,
    @EnumValueName("ain")
    val ain: String?,
    @EnumValueName("icons")
    val icons: List<Int>?,
    @EnumValueName("isConnected")
    val isConnected: Boolean?,
    @EnumValueName("unitType")
    val unitType: TypeUnitType?,
    @EnumValueName("isGroupUnit")
    val isGroupUnit: Boolean?,
    @EnumValueName("deviceUid")
    val deviceUid: String?,
    @EnumValueName("parentUid")
    val parentUid: String?,
    @EnumValueName("groupUid")
    val groupUid: String?
) : Serializable
