/*
 * Eleven nullable string slots, one per interface name, so each slot holds a String or null and
 * not one of the typed classes such as OnOffInterface.
 */
package de.zalriza.efa.api.models.smarthome.common

data class Interfaces(
	val levelInterface: String? = null,
	val onOffInterface: String? = null,
	val multiMeterInterface: String? = null,
	val humidityInterface: String? = null,
	val temperatureInterface: String? = null,
	val buttonInterface: String? = null,
	val thermostatInterface: String? = null,
	val alertInterface: String? = null,
	val blindInterface: String? = null,
	val colorControlInterface: String? = null,
	val smartMeterInterface: String? = null,
)
