/*
 * Describes one access type with an optional reboot flag and an optional list of technologies,
 * each of which carries its own reboot flag.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InternetConnectionAccessTypes(
  @SerializedName("accessType")
  val accessType: Access,
  @SerializedName("isRebootRequired")
  val isRebootRequired: Boolean? = null,
  @SerializedName("accessTechnologies")
  val accessTechnologies: List<InternetConnectionAccessTechnologies>? = null
) : Serializable
