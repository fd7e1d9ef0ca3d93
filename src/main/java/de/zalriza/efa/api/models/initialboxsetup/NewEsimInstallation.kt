/*
 * Carries the two required strings for installing an eSIM, smdpPlusAddress and activationCode,
 * with confirmationCode left null when absent.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NewEsimInstallation(
  @SerializedName("smdpPlusAddress")
  val smdpPlusAddress: String,
  @SerializedName("activationCode")
  val activationCode: String,
  @SerializedName("confirmationCode")
  val confirmationCode: String? = null
) : Serializable
