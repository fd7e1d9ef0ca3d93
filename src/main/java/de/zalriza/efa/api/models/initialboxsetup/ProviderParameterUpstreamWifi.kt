package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

/**
 * Value of "upstreamWifi" in InternetConnection and SupportedInternetProviders. The tree shows none
 * of its fields, so gson reads it as an empty object and skips what the answer holds inside it.
 */
class ProviderParameterUpstreamWifi : Serializable {
    override fun equals(other: Any?): Boolean = other is ProviderParameterUpstreamWifi

    override fun hashCode(): Int = 0

    override fun toString(): String = "ProviderParameterUpstreamWifi()"
}
