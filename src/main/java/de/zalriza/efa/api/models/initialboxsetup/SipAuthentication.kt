/*
 * Carries SIP account credentials and server addresses, and Gson fills each property from the JSON
 * key named in its annotation.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its property null
 * instead of failing.
 */
data class SipAuthentication(
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("usernamePrefix") val usernamePrefix: String? = null,
    @field:SerializedName("password") val password: String? = null,
    @field:SerializedName("authName") val authName: String? = null,
    @field:SerializedName("registrar") val registrar: String? = null,
    @field:SerializedName("proxy") val proxy: String? = null,
    @field:SerializedName("stun") val stun: String? = null,
    @field:SerializedName("email") val email: String? = null
) : Serializable
