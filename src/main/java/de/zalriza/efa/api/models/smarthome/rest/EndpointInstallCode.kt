package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Internal model, used in the gateway.
 * @param serial Internal Gateway serial number.
 * @param installCode Installation code which needs to be entered, when adding a device to the LAN. The install code is usually printed on the device retail box or provided by means of a barcode (QR code).
 * @param deviceAddress Device address of the device for which the install code is requested.
 */
class EndpointInstallCode : Serializable {

  /**
   * All three are lateinit with no default. equals, hashCode and toString throw
   * UninitializedPropertyAccessException until each one is assigned.
   */
  @SerializedName("serial")
  lateinit var serial: String

  @SerializedName("installCode")
  lateinit var installCode: String

  @SerializedName("deviceAddress")
  lateinit var deviceAddress: String

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointInstallCode) return false

    if (serial != other.serial) return false
    if (installCode != other.installCode) return false
    if (deviceAddress != other.deviceAddress) return false

    return true
  }

  /**
   * Result = (serial.hashCode() * 31 + installCode.hashCode()) * 31 + deviceAddress.hashCode(),
   * wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = serial.hashCode()
    result = 31 * result + installCode.hashCode()
    result = 31 * result + deviceAddress.hashCode()
    return result
  }

  override fun toString(): String {
    return "EndpointInstallCode(serial=$serial, installCode=$installCode, deviceAddress=$deviceAddress)"
  }
}
