package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

/**
 * Value of "httpRequestInterface" in IFTemplatesInterfaces. The tree shows none of its fields, so
 * gson reads it as an empty object and skips what the answer holds inside it.
 */
class IFTemplateHttpRequest : Serializable {
    override fun equals(other: Any?): Boolean = other is IFTemplateHttpRequest

    override fun hashCode(): Int = 0

    override fun toString(): String = "IFTemplateHttpRequest()"
}
