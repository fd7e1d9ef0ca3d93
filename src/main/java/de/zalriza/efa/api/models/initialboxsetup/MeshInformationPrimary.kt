package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * The only field is nullable, so a no-argument instance is valid.
 */
data class MeshInformationPrimary(
  @EnumValueName("modelName")
  val modelName: String? = null
) : Serializable
