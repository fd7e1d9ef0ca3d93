/*
 * Represents one access point entry, a frequency band and sub-band pair set by Gson from JSON,
 * compared and hashed by both values.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class DiagnosisEventWifiApsDeactivatedAllOfAccessPoints : Serializable {

    /**
     * Both fields are lateinit, so an entry whose JSON lacks either key throws on equals, hashCode
     * or toString.
     */
    @SerializedName("frequencyBand")
    private lateinit var frequencyBand: DiagnosisFrequencyBand

    @SerializedName("frequencySubBand")
    private lateinit var frequencySubBand: DiagnosisFrequencySubBand

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventWifiApsDeactivatedAllOfAccessPoints) return false
        if (frequencyBand != other.frequencyBand) return false
        if (frequencySubBand != other.frequencySubBand) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: a band hash of 7 and a sub-band hash of 3 give 31·7 + 3 = 220.
        var result = frequencyBand.hashCode()
        result = 31 * result + frequencySubBand.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiagnosisEventWifiApsDeactivatedAllOfAccessPoints(frequencyBand=$frequencyBand, frequencySubBand=$frequencySubBand)"
    }
}
