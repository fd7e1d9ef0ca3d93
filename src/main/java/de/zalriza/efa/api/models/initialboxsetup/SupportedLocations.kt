/*
 * Holds the languages, countries and DSL modulation schemes that Gson reads from JSON. Only the
 * last list may itself be null, but the elements of all three lists may be null.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SupportedLocations(
    @field:SerializedName("languages") val languages: List<String?>,
    @field:SerializedName("countries") val countries: List<Country?>,
    @field:SerializedName("dslModulationSchemes") val dslModulationSchemes: List<DslAnnexId?>?
) : Serializable
