package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

class EndpointConfigurationPutTemplate : Serializable {
    
    @field:EnumValueName("UID")
    private var UID: String? = null
    
    @field:EnumValueName("ain")
    private var ain: String? = null
    
    @field:EnumValueName("name")
    private var name: String? = null
    
    @field:EnumValueName("applyType")
    private var applyType: List<TypeApplyTypeDefinitions>? = null
    
    @field:EnumValueName("template")
    private var template: EndpointConfigurationPutTemplateAllOfTemplate? = null
    
    @field:EnumValueName("scenario")
    private var scenario: HelperScenario? = null
    
    @field:EnumValueName("delayTime")
    private var delayTime: Int? = null
    
    @field:EnumValueName("availableDestinations")
    private var availableDestinations: TemplateConfigurationAllOfAvailableDestinations? = null
    
    
    /**
     * Equality covers all eight fields, so two instances with the same UID but any other differing
     * field are unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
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
     * Only UID is required for hashing, and a null UID makes !! throw NullPointerException. With
     * UID set and everything else null, each later step is 31*result+0, giving UID.hashCode()
     * times 31^7, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = UID!!.hashCode()
        result = 31 * result + (ain?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (applyType?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (scenario?.hashCode() ?: 0)
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (availableDestinations?.hashCode() ?: 0)
        return result
    }
    
    
    override fun toString(): String {
        return "EndpointConfigurationPutTemplate(UID=$UID, ain=$ain, name=$name, applyType=$applyType, template=$template, scenario=$scenario, delayTime=$delayTime, availableDestinations=$availableDestinations)"
    }
    
    
}
