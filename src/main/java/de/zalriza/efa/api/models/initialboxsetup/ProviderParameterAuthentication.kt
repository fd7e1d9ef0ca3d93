/*
 * Groups the login values a provider may ask for, from username and password to startCode and line
 * identifiers, plus a nested mobile block.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a caller sets only the values its provider uses.
 */
data class ProviderParameterAuthentication(
  @SerializedName("username")
  val username: String? = null,
  @SerializedName("password")
  val password: String? = null,
  @SerializedName("startCode")
  val startCode: String? = null,
  @SerializedName("fiberInstallationId")
  val fiberInstallationId: String? = null,
  @SerializedName("lineIdentification")
  val lineIdentification: String? = null,
  @SerializedName("userNumber")
  val userNumber: String? = null,
  @SerializedName("mobile")
  val mobile: ProviderParameterAuthenticationMobile? = null
) : Serializable
