/*
 * Describes one access point entry, made of a frequency band, a sub-band and an SSID, nested
 * inside the different-SSIDs event. Gson maps each field by its SerializedName key, and equals,
 * hashCode and toString all use the same three fields.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class DiagnosisEventWifiDifferentApsSsidsAllOfAccessPointSsids : Serializable {
	@SerializedName(value = "frequencyBand")
	private var frequencyBand: DiagnosisFrequencyBand? = null

	@SerializedName(value = "frequencySubBand")
	private var frequencySubBand: DiagnosisFrequencySubBand? = null

	@SerializedName(value = "ssid")
	private var ssid: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiagnosisEventWifiDifferentApsSsidsAllOfAccessPointSsids) return false

		if (frequencyBand != other.frequencyBand) return false
		if (frequencySubBand != other.frequencySubBand) return false
		// SSID comparison is by string content and is case-sensitive, so "Home" and "home" are
		// different entries.
		if (ssid != other.ssid) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field adds 0, as equals treats two nulls as equal.
		var result = frequencyBand?.hashCode() ?: 0
		result = 31 * result + (frequencySubBand?.hashCode() ?: 0)
		result = 31 * result + (ssid?.hashCode() ?: 0)
		return result
	}

	override fun toString() =
		"DiagnosisEventWifiDifferentApsSsidsAllOfAccessPointSsids(frequencyBand=$frequencyBand, frequencySubBand=$frequencySubBand, ssid=$ssid)"
}
