/*
 * Holds the scenario part of a post template, bound to JSON by Gson through the SerializedName
 * keys. equals and hashCode both cover all three fields, so instances can serve as keys in
 * hash-based collections.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPostTemplateAllOfScenario : Serializable {
	
	@field:SerializedName("templateUids")
	private var templateUids: List<String>? = null
	
	@field:SerializedName("icons")
	private var icons: List<Int>? = null
	
	@field:SerializedName("type")
	private var type: TypeScenarioType? = null
	
	
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if (o !is EndpointConfigurationPostTemplateAllOfScenario) return false
		// List equality is order-sensitive, so the same template UIDs in another order make two
		// scenarios unequal.
		if (this.templateUids != o.templateUids) return false
		if (this.icons != o.icons) return false
		if (this.type != o.type) return false
		return true
	}
	
	
	override fun hashCode(): Int {
		// A null field adds 0. With an empty list and both other fields null: 1, then 31*1+0 = 31, then 31*31+0 = 961.
		var result = templateUids?.hashCode() ?: 0
		result = 31 * result + (icons?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		return result
	}
	
	
	override fun toString(): String {
		return "EndpointConfigurationPostTemplateAllOfScenario(templateUids=$templateUids, icons=$icons, type=$type)"
	}
	
}
