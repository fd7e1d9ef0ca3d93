package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only UID is required, and every other field defaults to null. A null enabled or isLocalTrigger
 * is distinct from false, so code must not read it as disabled or non-local.
 */
data class EndpointConfigurationGetTrigger(
    
    @EnumValueName(value = "UID")
    val UID: String,
    
    @EnumValueName(value = "ain")
    val ain: String? = null,
    
    @EnumValueName(value = "name")
    val name: String? = null,
    
    @EnumValueName(value = "enabled")
    val enabled: Boolean? = null,
    
    @EnumValueName(value = "isLocalTrigger")
    val isLocalTrigger: Boolean? = null,
    
    @EnumValueName(value = "targetTemplateUid")
    val targetTemplateUid: String? = null,
    
    @EnumValueName(value = "cooldownTime")
    val cooldownTime: Int? = null,
    
    @EnumValueName(value = "hysteresisTime")
    val hysteresisTime: Int? = null,
    
    @EnumValueName(value = "logicOperator")
    val logicOperator: HelperTriggerLogicOperator? = null,
    
    @EnumValueName(value = "triggers")
    val triggers: List<HelperTriggerTriggersItem>? = null,
    
    @EnumValueName(value = "availableConfiguration")
    val availableConfiguration: HelperTriggerAvailableConfiguration? = null
) : Serializable
