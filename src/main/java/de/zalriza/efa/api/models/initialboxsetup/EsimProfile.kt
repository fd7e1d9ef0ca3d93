package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

/**
 * Value of "esimProfiles" in InternetConnection. The tree shows none of its fields, so gson reads
 * it as an empty object and skips what the answer holds inside it.
 */
class EsimProfile : Serializable {
    override fun equals(other: Any?): Boolean = other is EsimProfile

    override fun hashCode(): Int = 0

    override fun toString(): String = "EsimProfile()"
}
