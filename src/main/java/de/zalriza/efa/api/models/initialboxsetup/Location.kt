package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Language and country must always be given, while timeZone and annex may stay null.
 */
data class Location(
  @EnumValueName("setupState")
  val setupState: SetupState,
  @EnumValueName("language")
  val language: String,
  @EnumValueName("country")
  val country: String,
  @EnumValueName("timeZone")
  val timeZone: TimeZoneId? = null,
  @EnumValueName("annex")
  val annex: DslAnnexId? = null
) : Serializable
