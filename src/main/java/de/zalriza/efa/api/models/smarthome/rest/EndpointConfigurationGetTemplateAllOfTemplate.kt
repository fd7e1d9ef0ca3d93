/*
 * Template part of a template reply. The member unit UIDs and the auto-created flag are required,
 * while the member type, timer and interfaces are optional nested objects.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key of the same name, and the three optional ones default
 * to null.
 */
data class EndpointConfigurationGetTemplateAllOfTemplate(
    
    @SerializedName(value = "memberUnitUids")
    val memberUnitUids: List<String>,
    
    @SerializedName(value = "isAutoCreated")
    val isAutoCreated: Boolean,
    
    @SerializedName(value = "memberType")
    val memberType: HelperTemplateMemberType? = null,
    
    @SerializedName(value = "timer")
    val timer: HelperTemplateTimer? = null,
    
    @SerializedName(value = "interfaces")
    val interfaces: IFTemplatesInterfaces? = null
) : Serializable
