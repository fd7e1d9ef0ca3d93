package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Overview object of a Unit element.
 * @param UID Unique identification for each unit, valid for the installation lifetime.
 * @param ain Application Identifier.
 * @param icons Returns the two (foreground and backGround) icons to be used for the unit.
 * @param unitType Unit type.
 * @param isGroupUnit Defines if this is a unit of a group or not.
 * @param parentUid Parent unit, which has created this unit. Format:\n * `UID: ZGM1N2N3M2QwMDAw#1 = unit #1 on device:`\n * `ZGM1N2N3M2Q#1 = multi sensor`\n * `UID: ZGM1N2N3M2QwMDAw#21  = unit #21 on device:`\n * `ZGM1N2N3M2Q#21 = temperature sensor`
 * @param name Name of the unit.
 * @param interfaces IFUnitInterfaces
 * @param isConnected Specifies whether a unit is connected or disconnected.
 * @param deviceUid Unique identification for each device, valid for the installation lifetime.
 * @param groupUid Unique identification for each group, valid for the installation lifetime.
 */
class EndpointOverviewMultipleUnits : Serializable {

  /**
   * Seven properties are lateinit: UID, ain, icons, unitType, parentUid, name and interfaces.
   * Reading any of them unset throws, so equals, hashCode and toString need all seven assigned.
   */
  @SerializedName("UID")
  lateinit var UID: String

  @SerializedName("ain")
  lateinit var ain: String

  @SerializedName("icons")
  lateinit var icons: List<Int>

  @SerializedName("unitType")
  lateinit var unitType: TypeUnitType

  /**
   * Non-null and defaults to false.
   */
  @SerializedName("isGroupUnit")
  val isGroupUnit: Boolean = false

  @SerializedName("parentUid")
  lateinit var parentUid: String

  @SerializedName("name")
  lateinit var name: String

  @SerializedName("interfaces")
  lateinit var interfaces: IFUnitInterfaces

  /**
   * Nullable here, unlike the Boolean defaulting to false in EndpointConfigurationUnit. Null and
   * false are distinct and compare unequal.
   */
  @SerializedName("isConnected")
  val isConnected: Boolean? = null

  @SerializedName("deviceUid")
  val deviceUid: String? = null

  @SerializedName("groupUid")
  val groupUid: String? = null

  /**
   * The identity check returns early for the same instance, before any lateinit property is read.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointOverviewMultipleUnits) return false

    if (UID != other.UID) return false
    if (ain != other.ain) return false
    if (icons != other.icons) return false
    if (unitType != other.unitType) return false
    if (isGroupUnit != other.isGroupUnit) return false
    if (parentUid != other.parentUid) return false
    if (name != other.name) return false
    if (interfaces != other.interfaces) return false
    if (isConnected != other.isConnected) return false
    if (deviceUid != other.deviceUid) return false
    if (groupUid != other.groupUid) return false

    return true
  }

  /**
   * The optional fields come last. When all three are null, the last three steps only multiply by
   * 31 each, which is 29791 in total.
   */
  override fun hashCode(): Int {
    var result = UID.hashCode()
    result = 31 * result + ain.hashCode()
    result = 31 * result + icons.hashCode()
    result = 31 * result + (unitType.hashCode())
    result = 31 * result + isGroupUnit.hashCode()
    result = 31 * result + parentUid.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (interfaces.hashCode())
    result = 31 * result + (isConnected?.hashCode() ?: 0)
    result = 31 * result + (deviceUid?.hashCode() ?: 0)
    result = 31 * result + (groupUid?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EndpointOverviewMultipleUnits(UID=$UID, ain=$ain, icons=$icons, unitType=$unitType, isGroupUnit=$isGroupUnit, parentUid=$parentUid, name=$name, interfaces=$interfaces, isConnected=$isConnected, deviceUid=$deviceUid, groupUid=$groupUid)"
  }
}
