package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * All seventeen fields default to null, so SipView() is valid, and length is held as a String like
 * the rest. The generated equals, hashCode and toString cover every field, password included.
 */
data class SipView(
    @field:EnumValueName("number") val number: String? = null,
    @field:EnumValueName("nameOfNumber") val nameOfNumber: String? = null,
    @field:EnumValueName("titleOfNumber") val titleOfNumber: String? = null,
    @field:EnumValueName("baseNumber") val baseNumber: String? = null,
    @field:EnumValueName("authName") val authName: String? = null,
    @field:EnumValueName("username") val username: String? = null,
    @field:EnumValueName("password") val password: String? = null,
    @field:EnumValueName("extension") val extension: String? = null,
    @field:EnumValueName("subExtension") val subExtension: String? = null,
    @field:EnumValueName("length") val length: String? = null,
    @field:EnumValueName("prefix") val prefix: String? = null,
    @field:EnumValueName("areaCode") val areaCode: String? = null,
    @field:EnumValueName("suffix") val suffix: String? = null,
    @field:EnumValueName("registrar") val registrar: String? = null,
    @field:EnumValueName("internalNumber") val internalNumber: String? = null,
    @field:EnumValueName("proxy") val proxy: String? = null,
    @field:EnumValueName("stun") val stun: String? = null
) : Serializable
