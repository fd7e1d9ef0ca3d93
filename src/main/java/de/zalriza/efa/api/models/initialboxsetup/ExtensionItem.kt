package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field defaults to null, allowing construction with no arguments at all.
 */
data class ExtensionItem (

    @EnumValueName("UID")
    val UID: String? = null,
    @EnumValueName("extension")
    val extension: String? = null,
    @EnumValueName("internalNumber")
    val internalNumber: String? = null

) : Serializable
