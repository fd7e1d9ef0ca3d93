/*
 * memberUids is a nullable string and isAutoCreated is a Boolean that defaults to false.
 */
package de.zalriza.efa.api.models.smarthome.common

data class TemplateData(
    val memberUids: String? = null,
    val isAutoCreated: Boolean = false,
)
