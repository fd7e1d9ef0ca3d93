/*
 * Trigger configuration as Gson reads it from JSON, matching each property to the key of the same
 * name. Only UID is required. Every other field, from ain and name through the trigger list and
 * available configuration, is nullable and defaults to null, so a reply may carry any subset of
 * them.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Code using this must null-check every field except UID before use, since an absent key leaves
 * that field null.
 */
data class EndpointConfigurationGetTrigger(
    
    @SerializedName(value = "UID")
    val UID: String,
    
    @SerializedName(value = "ain")
    val ain: String? = null,
    
    @SerializedName(value = "name")
    val name: String? = null,
    
    @SerializedName(value = "enabled")
    val enabled: Boolean? = null,
    
    @SerializedName(value = "isLocalTrigger")
    val isLocalTrigger: Boolean? = null,
    
    @SerializedName(value = "targetTemplateUid")
    val targetTemplateUid: String? = null,
    
    @SerializedName(value = "cooldownTime")
    val cooldownTime: Int? = null,
    
    @SerializedName(value = "hysteresisTime")
    val hysteresisTime: Int? = null,
    
    @SerializedName(value = "logicOperator")
    val logicOperator: HelperTriggerLogicOperator? = null,
    
    @SerializedName(value = "triggers")
    val triggers: List<HelperTriggerTriggersItem>? = null,
    
    @SerializedName(value = "availableConfiguration")
    val availableConfiguration: HelperTriggerAvailableConfiguration? = null
) : Serializable
