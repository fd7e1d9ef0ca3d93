package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * The single field is required, so there is no unknown state.
 */
data class SetupStatus(
  @EnumValueName("isSetupNeeded")
  val isSetupNeeded: Boolean
) : Serializable
