/*
 * devices, groups, units, templates and triggers, each a nullable string defaulting to null.
 */
package de.zalriza.efa.api.models.smarthome.common

data class Overview(
	val devices: String? = null,
	val groups: String? = null,
	val units: String? = null,
	val templates: String? = null,
	val triggers: String? = null,
)
