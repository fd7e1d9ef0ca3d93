package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field is optional, so an instance built with no arguments is valid. The nested mobile
 * object must also be serializable, or writing the whole object fails.
 */
data class ProviderParameterAuthentication(
  @EnumValueName("username")
  val username: String? = null,
  @EnumValueName("password")
  val password: String? = null,
  @EnumValueName("startCode")
  val startCode: String? = null,
  @EnumValueName("fiberInstallationId")
  val fiberInstallationId: String? = null,
  @EnumValueName("lineIdentification")
  val lineIdentification: String? = null,
  @EnumValueName("userNumber")
  val userNumber: String? = null,
  @EnumValueName("mobile")
  val mobile: ProviderParameterAuthenticationMobile? = null
) : Serializable
