/*
 * icon, templateUids and type, all nullable strings defaulting to null.
 */
package de.zalriza.efa.api.models.smarthome.common

data class ScenarioData(
    val icon: String? = null,
    val templateUids: String? = null,
    val type: String? = null,
)
