package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * EndpointOverviewGetTemplateAllOfScenario
 *
 * @param type Scenario type, e.g. templates based.
 * @param icons Returns the two (foreground and background) icons to be used for the scenario.
 * @param templateUids Contained templates.
 */
class EndpointOverviewGetTemplateAllOfScenario : Serializable {

  /**
   * Documented as two icons, but the size is not checked here. An empty list is accepted.
   */
  @SerializedName("icons")
  lateinit var icons: List<Int>

  @SerializedName("templateUids")
  lateinit var templateUids: List<String>

  /**
   * The only nullable property. A null type adds 0 to the hash.
   */
  @SerializedName("type")
  val type: TypeScenarioType? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointOverviewGetTemplateAllOfScenario) return false

    if (icons != other.icons) return false
    if (templateUids != other.templateUids) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = icons.hashCode()
    result = 31 * result + templateUids.hashCode()
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EndpointOverviewGetTemplateAllOfScenario(icons=$icons, templateUids=$templateUids, type=$type)"
  }
}
