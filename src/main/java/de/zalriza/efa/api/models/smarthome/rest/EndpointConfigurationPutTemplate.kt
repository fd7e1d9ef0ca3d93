/*
 * Holds a template for an update request in Gson-bound fields. It has the post template's field
 * names, but scenario is a HelperScenario, and template is the put variant, which lacks memberType
 * and isAutoCreated. equals, hashCode and toString cover the same eight fields in declaration
 * order, so equal instances hash alike.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPutTemplate : Serializable {
    
    @field:SerializedName("UID")
    private var UID: String? = null
    
    @field:SerializedName("ain")
    private var ain: String? = null
    
    @field:SerializedName("name")
    private var name: String? = null
    
    @field:SerializedName("applyType")
    private var applyType: List<TypeApplyTypeDefinitions>? = null
    
    @field:SerializedName("template")
    private var template: EndpointConfigurationPutTemplateAllOfTemplate? = null
    
    @field:SerializedName("scenario")
    private var scenario: HelperScenario? = null
    
    @field:SerializedName("delayTime")
    private var delayTime: Int? = null
    
    @field:SerializedName("availableDestinations")
    private var availableDestinations: TemplateConfigurationAllOfAvailableDestinations? = null
    
    
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Because the class is not open, this is check matches only this exact class. Each !=
        // below treats two nulls as equal and null against a value as unequal.
        if (o !is EndpointConfigurationPutTemplate) return false
        if (this.UID != o.UID) return false
        if (this.ain != o.ain) return false
        if (this.name != o.name) return false
        if (this.applyType != o.applyType) return false
        if (this.template != o.template) return false
        if (this.scenario != o.scenario) return false
        if (this.delayTime != o.delayTime) return false
        if (this.availableDestinations != o.availableDestinations) return false
        return true
    }
    
    
    /**
     * A null field adds 0. With UID set and everything else null, each later step is 31*result+0, giving UID.hashCode()
     * times 31^7, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = UID?.hashCode() ?: 0
        result = 31 * result + (ain?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (applyType?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (scenario?.hashCode() ?: 0)
        // With only delayTime = 10 set, the result is 10 here and 310 after the final
        // availableDestinations step.
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (availableDestinations?.hashCode() ?: 0)
        return result
    }
    
    
    override fun toString(): String {
        return "EndpointConfigurationPutTemplate(UID=$UID, ain=$ain, name=$name, applyType=$applyType, template=$template, scenario=$scenario, delayTime=$delayTime, availableDestinations=$availableDestinations)"
    }
    
    
}
