package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "annex", "dslModulationSchemes" in Location and SupportedLocations. The tree names none
 * of its values, so gson reads any value as null.
 */
enum class DslAnnexId
