/*
 * Twelve fields: isGroupUnit is a non-null Boolean defaulting to false, while isConnected is a
 * nullable string, unlike the Boolean isConnected in Device and Group.
 */
package de.zalriza.efa.api.models.smarthome.common

data class Unit(
	val uid: String? = null,
	val ain: String? = null,
	val name: String? = null,
	val isGroupUnit: Boolean = false,
	val parentUid: String? = null,
	val interfaces: String? = null,
	val unitType: String? = null,
	val isConnected: String? = null,
	val deviceUid: String? = null,
	val groupUid: String? = null,
	val icons: String? = null,
	val etsiId: String? = null,
)
