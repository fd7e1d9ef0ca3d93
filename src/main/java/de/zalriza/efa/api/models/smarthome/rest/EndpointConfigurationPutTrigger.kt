/*
 * Holds one trigger for an update request, bound to JSON by Gson through each field's
 * SerializedName key. It carries the same eleven fields as the post trigger in another order. Here
 * enabled is nullable, so a missing key stays null and differs from false in both equals and
 * hashCode. equals, hashCode and toString share one field order.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPutTrigger : Serializable {
    
    @field:SerializedName("UID")
    private var UID: String? = null
    
    @field:SerializedName("ain")
    private var ain: String? = null
    
    @field:SerializedName("name")
    private var name: String? = null
    
    @field:SerializedName("enabled")
    private var enabled: Boolean? = null
    
    @field:SerializedName("isLocalTrigger")
    private var isLocalTrigger: Boolean? = null
    
    @field:SerializedName("targetTemplateUid")
    private var targetTemplateUid: String? = null
    
    @field:SerializedName("cooldownTime")
    private var cooldownTime: Int? = null
    
    @field:SerializedName("hysteresisTime")
    private var hysteresisTime: Int? = null
    
    @field:SerializedName("logicOperator")
    private var logicOperator: HelperTriggerLogicOperator? = null
    
    /**
     * Mutable list: editing its contents while the object is a key in a HashMap or a member of a
     * HashSet changes hashCode and strands the entry.
     */
    @field:SerializedName("triggers")
    private var triggers: MutableList<HelperTriggerTriggersItem>? = null
    
    @field:SerializedName("availableConfiguration")
    private var availableConfiguration: HelperTriggerAvailableConfiguration? = null
    
    
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Kotlin classes are final by default, so this is check admits only this exact class and
        // keeps equals symmetric.
        if (o !is EndpointConfigurationPutTrigger) return false
        if (this.UID != o.UID) return false
        if (this.ain != o.ain) return false
        if (this.name != o.name) return false
        if (this.enabled != o.enabled) return false
        if (this.isLocalTrigger != o.isLocalTrigger) return false
        if (this.targetTemplateUid != o.targetTemplateUid) return false
        if (this.cooldownTime != o.cooldownTime) return false
        if (this.hysteresisTime != o.hysteresisTime) return false
        if (this.logicOperator != o.logicOperator) return false
        // List equality compares entries in order, each through its own equals.
        if (this.triggers != o.triggers) return false
        if (this.availableConfiguration != o.availableConfiguration) return false
        return true
    }
    
    
    /**
     * Every field adds 0 when null, so with only UID set the result is UID.hashCode() times 31^10, wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = UID?.hashCode() ?: 0
        result = 31 * result + (ain?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // null adds 0 while false adds 1237, so an unset enabled hashes apart from an explicit
        // false.
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (isLocalTrigger?.hashCode() ?: 0)
        result = 31 * result + (targetTemplateUid?.hashCode() ?: 0)
        // Int.hashCode is the value itself. With only cooldownTime = 5 set, the result is 5, then
        // four more steps of 31*result: 5*923521 = 4617605.
        result = 31 * result + (cooldownTime?.hashCode() ?: 0)
        result = 31 * result + (hysteresisTime?.hashCode() ?: 0)
        result = 31 * result + (logicOperator?.hashCode() ?: 0)
        result = 31 * result + (triggers?.hashCode() ?: 0)
        result = 31 * result + (availableConfiguration?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "EndpointConfigurationPutTrigger(UID=$UID, ain=$ain, name=$name, enabled=$enabled, isLocalTrigger=$isLocalTrigger, targetTemplateUid=$targetTemplateUid, cooldownTime=$cooldownTime, hysteresisTime=$hysteresisTime, logicOperator=$logicOperator, triggers=$triggers, availableConfiguration=$availableConfiguration)"
    }
}
