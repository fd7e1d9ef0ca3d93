package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "access", "accessType", "possibleAccesses" in InternetConnection,
 * InternetConnectionAccessTypes and 3 more. The tree names none of its values, so gson reads any
 * value as null.
 */
enum class Access
