/*
 * Records whether a diagnosis run is in progress and when the last one started, mapped to JSON by
 * Gson.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisSummary : Serializable {
	@SerializedName(value = "isRunning")
	private var isRunning = false

	@SerializedName(value = "lastStartedTimestamp")
	private var lastStartedTimestamp: BigDecimal? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiagnosisSummary) return false

		if (isRunning != other.isRunning) return false
		if (lastStartedTimestamp != other.lastStartedTimestamp) return false

		return true
	}

	override fun hashCode(): Int {
		// Boolean hashes to 1231 for true and 1237 for false, so a running summary with no start
		// time hashes to 31 * 1231 + 0 = 38161.
		var result = isRunning.hashCode()
		result = 31 * result + (lastStartedTimestamp?.hashCode() ?: 0 )
		return result
	}

	override fun toString() =
		"DiagnosisSummary(isRunning=$isRunning, lastStartedTimestamp=$lastStartedTimestamp)"
}
