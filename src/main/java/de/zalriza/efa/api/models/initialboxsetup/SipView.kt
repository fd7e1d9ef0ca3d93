/*
 * Describes one SIP phone number, with its parts and account data, as sent in JSON, and Gson maps
 * each annotated key onto its backing field. It is Serializable, and Java serialization can copy
 * it whole because every property is a String.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Even values that look numeric, such as length, areaCode and extension, are kept as strings, and
 * each one defaults to null when its key is absent.
 */
data class SipView(
    @field:SerializedName("number") val number: String? = null,
    @field:SerializedName("nameOfNumber") val nameOfNumber: String? = null,
    @field:SerializedName("titleOfNumber") val titleOfNumber: String? = null,
    @field:SerializedName("baseNumber") val baseNumber: String? = null,
    @field:SerializedName("authName") val authName: String? = null,
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("password") val password: String? = null,
    @field:SerializedName("extension") val extension: String? = null,
    @field:SerializedName("subExtension") val subExtension: String? = null,
    @field:SerializedName("length") val length: String? = null,
    @field:SerializedName("prefix") val prefix: String? = null,
    @field:SerializedName("areaCode") val areaCode: String? = null,
    @field:SerializedName("suffix") val suffix: String? = null,
    @field:SerializedName("registrar") val registrar: String? = null,
    @field:SerializedName("internalNumber") val internalNumber: String? = null,
    @field:SerializedName("proxy") val proxy: String? = null,
    @field:SerializedName("stun") val stun: String? = null
) : Serializable
