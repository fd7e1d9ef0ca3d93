package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "forcedDisconnectionHour" in InternetConnection and SupportedInternetProviders. The tree
 * names none of its values, so gson reads any value as null.
 */
enum class ForcedDisconnectionHour
