/*
 * Holds the template part of a post template in Gson-bound fields. equals, hashCode and toString
 * walk the same five fields in the same order, so a field added to one of them belongs in all
 * three.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class EndpointConfigurationPostTemplateAllOfTemplate : Serializable {
	
	@field:SerializedName("memberUnitUids")
	private var memberUnitUids: List<String>? = null
	
	@field:SerializedName("memberType")
	private var memberType: HelperTemplateMemberType? = null
	
	/**
	 * Nullable, so a missing JSON key stays null, and equals tells that apart from false.
	 */
	@field:SerializedName("isAutoCreated")
	private var isAutoCreated: Boolean? = null
	
	@field:SerializedName("timer")
	private var timer: HelperTemplateTimer? = null
	
	@field:SerializedName("interfaces")
	private var interfaces: IFTemplatesInterfaces? = null
	
	
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if (o !is EndpointConfigurationPostTemplateAllOfTemplate) return false
		if (this.memberUnitUids != o.memberUnitUids) return false
		if (this.memberType != o.memberType) return false
		if (this.isAutoCreated != o.isAutoCreated) return false
		if (this.timer != o.timer) return false
		if (this.interfaces != o.interfaces) return false
		return true
	}
	
	
	/**
	 * Every field adds 0 when null.
	 */
	override fun hashCode(): Int {
		var result = memberUnitUids?.hashCode() ?: 0
		result = 31 * result + (memberType?.hashCode() ?: 0)
		// With only isAutoCreated = true set, the steps give 0, 0, 1231, then 38161 and finally
		// 1182991.
		result = 31 * result + (isAutoCreated?.hashCode() ?: 0)
		result = 31 * result + (timer?.hashCode() ?: 0)
		result = 31 * result + (interfaces?.hashCode() ?: 0)
		return result
	}
	
	
	override fun toString(): String {
		return "EndpointConfigurationPostTemplateAllOfTemplate(memberUnitUids=$memberUnitUids, memberType=$memberType, isAutoCreated=$isAutoCreated, timer=$timer, interfaces=$interfaces)"
	}
	
}
