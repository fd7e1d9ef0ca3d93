/*
 * Wraps a single nullable triggerStart flag that Gson maps to the JSON key triggerStart; equality
 * and hashing rest on that flag alone.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class DiagnosisTrigger : Serializable {
	@SerializedName(value = "triggerStart")
	private val triggerStart: Boolean? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiagnosisTrigger) return false

		if (triggerStart != other.triggerStart) return false

		return true
	}

	override fun hashCode(): Int {
		// Null hashes to 0, true to 1231 and false to 1237.
		return triggerStart?.hashCode() ?: 0
	}

	override fun toString() =
		"DiagnosisTrigger(triggerStart=$triggerStart)"
}
