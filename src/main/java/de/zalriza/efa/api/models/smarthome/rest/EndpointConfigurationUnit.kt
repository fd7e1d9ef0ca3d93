package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unit-specific configuration object that allows modifying the configuration of a specific unit to update any
 * information shown in the UI.
 * @param UID Unique identification for each unit, valid for the installation lifetime.
 * @param ain Application Identifier.
 * @param icons Returns the two (foreground and backGround) icons to be used for the Unit.
 * @param isConnected Specifies if a unit is connected or disconnected.
 * @param unitType Unit type.
 * @param isGroupUnit Defines if the unit is a part of a group or not.
 * @param parentUid Device to which the Unit is associated:\n * `UI = ZGM1N2N3M2Q#0 = multi sensor`\n * `* UID = ZGM1N2N3M2Q#1 = unit #1 on device ZGM1N2N3M2Q, e.g. temperature sensor`\n * `* UID = ZGM1N2N3M2Q#1 = fan`
 * @param name Unit name.
 * @param interfaces IFUnitInterfacesConfig
 * @param deviceUid Unique identification for each device, valid for the installation lifetime.
 * @param groupUid Unique identification for each group, valid for the installation lifetime.
 * @param timer HelperUnitTimer
 * @param statistics HelperStatisticsUnit
 */
class EndpointConfigurationUnit : Serializable {

  /**
   * Reading UID, ain, icons, unitType, parentUid, name or interfaces before assignment throws
   * UninitializedPropertyAccessException. equals, hashCode and toString read all of them, so they
   * throw too.
   */
  @SerializedName("UID")
  lateinit var UID: String

  @SerializedName("ain")
  lateinit var ain: String

  @SerializedName("icons")
  lateinit var icons: List<Int>

  /**
   * Non-null with default false, unlike the nullable isConnected in EndpointOverviewMultipleUnits,
   * so an absent value and false cannot be told apart here.
   */
  @SerializedName("isConnected")
  val isConnected: Boolean = false

  @SerializedName("unitType")
  lateinit var unitType: TypeUnitType

  @SerializedName("isGroupUnit")
  val isGroupUnit: Boolean = false

  @SerializedName("parentUid")
  lateinit var parentUid: String

  @SerializedName("name")
  lateinit var name: String

  @SerializedName("interfaces")
  lateinit var interfaces: IFUnitInterfacesConfig

  /**
   * The last four properties are optional and default to null.
   */
  @SerializedName("deviceUid")
  val deviceUid: String? = null

  @SerializedName("groupUid")
  val groupUid: String? = null

  @SerializedName("timer")
  val timer: HelperUnitTimer? = null

  @SerializedName("statistics")
  val statistics: HelperStatisticsUnit? = null

  /**
   * Lists compare element by element in order, so icons [1, 2] and [2, 1] are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointConfigurationUnit) return false

    if (UID != other.UID) return false
    if (ain != other.ain) return false
    if (icons != other.icons) return false
    if (isConnected != other.isConnected) return false
    if (unitType != other.unitType) return false
    if (isGroupUnit != other.isGroupUnit) return false
    if (parentUid != other.parentUid) return false
    if (name != other.name) return false
    if (interfaces != other.interfaces) return false
    if (deviceUid != other.deviceUid) return false
    if (groupUid != other.groupUid) return false
    if (timer != other.timer) return false
    if (statistics != other.statistics) return false

    return true
  }

  /**
   * Covers the same thirteen properties as equals. A Boolean hashes to 1231 for true and 1237 for
   * false, so isConnected=false adds 1237 at its step, never 0.
   */
  override fun hashCode(): Int {
    var result = UID.hashCode()
    result = 31 * result + ain.hashCode()
    result = 31 * result + icons.hashCode()
    result = 31 * result + isConnected.hashCode()
    result = 31 * result + (unitType.hashCode())
    result = 31 * result + isGroupUnit.hashCode()
    result = 31 * result + parentUid.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (interfaces.hashCode())
    result = 31 * result + (deviceUid?.hashCode() ?: 0)
    result = 31 * result + (groupUid?.hashCode() ?: 0)
    result = 31 * result + (timer?.hashCode() ?: 0)
    result = 31 * result + (statistics?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EndpointConfigurationUnit(UID=$UID, ain=$ain, icons=$icons, isConnected=$isConnected, unitType=$unitType, isGroupUnit=$isGroupUnit, parentUid=$parentUid, name=$name, interfaces=$interfaces, deviceUid=$deviceUid, groupUid=$groupUid, timer=$timer, statistics=$statistics)"
  }
}
