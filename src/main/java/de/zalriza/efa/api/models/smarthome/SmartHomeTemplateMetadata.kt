package de.zalriza.efa.api.models.smarthome

import com.google.gson.annotations.SerializedName

/**
 * Metadata of a smart home template: its icon and scenario type.
 */
internal class SmartHomeTemplateMetadata {
    // Can be null.
    @SerializedName("icon")
    private var icon: Int? = null

    /**
     * Null when absent, just like icon.
     */
    @SerializedName("type")
    private var type: ScenarioKey? = null

    /**
     * ScenarioKey keeps the default toString, so this prints e.g. "{icon=3, type=GENERIC}".
     */
    override fun toString(): String {
        return "{icon=$icon, type=$type}"
    }
}
