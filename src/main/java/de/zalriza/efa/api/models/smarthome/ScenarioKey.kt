package de.zalriza.efa.api.models.smarthome

import unnamed.EnumValueName

/**
 * Used to determine the type of the scenario template used by any smart home entity.
 */
@Suppress("unused")
enum class ScenarioKey(private val type: String) {
    /**
     * Describes a scenario for coming home.
     */
    @EnumValueName("coming") COMING("coming"),

    /**
     * Describes a scenario for leaving home.
     */
    @EnumValueName("leaving") LEAVING("leaving"),

    /**
     * Describes a generic scenario.
     */
    @EnumValueName("generic") GENERIC("generic"),
}
