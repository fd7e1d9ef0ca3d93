package de.zalriza.efa.api.models.smarthome

import com.google.gson.annotations.SerializedName

/**
 * Used to determine the type of the scenario template used by any smart home entity.
 */
@Suppress("unused")
enum class ScenarioKey(private val type: String) {
    /**
     * Describes a scenario for coming home.
     */
    @SerializedName("coming") COMING("coming"),

    /**
     * Describes a scenario for leaving home.
     */
    @SerializedName("leaving") LEAVING("leaving"),

    /**
     * Describes a generic scenario.
     */
    @SerializedName("generic") GENERIC("generic"),
}
