package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * The SM-DP+ address and activation code are required; the confirmation code is optional.
 */
data class NewEsimInstallation(
  @EnumValueName("smdpPlusAddress")
  val smdpPlusAddress: String,
  @EnumValueName("activationCode")
  val activationCode: String,
  @EnumValueName("confirmationCode")
  val confirmationCode: String? = null
) : Serializable
