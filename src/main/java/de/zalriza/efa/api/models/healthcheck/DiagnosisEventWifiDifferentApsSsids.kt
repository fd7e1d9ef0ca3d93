/*
 * Holds a diagnosis event with the five common event fields plus a list of access point SSID
 * entries, all read from and written to JSON by Gson through the SerializedName keys. The list
 * elements are DiagnosisEventWifiDifferentApsSsidsAllOfAccessPointSsids objects, and their own
 * equals and hashCode decide how this event compares and hashes.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventWifiDifferentApsSsids : DiagnosisEvent, Serializable {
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

	/**
	 * An empty list does not equal null, and it hashes to 1 rather than 0, so the two cases stay
	 * distinct.
	 */
	@SerializedName(value = "accessPointSsids")
	private var accessPointSsids: MutableList<DiagnosisEventWifiDifferentApsSsidsAllOfAccessPointSsids>? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiagnosisEventWifiDifferentApsSsids) return false

		if (type != other.type) return false
		if (status != other.status) return false
		if (result != other.result) return false
		if (isAsynchronousEvent != other.isAsynchronousEvent) return false
		if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
		// List equality compares elements pairwise in order, so the same SSIDs in a different
		// order make the events unequal.
		if (accessPointSsids != other.accessPointSsids) return false

		return true
	}

	override fun hashCode(): Int {
		// A null type or status adds 0.
		var result = type?.hashCode() ?: 0
		result = 31 * result + (status?.hashCode() ?: 0)
		result = 31 * result + (this.result?.hashCode() ?: 0)
		result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
		result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
		// Hashing the list hashes each element.
		result = 31 * result + (accessPointSsids?.hashCode() ?: 0)
		return result
	}

	override fun toString() =
		"DiagnosisEventWifiDifferentApsSsids(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp, accessPointSsids=$accessPointSsids)"
}
