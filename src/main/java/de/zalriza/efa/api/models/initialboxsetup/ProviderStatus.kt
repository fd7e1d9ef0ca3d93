package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "status" in InternetConnection. The tree names none of its values, so gson reads any
 * value as null.
 */
enum class ProviderStatus
