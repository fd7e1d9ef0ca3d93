/*
 * Holds one diagnosis event that Gson fills from JSON and writes back, using the key named by each
 * SerializedName annotation. The fields are private, and equals, hashCode and toString all cover
 * the same five of them.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventWifiHomeApNoEncryption : DiagnosisEvent, Serializable {
	@SerializedName(value = "type")
	private var type: DiagnosisEventType? = null

	@SerializedName(value = "status")
	private var status: DiagnosisStatus? = null

	@SerializedName(value = "result")
	private var result: DiagnosisResult? = null

	@SerializedName(value = "isAsynchronousEvent")
	private var isAsynchronousEvent: Boolean? = null

	@SerializedName(value = "lastCompletedTimestamp")
	private var lastCompletedTimestamp: BigDecimal? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiagnosisEventWifiHomeApNoEncryption) return false

		if (type != other.type) return false
		if (status != other.status) return false
		if (result != other.result) return false
		if (isAsynchronousEvent != other.isAsynchronousEvent) return false
		if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false

		return true
	}

	override fun hashCode(): Int {
		// A null type or status adds 0, as equals accepts nulls.
		var result = type?.hashCode() ?: 0
		result = 31 * result + (status?.hashCode() ?: 0)
		result = 31 * result + (this.result?.hashCode() ?: 0)
		result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
		result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
		// Each step multiplies by 31 before adding the next field's hash. With all fields null the
		// result stays 0, and Int overflow simply wraps around.
		return result
	}

	/**
	 * Null fields print as the word null, so an event decoded from {} shows every field as null.
	 */
	override fun toString() =
		"DiagnosisEventWifiHomeApNoEncryption(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp)"
}
