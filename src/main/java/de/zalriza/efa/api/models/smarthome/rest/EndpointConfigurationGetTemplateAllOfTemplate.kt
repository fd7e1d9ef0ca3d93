package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * MemberUnitUids and isAutoCreated must be given. MemberType, timer and interfaces default to null
 * when not passed.
 */
data class EndpointConfigurationGetTemplateAllOfTemplate(
    
    @EnumValueName(value = "memberUnitUids")
    val memberUnitUids: List<String>,
    
    @EnumValueName(value = "isAutoCreated")
    val isAutoCreated: Boolean,
    
    @EnumValueName(value = "memberType")
    val memberType: HelperTemplateMemberType? = null,
    
    @EnumValueName(value = "timer")
    val timer: HelperTemplateTimer? = null,
    
    @EnumValueName(value = "interfaces")
    val interfaces: IFTemplatesInterfaces? = null
) : Serializable
