package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Both fields are required and non-null, so there is no partially filled entry.
 */
data class InternetConnectionAccessTechnologies(
  @EnumValueName("technology")
  val technology: Technology,
  @EnumValueName("isRebootRequired")
  val isRebootRequired: Boolean
) : Serializable
