package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Overview information about all configured devices and units.
 * @param devices Overview of all configured devices and their associated units.
 * @param units All configured units, which are not associated to a device.
 * @param groups All configured groups.
 * @param triggers All triggers configured
 * @param templates All templates configured
 * @param globals HelperOverviewGlobals
 */
class EndpointOverview : Serializable {

  /**
   * All six properties are lateinit. An empty list is a valid value, but an unset one throws on
   * first read, including inside equals and hashCode.
   */
  @SerializedName("devices")
  lateinit var devices: List<EndpointOverviewMultipleDevices>

  @SerializedName("units")
  lateinit var units: List<EndpointOverviewMultipleUnits>

  @SerializedName("groups")
  lateinit var groups: List<EndpointOverviewGroup>

  @SerializedName("triggers")
  lateinit var triggers: List<EndpointOverviewTrigger>

  @SerializedName("templates")
  lateinit var templates: List<EndpointOverviewGetTemplate>

  @SerializedName("globals")
  lateinit var globals: HelperOverviewGlobals

  /**
   * Compares whole lists by content, so the cost grows with every nested device, unit, group,
   * trigger and template.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointOverview) return false

    if (devices != other.devices) return false
    if (units != other.units) return false
    if (groups != other.groups) return false
    if (triggers != other.triggers) return false
    if (templates != other.templates) return false
    if (globals != other.globals) return false

    return true
  }

  /**
   * Each list hash is built from its elements' hashCode, so this recurses into every nested model.
   */
  override fun hashCode(): Int {
    var result = devices.hashCode()
    result = 31 * result + units.hashCode()
    result = 31 * result + groups.hashCode()
    result = 31 * result + triggers.hashCode()
    result = 31 * result + templates.hashCode()
    result = 31 * result + (globals.hashCode())
    return result
  }

  override fun toString(): String {
    return "EndpointOverview(devices=$devices, units=$units, groups=$groups, triggers=$triggers, templates=$templates, globals=$globals)"
  }
}
