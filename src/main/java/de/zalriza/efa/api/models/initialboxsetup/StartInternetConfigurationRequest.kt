package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Both fields default to null, so an empty request can be built.
 */
data class StartInternetConfigurationRequest(
    @field:EnumValueName("access") val access: Access? = null,
    @field:EnumValueName("technology") val technology: Technology? = null
) : Serializable
