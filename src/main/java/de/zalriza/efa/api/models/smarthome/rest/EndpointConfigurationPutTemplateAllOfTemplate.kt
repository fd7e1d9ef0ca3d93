/*
 * Holds the template part of an update request: member unit UIDs, a timer and interfaces, bound to
 * JSON keys by Gson. Unlike its sibling classes, its fields are val, so nothing in the class
 * changes them after construction. Values can arrive only through reflective writes such as
 * Gson's.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPutTemplateAllOfTemplate : Serializable {
    
    @field:SerializedName("memberUnitUids")
    private val memberUnitUids: List<String>? = null
    
    @field:SerializedName("timer")
    private val timer: HelperTemplateTimer? = null
    
    @field:SerializedName("interfaces")
    private val interfaces: IFTemplatesInterfaces? = null
    
    
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is EndpointConfigurationPutTemplateAllOfTemplate) {
            return false
        }
        if (this.memberUnitUids != o.memberUnitUids) {
            return false
        }
        if (this.timer != o.timer) {
            return false
        }
        if (this.interfaces != o.interfaces) {
            return false
        }
        return true
    }
    
    
    override fun hashCode(): Int {
        // With memberUnitUids = listOf("a") and the rest null, the list hash is 31*1+97 = 128,
        // then 3968, then 123008.
        var result = memberUnitUids?.hashCode() ?: 0
        result = 31 * result + (timer?.hashCode() ?: 0)
        result = 31 * result + (interfaces?.hashCode() ?: 0)
        return result
    }
    
    
    override fun toString(): String {
        return "EndpointConfigurationPutTemplateAllOfTemplate(memberUnitUids=$memberUnitUids, timer=$timer, interfaces=$interfaces)"
    }


}
