/*
 * Reports, through one required flag, whether the initial setup still has to run.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SetupStatus(
  @SerializedName("isSetupNeeded")
  val isSetupNeeded: Boolean
) : Serializable
