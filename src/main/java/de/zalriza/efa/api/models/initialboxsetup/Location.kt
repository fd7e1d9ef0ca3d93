/*
 * Carries the required language and country of the setup, plus an optional time zone and DSL
 * annex, each read by Gson under its own property name.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Location(
  @SerializedName("setupState")
  val setupState: SetupState,
  @SerializedName("language")
  val language: String,
  @SerializedName("country")
  val country: String,
  @SerializedName("timeZone")
  val timeZone: TimeZoneId? = null,
  @SerializedName("annex")
  val annex: DslAnnexId? = null
) : Serializable
