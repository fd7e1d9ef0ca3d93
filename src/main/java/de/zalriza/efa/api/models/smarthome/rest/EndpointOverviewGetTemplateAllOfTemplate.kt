package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * EndpointOverviewGetTemplateAllOfTemplate
 *
 * @param memberUnitUids Units contained in the unit group or scenario trigger member field.
 * @param isAutoCreated Automatically created template.
 * @param memberType Defines the type of scenarios.
 */
class EndpointOverviewGetTemplateAllOfTemplate : Serializable {

  /**
   * Must be assigned before equals, hashCode or toString is called. An empty list is allowed.
   */
  @SerializedName("memberUnitUids")
  lateinit var memberUnitUids: List<String>

  /**
   * A val defaulting to false, so Kotlin code cannot reassign it.
   */
  @SerializedName("isAutoCreated")
  val isAutoCreated: Boolean = false

  /**
   * Nullable. A null memberType adds 0 to the hash.
   */
  @SerializedName("memberType")
  val memberType: HelperTemplateMemberType? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointOverviewGetTemplateAllOfTemplate) return false

    if (memberUnitUids != other.memberUnitUids) return false
    if (isAutoCreated != other.isAutoCreated) return false
    if (memberType != other.memberType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = memberUnitUids.hashCode()
    result = 31 * result + isAutoCreated.hashCode()
    result = 31 * result + (memberType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EndpointOverviewGetTemplateAllOfTemplate(memberUnitUids=$memberUnitUids, isAutoCreated=$isAutoCreated, memberType=$memberType)"
  }
}
