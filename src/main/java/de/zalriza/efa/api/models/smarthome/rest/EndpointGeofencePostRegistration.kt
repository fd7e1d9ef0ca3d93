package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * EndpointGeofencePostRegistration
 *
 * @param geofenceZoneUid Unique ID of the geofence zone for which the registration is posted.
 * @param appRegistrationId Application registration may use this ID to identify the registration.
 * @param registrationEnabled Geofence registration enabled
 * @param UID Unique ID of the geofence registration specific to each homeserver.
 */
class EndpointGeofencePostRegistration : Serializable {

  @SerializedName("geofenceZoneUid")
  lateinit var geofenceZoneUid: String

  @SerializedName("appRegistrationId")
  lateinit var appRegistrationId: String

  /**
   * A val that defaults to false, so an instance never given a value reports the registration as
   * disabled.
   */
  @SerializedName("registrationEnabled")
  val registrationEnabled: Boolean = false

  /**
   * The only optional field. When absent, it adds 0 to the hash.
   */
  @SerializedName("UID")
  val UID: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndpointGeofencePostRegistration) return false

    if (geofenceZoneUid != other.geofenceZoneUid) return false
    if (appRegistrationId != other.appRegistrationId) return false
    if (registrationEnabled != other.registrationEnabled) return false
    if (UID != other.UID) return false

    return true
  }

  /**
   * Two registrations differing only in registrationEnabled differ by 6 at that step (1237 vs
   * 1231). They differ by 186 in the result, because the UID step multiplies by 31 once more.
   */
  override fun hashCode(): Int {
    var result = geofenceZoneUid.hashCode()
    result = 31 * result + appRegistrationId.hashCode()
    result = 31 * result + registrationEnabled.hashCode()
    result = 31 * result + (UID?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EndpointGeofencePostRegistration(geofenceZoneUid=$geofenceZoneUid, appRegistrationId=$appRegistrationId, registrationEnabled=$registrationEnabled, UID=$UID)"
  }
}
