package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unit-specific configuration object that allows modifying the configuration of a specific Unit, to update any
 * information shown in the UI.
 * @param UID Unique identification for each unit, valid for the installation lifetime.
 * @param ain Application Identifier.
 * @param icons Returns the two (foreground and backGround) icons to be used for the unit.
 * @param isConnected Specifies if a unit is connected or disconnected.
 * @param unitType Unit type.
 * @param isGroupUnit Defines if this is a unit of a group or not.
 * @param deviceUid Unique identification for each device, valid for the installation lifetime.
 * @param parentUid Parent unit, which has created this unit\n * `UID: ZGM1N2N3M2QwMDAw#1 = unit #1 on device:`\n * `ZGM1N2N3M2Q#1 = multi sensor`\n * `ZGM1N2N3M2QwMDAw#21  = unit #21 on device `\n * `ZGM1N2N3M2Q#21 = temperature sensor`
 * @param groupUid Unique identification for each group, valid for the installation lifetime.
 * @param name Name of the unit.
 * @param timer HelperUnitTimer
 * @param interfaces IFUnitInterfacesConfig
 */
class EndpointConfigurationPutUnit : Serializable {

  /**
   * Every property is nullable and defaults to null, so an instance can carry any subset of fields
   * and none is required. No serialVersionUID is declared, so Java serialization derives one from
   * the class shape, and adding or removing a field breaks reading previously serialized
   * instances.
   */
  @SerializedName("UID")
  val UID: String? = null

  @SerializedName("ain")
  val ain: String? = null

  @SerializedName("icons")
  val icons: List<Int>? = null

  @SerializedName("isConnected")
  val isConnected: Boolean? = null

  @SerializedName("unitType")
  val unitType: TypeUnitType? = null

  @SerializedName("isGroupUnit")
  val isGroupUnit: Boolean? = null

  @SerializedName("deviceUid")
  val deviceUid: String? = null

  @SerializedName("parentUid")
  val parentUid: String? = null

  @SerializedName("groupUid")
  val groupUid: String? = null

  @SerializedName("name")
  val name: String? = null

  @SerializedName("timer")
  val timer: HelperUnitTimer? = null

  @SerializedName("interfaces")
  val interfaces: IFUnitInterfacesConfig? = null

  /**
   * Two nulls count as equal, but null is not equal to an empty list or to false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointConfigurationPutUnit) return false

    if (UID != other.UID) return false
    if (ain != other.ain) return false
    if (icons != other.icons) return false
    if (isConnected != other.isConnected) return false
    if (unitType != other.unitType) return false
    if (isGroupUnit != other.isGroupUnit) return false
    if (deviceUid != other.deviceUid) return false
    if (parentUid != other.parentUid) return false
    if (groupUid != other.groupUid) return false
    if (name != other.name) return false
    if (timer != other.timer) return false
    if (interfaces != other.interfaces) return false

    return true
  }

  /**
   * Must cover the same twelve properties as equals. Each step is result = 31 * result + field
   * hash, with null adding 0. When every field is null the hash is 0. Overflow wraps silently in
   * Int arithmetic.
   */
  override fun hashCode(): Int {
    var result = UID?.hashCode() ?: 0
    result = 31 * result + (ain?.hashCode() ?: 0)
    result = 31 * result + (icons?.hashCode() ?: 0)
    result = 31 * result + (isConnected?.hashCode() ?: 0)
    result = 31 * result + (unitType?.hashCode() ?: 0)
    result = 31 * result + (isGroupUnit?.hashCode() ?: 0)
    result = 31 * result + (deviceUid?.hashCode() ?: 0)
    result = 31 * result + (parentUid?.hashCode() ?: 0)
    result = 31 * result + (groupUid?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (timer?.hashCode() ?: 0)
    result = 31 * result + (interfaces?.hashCode() ?: 0)
    return result
  }

  /**
   * Reads only nullable properties, so it never throws. Absent fields print as "null".
   */
  override fun toString(): String {
    return "EndpointConfigurationPutUnit(UID=$UID, ain=$ain, icons=$icons, isConnected=$isConnected, unitType=$unitType, isGroupUnit=$isGroupUnit, deviceUid=$deviceUid, parentUid=$parentUid, groupUid=$groupUid, name=$name, timer=$timer, interfaces=$interfaces)"
  }
}
