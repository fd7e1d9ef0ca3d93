package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "technology" in InternetConnectionAccessTechnologies and
 * StartInternetConfigurationRequest. The tree names none of its values, so gson reads any value as
 * null.
 */
enum class Technology
