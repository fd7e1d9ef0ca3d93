package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only accessType is required. A null accessTechnologies list is a different value from an empty
 * list.
 */
data class InternetConnectionAccessTypes(
  @EnumValueName("accessType")
  val accessType: Access,
  @EnumValueName("isRebootRequired")
  val isRebootRequired: Boolean? = null,
  @EnumValueName("accessTechnologies")
  val accessTechnologies: List<InternetConnectionAccessTechnologies>? = null
) : Serializable
