/*
 * Holds one trigger as Gson reads or writes it, each private field bound to its SerializedName
 * key. equals, hashCode and toString cover all eleven fields in one order. Unlike the other
 * Boolean field, enabled is non-null with a false default. So a JSON object without that key still
 * compares and hashes as disabled rather than unset.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPostTrigger : Serializable {
	
	@field:SerializedName("UID")
	private var UID: String? = null
	
	@field:SerializedName("name")
	private var name: String? = null
	
	/**
	 * Non-null, so equals compares it directly, and hashCode calls hashCode on it without the null
	 * fallback used for the other fields.
	 */
	@field:SerializedName("enabled")
	private var enabled: Boolean = false
	
	@field:SerializedName("targetTemplateUid")
	private var targetTemplateUid: String? = null
	
	@field:SerializedName("logicOperator")
	private var logicOperator: HelperTriggerLogicOperator? = null
	
	/**
	 * Mutable list: changing its contents while the object is a key in a HashMap or a member of a
	 * HashSet changes hashCode and strands the entry.
	 */
	@field:SerializedName("triggers")
	private var triggers: MutableList<HelperTriggerTriggersItem>? = null
	
	@field:SerializedName("ain")
	private var ain: String? = null
	
	@field:SerializedName("isLocalTrigger")
	private var isLocalTrigger: Boolean? = null
	
	@field:SerializedName("cooldownTime")
	private var cooldownTime: Int? = null
	
	@field:SerializedName("hysteresisTime")
	private var hysteresisTime: Int? = null
	
	@field:SerializedName("availableConfiguration")
	private var availableConfiguration: HelperTriggerAvailableConfiguration? = null
	
	
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if (o !is EndpointConfigurationPostTrigger) return false
		if (this.UID != o.UID) return false
		if (this.name != o.name) return false
		if (this.enabled != o.enabled) return false
		if (this.targetTemplateUid != o.targetTemplateUid) return false
		if (this.logicOperator != o.logicOperator) return false
		// List equality compares entries in order, each through its own equals.
		if (this.triggers != o.triggers) return false
		if (this.ain != o.ain) return false
		if (this.isLocalTrigger != o.isLocalTrigger) return false
		if (this.cooldownTime != o.cooldownTime) return false
		if (this.hysteresisTime != o.hysteresisTime) return false
		if (this.availableConfiguration != o.availableConfiguration) return false
		return true
	}
	
	
	/**
	 * A null field adds 0. enabled adds Boolean.hashCode: 1231 for true, 1237 for false.
	 */
	override fun hashCode(): Int {
		var result = UID?.hashCode() ?: 0
		result = 31 * result + (name?.hashCode() ?: 0)
		// A fresh instance has enabled = false and every other field null, so the chain runs 0, 0,
		// 1237, then eight steps of 31*result, wrapping on Int overflow.
		result = 31 * result + enabled.hashCode()
		result = 31 * result + (targetTemplateUid?.hashCode() ?: 0)
		result = 31 * result + (logicOperator?.hashCode() ?: 0)
		result = 31 * result + (triggers?.hashCode() ?: 0)
		result = 31 * result + (ain?.hashCode() ?: 0)
		result = 31 * result + (isLocalTrigger?.hashCode() ?: 0)
		result = 31 * result + (cooldownTime?.hashCode() ?: 0)
		result = 31 * result + (hysteresisTime?.hashCode() ?: 0)
		result = 31 * result + (availableConfiguration?.hashCode() ?: 0)
		return result
	}
	
	
	override fun toString(): String {
		return "EndpointConfigurationPostTrigger(UID=$UID, name=$name, enabled=$enabled, targetTemplateUid=$targetTemplateUid, logicOperator=$logicOperator, triggers=$triggers, ain=$ain, isLocalTrigger=$isLocalTrigger, cooldownTime=$cooldownTime, hysteresisTime=$hysteresisTime, availableConfiguration=$availableConfiguration)"
	}
	
	
}
