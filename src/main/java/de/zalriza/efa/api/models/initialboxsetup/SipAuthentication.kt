package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field defaults to null, so partial objects are valid. The generated toString prints all of
 * them, password included.
 */
data class SipAuthentication(
    @field:EnumValueName("username") val username: String? = null,
    @field:EnumValueName("usernamePrefix") val usernamePrefix: String? = null,
    @field:EnumValueName("password") val password: String? = null,
    @field:EnumValueName("authName") val authName: String? = null,
    @field:EnumValueName("registrar") val registrar: String? = null,
    @field:EnumValueName("proxy") val proxy: String? = null,
    @field:EnumValueName("stun") val stun: String? = null,
    @field:EnumValueName("email") val email: String? = null
) : Serializable
