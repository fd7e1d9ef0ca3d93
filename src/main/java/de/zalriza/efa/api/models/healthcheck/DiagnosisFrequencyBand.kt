package de.zalriza.efa.api.models.healthcheck

import com.google.gson.annotations.SerializedName

/** The Wi-Fi band of an access point named in an event. */
enum class DiagnosisFrequencyBand {
    @SerializedName("2.4GHz") BAND_2_4_GHZ,
    @SerializedName("5GHz") BAND_5_GHZ,
    @SerializedName("6GHz") BAND_6_GHZ,
}
