package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * EndpointOverviewGetTemplate
 *
 * @param UID Unique identification for each scenario, valid for the installation lifetime.
 * @param ain Application Identifier.
 * @param name User-defined name for a scenario, template or trigger.
 * @param applyType Defines the element on which the template can be applied.
 * @param template EndpointOverviewGetTemplateAllOfTemplate
 * @param scenario EndpointOverviewGetTemplateAllOfScenario
 */
class EndpointOverviewGetTemplate : Serializable {

  @SerializedName("UID")
  lateinit var UID: String

  @SerializedName("ain")
  lateinit var ain: String

  @SerializedName("name")
  lateinit var name: String

  /**
   * A list, so order matters in equals: the same definitions in a different order compare unequal.
   */
  @SerializedName("applyType")
  lateinit var applyType: List<TypeApplyTypeDefinitions>

  /**
   * template and scenario are both optional. Nothing here requires exactly one of them to be set.
   */
  @SerializedName("template")
  val template: EndpointOverviewGetTemplateAllOfTemplate? = null

  @SerializedName("scenario")
  val scenario: EndpointOverviewGetTemplateAllOfScenario? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointOverviewGetTemplate) return false

    if (UID != other.UID) return false
    if (ain != other.ain) return false
    if (name != other.name) return false
    if (applyType != other.applyType) return false
    if (template != other.template) return false
    if (scenario != other.scenario) return false

    return true
  }

  /**
   * A null template or scenario adds 0 at its step. UID, ain, name and applyType must be assigned
   * first, or this throws.
   */
  override fun hashCode(): Int {
    var result = UID.hashCode()
    result = 31 * result + ain.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + applyType.hashCode()
    result = 31 * result + (template?.hashCode() ?: 0)
    result = 31 * result + (scenario?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EndpointOverviewGetTemplate(UID=$UID, ain=$ain, name=$name, applyType=$applyType, template=$template, scenario=$scenario)"
  }
}
