/*
 * Carries one template object between JSON and Kotlin through Gson, each private field bound to
 * the JSON key in its SerializedName annotation. Nothing in the class assigns the fields after
 * their null initializers, so they stay null unless they are set reflectively, as Gson does when
 * reading. equals, hashCode and toString cover the same eight fields, so equal instances hash
 * alike. The nested scenario and template objects take part through their own overrides.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPostTemplate : Serializable {
    
    @field:SerializedName("UID")
    private var UID: String? = null
    
    @field:SerializedName("ain")
    private var ain: String? = null
    
    @field:SerializedName("applyType")
    private var applyType: List<TypeApplyTypeDefinitions>? = null
    
    @field:SerializedName("availableDestinations")
    private var availableDestinations: TemplateConfigurationAllOfAvailableDestinations? = null
    
    @field:SerializedName("delayTime")
    private var delayTime: Int? = null
    
    @field:SerializedName("name")
    private var name: String? = null
    
    @field:SerializedName("scenario")
    private var scenario: EndpointConfigurationPostTemplateAllOfScenario? = null
    
    @field:SerializedName("template")
    private var template: EndpointConfigurationPostTemplateAllOfTemplate? = null
    
    
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Kotlin classes are final unless marked open, so this is check admits only this exact
        // class and keeps equals symmetric. The != checks below treat two nulls as equal and null
        // against a value as unequal.
        if (o !is EndpointConfigurationPostTemplate) return false
        if (this.name != o.name) return false
        if (this.UID != o.UID) return false
        if (this.ain != o.ain) return false
        if (this.applyType != o.applyType) return false
        if (this.template != o.template) return false
        if (this.scenario != o.scenario) return false
        if (this.delayTime != o.delayTime) return false
        if (this.availableDestinations != o.availableDestinations) return false
        return true
    }
    
    
    /**
     * Every field, name included, adds 0 when null.
     */
    override fun hashCode(): Int {
        // Hashing starts from name, not from the first declared field. With only delayTime = 10
        // set, the result is 10 at the delayTime step, then 310 after the last step for
        // availableDestinations.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (UID?.hashCode() ?: 0)
        result = 31 * result + (ain?.hashCode() ?: 0)
        result = 31 * result + (applyType?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (scenario?.hashCode() ?: 0)
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (availableDestinations?.hashCode() ?: 0)
        return result
    }
    
    
    override fun toString(): String {
        return "EndpointConfigurationPostTemplate(name=$name, UID=$UID, ain=$ain, applyType=$applyType, template=$template, scenario=$scenario, delayTime=$delayTime, availableDestinations=$availableDestinations)"
    }
    
}
