package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * languages and countries must be given but may hold null entries. dslModulationSchemes may be
 * null.
 */
data class SupportedLocations(
    @field:EnumValueName("languages") val languages: List<String?>,
    @field:EnumValueName("countries") val countries: List<Country?>,
    @field:EnumValueName("dslModulationSchemes") val dslModulationSchemes: List<DslAnnexId?>?
) : Serializable
