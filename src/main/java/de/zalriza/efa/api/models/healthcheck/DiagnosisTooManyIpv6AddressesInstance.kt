/*
 * Pairs a numIpv6Addresses count with a DiagnosisReference; Gson reads and writes both through
 * their SerializedName keys, and the class compares, hashes and prints by those two fields.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisTooManyIpv6AddressesInstance : Serializable {
	@SerializedName(value = "numIpv6Addresses")
	private var numIpv6Addresses: BigDecimal? = null

	@SerializedName(value = "reference")
	private var reference: DiagnosisReference? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiagnosisTooManyIpv6AddressesInstance) return false

		// The count is a BigDecimal, so equality includes scale: 3 and 3.0 make the instances
		// unequal.
		if (numIpv6Addresses != other.numIpv6Addresses) return false
		if (reference != other.reference) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field adds 0.
		var result = numIpv6Addresses?.hashCode() ?: 0
		result = 31 * result + (reference?.hashCode() ?: 0)
		return result
	}

	override fun toString() =
		"DiagnosisTooManyIpv6AddressesInstance(numIpv6Addresses=$numIpv6Addresses, reference=$reference)"
}
