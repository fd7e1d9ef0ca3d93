/*
 * Pairs one technology with whether switching to it requires a reboot; both fields are required.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InternetConnectionAccessTechnologies(
  @SerializedName("technology")
  val technology: Technology,
  @SerializedName("isRebootRequired")
  val isRebootRequired: Boolean
) : Serializable
