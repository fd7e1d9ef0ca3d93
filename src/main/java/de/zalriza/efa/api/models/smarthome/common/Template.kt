/*
 * Six nullable string fields, with equality and copy supplied by the data class.
 */
package de.zalriza.efa.api.models.smarthome.common

data class Template(
	val uid: String? = null,
	val ain: String? = null,
	val name: String? = null,
	val applyTypes: String? = null,
	val template: String? = null,
	val scenario: String? = null,
)
